/*
 * Shows a paged list of MyPackage items with pull-to-refresh and load-more, and lets an item's
 * copy button put its code on the clipboard. InitView sets up the title bar, an adapter over the
 * shared list field, and the refresh layout. InitLoad, refresh and load each set pageNumber and
 * call giftPageMy, whose reply arrives in onNetSuccess and is merged into the list by
 * showDataList. pageNumber links the request to the merge: it decides whether the list is cleared,
 * and it is stepped back when a page comes back empty.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.MyPackage;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.ui.adapter.MyPackageAdapter;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyPackageFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private MyPackageAdapter adapter;
    /**
     * The adapter receives this list once, so showDataList edits it in place and then notifies the
     * adapter; assigning a new list to this field would leave the adapter showing the old one.
     */
    private List<MyPackage> list = new ArrayList<>();
    /**
     * The page to request next. It starts at 1, and showDataList keeps it at 1 or more.
     */
    private int pageNumber = 1;

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("我的礼包", "", true);

        initRecycler();

        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);

        // A second InitView reuses the existing adapter instead of building another one over the
        // same list.
        if (adapter == null) {
            adapter = new MyPackageAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<MyPackage>() {
            @Override
            public void onClick(@NotNull View view, MyPackage data, int position) {
                int id = view.getId();
                // Tapping the item body does nothing; only the copy button acts.
                if (id == R.id.layout_item) {
                } else if (id == R.id.text_copy) {
                    String code = data.code;
                    // An empty code is refused before the clipboard is touched.
                    if (StringUtils.isEmpty(code)) {
                        showToast("兑换码为空");
                        return;
                    }

                    // SystemTool.copy returns a boolean, which picks the success or failure toast.
                    if (SystemTool.INSTANCE.copy(act, code)) {
                        showToast("复制成功");
                    } else {
                        showToast("复制失败");
                    }
                }
            }
        });
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        giftPageMy();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // This is incremented before the request. If the page comes back empty, showDataList steps
        // it back, so the next load asks for the same page again.
        pageNumber++;
        giftPageMy();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        giftPageMy();
    }

    private void giftPageMy() {
        getHttpTool().getMine().giftPageMy(pageNumber);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        if (urlId == UrlId.giftPageMy) {
            // Only a successful reply is rendered. Otherwise the reply's message is shown as a
            // toast.
            if (success) {
                showDataList(json);
            } else {
                showToast(baseBean.msg);
            }
        }
    }

    private void showDataList(String json) {
        // Page 1 replaces the list; later pages are appended.
        if (pageNumber == 1) {
            list.clear();
        }
        DataListBean<MyPackage> bean = getBean(json, DataListBean.class, MyPackage.class);
        if (bean != null) {
            DataListDataBean<MyPackage> dataBean = bean.data;
            if (dataBean != null) {
                List<MyPackage> temp = dataBean.list;
                // A missing or empty page undoes the increment from load. Example: after pages 1
                // and 2, load asks for page 3; an empty reply sets pageNumber back to 2, so the
                // next load asks for page 3 again.
                if (temp == null) {
                    pageNumber--;
                } else if (temp.size() == 0) {
                    pageNumber--;
                } else {
                    list.addAll(temp);
                }
            }
        }

        // An empty first page drops pageNumber from 1 to 0, and this resets it so no request ever
        // asks for page 0.
        if (pageNumber == 0) {
            pageNumber = 1;
        }

        // The empty-state view follows the merged list. If page 1 parses to nothing, it shows,
        // because the list was already cleared above.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_my_package;
    }
}
