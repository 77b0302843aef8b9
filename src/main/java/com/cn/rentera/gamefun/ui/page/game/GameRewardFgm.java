/*
 * Shows the rewards for the game whose id comes in the fragment arguments, along with the user's
 * coin0 balance, and lets a logged-in user redeem one. InitLoad requests the reward page and, for
 * a logged-in user, the user info. onNetSuccess routes each reply by UrlId to showDataList or
 * showMyInfo. A row's reward button sends a redemption: success refetches the user info so the
 * balance updates, and failure opens a tip dialog that leads to the Recharge page. The reward list
 * is one instance shared with GameRewardAdapter and refilled in place.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.GameReward;
import com.cn.rentera.gamefun.bean.UserInfo;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.ui.adapter.GameRewardAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.TipDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GameRewardFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.text_coin0)
    TextView text_coin0;


    /**
     * Game id read from the "id" argument in InitData and sent with every reward page request; if
     * the key is missing, Bundle.getInt leaves it 0.
     */
    private int id;

    /**
     * Backing list handed to the adapter. showDataList clears and refills this same instance, so
     * it must not be reassigned, or the adapter would keep showing the old one.
     */
    private List<GameReward> list = new ArrayList<>();

    private GameRewardAdapter adapter;

    private UserInfo userInfo;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getInt("id");
    }

    @Override
    public void InitView() {
        // Focus goes to the scroll view rather than the nested list, so the list does not take
        // focus when the page opens.
        recycler_view.setFocusableInTouchMode(false);
        recycler_view.setFocusable(false);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);

        initRecycler();
    }

    private void initRecycler() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(linearLayoutManager);
        // The adapter is created only once, so a later initRecycler call reattaches the existing
        // adapter and its rows.
        if (adapter == null)
            adapter = new GameRewardAdapter(list);

        recycler_view.setAdapter(adapter);
        ItemViewOnClickListener<GameReward> itemViewOnClickListener = new ItemViewOnClickListener<GameReward>() {
            @Override
            public void onClick(@NotNull View v, GameReward data, int position) {
                if (data == null)
                    return;
                // Only the reward button inside a row redeems, and other clicks are ignored. A
                // guest is sent to login and no request is made.
                if (v.getId() == R.id.text_reward) {
                    if (!isLogin()) {
                        logoutToLogin();
                        return;
                    }
                    rewardSubmit(data.id);
                }
            }
        };
        adapter.setItemViewOnClickListener(itemViewOnClickListener);
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refresh) {
        super.refresh(refresh);
        // Pull-to-refresh reloads only the reward list; the coin balance is refetched on the first
        // load and after a redemption.
        rewardPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        rewardPage();
        // User info, and so the coin balance, is requested only for a logged-in user.
        if (isLogin())
            myInfo();
    }

    private void myInfo(){
        getHttpTool().getMine().myInfo();
    }

    private void rewardPage() {
        getHttpTool().getGame().rewardPage(id);
    }

    private void rewardSubmit(int rewardId) {
        getHttpTool().getGame().rewardSubmit(rewardId);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            // user info
            case UrlId.myInfo:
                if (success) {
                    showMyInfo(json);
                }else{
                    showToast(baseBean.msg);
                }
                break;
            // reward list
            case UrlId.rewardPage:
                if (success) {
                    showDataList(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            // reward redemption
            case UrlId.rewardSubmit:
                if (success) {
                    // After a successful redemption the server's message is shown and user info is
                    // refetched, so text_coin0 shows the new balance.
                    showToast(baseBean.msg);
                    myInfo();
                } else {
                    // Any failed redemption, whatever its message, opens this dialog, and its
                    // click callback starts the Recharge page.
                    TipDialog tipDialog = new TipDialog();
                    tipDialog.setText("货币不太够，快快充值~");
                    tipDialog.setLeftRight("取消","去充值");
                    tipDialog.show(act);
                    tipDialog.setViewClick(new TipDialog.ViewClick() {
                        @Override
                        public void onViewClick(View view) {
                            StartTool.INSTANCE.start(act,PageEnum.Recharge);
                        }
                    });
                }

                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void showDataList(String data) {
        // Because the list is cleared first, an unparsable body or an empty list empties the page.
        // notifyDataSetChanged runs in every case, so stale rows go away.
        list.clear();
        DataListBean<GameReward> dataListBean = getBean(data, DataListBean.class, GameReward.class);
        if (dataListBean != null) {
            DataListDataBean<GameReward> dataListDataBean = dataListBean.data;
            if (dataListDataBean != null) {
                List<GameReward> result = dataListDataBean.list;
                if (result != null && result.size() != 0) {
                    list.addAll(result);
                }

            }
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void showMyInfo(String data){
        DataBean<UserInfo> userInfoDataBean = getBean(data,DataBean.class,UserInfo.class);
        // With no body or no data the method returns early and the last shown balance stays.
        if (userInfoDataBean == null)
            return;
        UserInfo userInfo = userInfoDataBean.data;
        if (userInfo == null)
            return;
        this.userInfo = userInfo;

        text_coin0.setText(String.valueOf(userInfo.coin0));
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_game_reward;
    }
}
