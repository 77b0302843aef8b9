/*
 * Shows one game's description. Two WebViews render the introduce and information HTML of a
 * GameDetail, and a horizontal RecyclerView lists the screenshots parsed from its comma-separated
 * screenshots string. The parent calls setData with each loaded detail, and the detail is also
 * kept so that InitView can apply it again once the views and adapter exist. The adapter is built
 * over the same list that setData refills, so clearing, refilling and notifying is all an update
 * needs. Tapping a screenshot opens the big-image page with every screenshot and the tapped
 * position.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.GameDetail;
import com.cn.rentera.gamefun.ui.adapter.GameScreenshotAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.url.Result;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.utils.WebViewUtils;
import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.model.MediaFolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameDescFgm extends BaseControllerFragment {
    private GameScreenshotAdapter adapter;
    private GameDetail gameDetail;
    @BindView(R.id.recycler_view_screenshot)
    RecyclerView recycler_view_screenshot;
    /**
     * Shared with the adapter by reference, so it is changed in place rather than replaced.
     */
    private List<String> list = new ArrayList<>();//截图列表
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.web_view_info)
    WebView web_view_info;

    @Override
    public int layoutId() {
        return R.layout.fragment_game_desc;
    }

    @Override
    public void InitView() {
        // Must run before setData, which notifies the adapter created here. If no detail has been
        // stored yet, setData does nothing.
        initRecycler();
        setData(this.gameDetail);
    }

    public void setData(GameDetail entity) {
        if (entity != null) {
            // Kept so that a later InitView can apply the same detail again.
            this.gameDetail = entity;
            WebViewUtils.loadHtml(this.web_view, getStr(entity.introduce));//游戏的简介
            WebViewUtils.loadHtml(this.web_view_info, getStr(entity.information));
            this.list.clear();
            String st = entity.screenshots;//取出游戏截图
            if (!StringUtils.isEmpty(st)) {
                // String.split drops trailing empty parts, so "a.png,b.png," gives two entries,
                // while "a.png,,b.png" keeps an empty middle entry.
                String[] split = st.split(",");
                if (split != null) {
                    for (String s : split) {
                        this.list.add(s);
                    }
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.act);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recycler_view_screenshot.setLayoutManager(linearLayoutManager);
        if (this.adapter == null) {
            this.adapter = new GameScreenshotAdapter(this.list);
        }
        this.recycler_view_screenshot.setAdapter(this.adapter);
        this.adapter.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(@NotNull View view, String item, int position) {
                // Only a tap on the image view inside an item opens the viewer; other clicks
                // reported by the adapter are ignored.
                if (view.getId() == R.id.image) {
                    // 点击截图时打开大图浏览
                    MediaFolder folder = new MediaFolder();
                    List<MediaEntity> images = new ArrayList<>();
                    // Each stored path goes through Result.getImage before it becomes an entity,
                    // and the whole list is sent with the tapped position, so the viewer can open
                    // on that screenshot.
                    for (int index = 0; index < list.size(); index++) {
                        String path = list.get(index);
                        MediaEntity entity = new MediaEntity();
                        entity.setLocalPath(Result.getImage(path));
                        images.add(entity);
                    }
                    folder.setImages(images);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putSerializable("data", folder);
                    StartTool.INSTANCE.start(act, PageEnum.BigImage, bundle);
                }
            }
        });
    }
}
