/*
 * Runs the user's "mine" page: it shows either a logged-in header with wallet or a logged-out
 * block, loads the user profile over HTTP, and routes taps to other pages, dialogs or events.
 * Loading starts from InitLoad, from pull-to-refresh and from three update events. Each reply
 * comes back through onNetSuccess, keyed by UrlId, which fills the views or opens dialogs. The
 * last loaded profile is kept in userInfo and read by the redemption-code, recharge and
 * gold-exchange flows, which do nothing until it is set. A gold exchange takes two requests: the
 * ratio is fetched first, then the dialog sends the chosen amount.
 */
package com.cn.rentera.gamefun.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.bean.UserInfo;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.GoldExchangeDialog;
import com.cn.rentera.gamefun.ui.dialog.SilverExchangeDialog;
import com.cn.rentera.gamefun.ui.dialog.SubmitOkDialog;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.CircleImageView;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Overrides the BaseControllerFragment hooks layoutId, InitView, InitLoad, refresh, EventMessage
 * and onNetSuccess. The view fields below are filled by MineFgm_ViewBinding, so ButterKnife needs
 * them non-private.
 */
public class MineFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;

    @BindView(R.id.linear_is_login)
    LinearLayout linear_is_login;
    @BindView(R.id.linear_no_login)
    LinearLayout linear_no_login;

    @BindView(R.id.linear_wallet)
    LinearLayout linear_wallet;
    @BindView(R.id.image_head)
    CircleImageView image_head;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_mobile)
    TextView text_mobile;

    @BindView(R.id.text_vip1)
    TextView text_vip1;
    @BindView(R.id.text_vip2)
    TextView text_vip2;

    @BindView(R.id.text_diamond_number)
    TextView text_diamond_number;
    @BindView(R.id.text_silver_number)
    TextView text_silver_number;
    @BindView(R.id.text_gold_number)
    TextView text_gold_number;
    @BindView(R.id.text_double_card_number)
    TextView text_double_card_number;
    @BindView(R.id.text_notice_number)
    TextView text_notice_number;
    @BindView(R.id.linear_member_info)
    LinearLayout linear_member_info;

    /**
     * Last profile parsed by showMyInfo. It is null until the first successful myInfo reply, and
     * nothing in this class clears it again.
     */
    private UserInfo userInfo;

    @Override
    public int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void InitView() {
        // Registers the top container first, then sets an empty title that has only the settings
        // icon; taps on that icon arrive at onRightClick.
        setTopLayout(frame_tab_top);
        setTitle("", R.mipmap.profile_nav_icon_setting, false);
        // The layout is switched on login state before any data arrives, so the right block shows
        // at once.
        showInitData();
        InitRefreshLayout(false);
    }

    /**
     * Only chooses which account block is visible; it loads no data.
     */
    private void showInitData() {
        if (isLogin()) {
            showAccount(true);
        } else {
            showAccount(false);
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The settings page receives user_type 1 when logged in and 0 otherwise.
        Bundle bundle = new Bundle();
        if (isLogin()) {
            bundle.putInt("user_type", 1);
        } else {
            bundle.putInt("user_type", 0);
        }
        StartTool.INSTANCE.start(act, PageEnum.Setting, bundle);
    }

    /**
     * These fourteen ids must match the listeners MineFgm_ViewBinding attaches; linear_member_info
     * is both a bound field and a click target.
     */
    @OnClick({R.id.linear_account, R.id.text_gold, R.id.text_redemption_code,
            R.id.text_double_card, R.id.linear_my_member, R.id.text_recharge_diamond,
            R.id.linear_my_invitation, R.id.linear_my_quiz,
            R.id.linear_package, R.id.linear_mall_consumption, R.id.linear_notification, R.id.linear_member_info,
            R.id.mine_tictet, R.id.mine_gold})
    public void ViewClick(View v) {
        // Every entry except the account one requires a logged-in user
        if (v.getId() != R.id.linear_account) {
            // A true result from isShowNoLogin ends the tap here, before any page opens or request
            // is sent.
            if (isShowNoLogin()) {
                return;
            }
        }
        Bundle bundle = new Bundle();
        // Several ids share a destination: linear_my_member, linear_member_info and mine_tictet
        // all open MyMember.
        switch (v.getId()) {
            case R.id.linear_account:
                if (isLogin()) {
                    StartTool.INSTANCE.start(act, PageEnum.PersonalInfo);
                } else {
                    StartTool.INSTANCE.start(act, PageEnum.Login);
                }
                break;
            // Only fetches the exchange ratio; the dialog opens later, from showGetProportion,
            // when the reply arrives.
            case R.id.text_gold:
                coinExchangeGetProportion();
                break;
            case R.id.text_redemption_code:
                // Reads userInfo, which only showMyInfo assigns, so the tap does nothing until it has
                // loaded.
                if (userInfo == null) break;
                SilverExchangeDialog dialog = new SilverExchangeDialog();
                // The dialog shows the silver balance, coin1; the empty-code check in the callback
                // runs before any request is sent.
                dialog.number = userInfo.coin1;
                dialog.show(act);
                dialog.setViewClick(new SilverExchangeDialog.ViewClick() {
                    @Override
                    public void onViewClick(View v, String code) {
                        if (StringUtils.isEmpty(code)) {
                            showToast("兑换码不能为空");
                        } else {
                            hideKeyboard();
                            // The result returns to onNetSuccess as UrlId.activityExchange.
                            activityExchange(code);
                        }
                    }
                });
                break;
            case R.id.text_double_card:
                StartTool.INSTANCE.start(act, PageEnum.RedeemDoubleCard);
                break;
            case R.id.linear_my_member:
            case R.id.linear_member_info:
            case R.id.mine_tictet:
                StartTool.INSTANCE.start(act, PageEnum.MyMember);
                break;
            case R.id.text_recharge_diamond:
                // Passes the diamond balance from the last loaded user info to the recharge page,
                // once it has loaded.
                if (userInfo == null) break;
                bundle.putLong("vipCoin0", userInfo.coin0);
                StartTool.INSTANCE.start(act, PageEnum.Recharge, bundle);
                break;
            case R.id.linear_my_invitation:
                StartTool.INSTANCE.start(act, PageEnum.MyInvitation);
                break;
            case R.id.linear_my_quiz:
                StartTool.INSTANCE.start(act, PageEnum.MineAnswer);
                break;
            case R.id.linear_package:
                StartTool.INSTANCE.start(act, PageEnum.MyPackage);
                break;
            case R.id.linear_mall_consumption:
                StartTool.INSTANCE.start(act, PageEnum.MallConsumption);
                break;
            case R.id.linear_notification:
                StartTool.INSTANCE.start(act, PageEnum.Notification);
                break;
            // Sends ToAnswer through EventTool instead of starting a page, so whatever listens for
            // that event handles it.
            case R.id.mine_gold:
                EventTool.getInstance().send(EventType.ToAnswer);
                break;
        }
    }

    private void show() {
        String msg;
        msg = "您的代币2不足，无法兑换";
        showTip("提示", msg);
        msg = "1000张门票已添加到您的钱包中";
        showTip("兑换成功", msg);
        msg = "兑换码错误，请检查";
        showTip("兑换失败", msg);
        msg = "此兑换码已被兑换";
        showTip("兑换失败", msg);
        msg = "兑换码已过期";
        showTip("兑换失败", msg);
    }

    /**
     * Opens a SubmitOkDialog with the given title and text; both exchange replies use it.
     */
    private void showTip(String title, String msg) {
        SubmitOkDialog submitOkDialog = new SubmitOkDialog();
        submitOkDialog.title = title;
        submitOkDialog.text = msg;
        submitOkDialog.show(act);
    }

    /**
     * Hides all three blocks first and then shows the ones for the state, so a switch in either
     * direction leaves no stale block; the wallet shows only when logged in.
     */
    private void showAccount(boolean isLogin) {
        linear_is_login.setVisibility(View.GONE);
        linear_no_login.setVisibility(View.GONE);
        linear_wallet.setVisibility(View.GONE);
        if (isLogin) {
            linear_is_login.setVisibility(View.VISIBLE);
            linear_wallet.setVisibility(View.VISIBLE);
        } else {
            linear_no_login.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);
        // Any of these three events triggers a full profile reload; the UpdateMoney sent after a
        // successful exchange is one of them.
        if (event == EventType.UpdateMineInfo.get()
                || event == EventType.UpdateMoney.get()
                || event == EventType.UpdateNotification.get()) {
            myInfo();
        }
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Pull-to-refresh requests data only when logged in; otherwise nothing is sent.
        if (isLogin()) {
            myInfo();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Same login guard as refresh, applied to the first load.
        if (isLogin()) {
            myInfo();
        }
    }

    private void myInfo() {
        // The reply is handled in onNetSuccess under UrlId.myInfo.
        getHttpTool().getMine().myInfo();
    }

    private void coinExchangeGetProportion() {
        getHttpTool().getMine().coinExchangeGetProportion();
    }

    /**
     * 金币兑换
     */
    private void coinExchangeExchange(long coinNum) {
        // Sends the amount chosen in GoldExchangeDialog; onNetSuccess then shows the server's
        // message whether or not it succeeded.
        getHttpTool().getMine().coinExchangeExchange(coinNum);
    }

    /**
     * 兑换码兑换
     */
    private void activityExchange(String code) {
        getHttpTool().getMine().activityExchange(code);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            // A successful response refreshes the header and wallet. Otherwise only the server
            // message is toasted.
            case UrlId.myInfo:
                if (success) {
                    showMyInfo(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            // A successful response opens the gold exchange dialog with the returned ratio.
            case UrlId.coinExchangeGetProportion:
                if (success) {
                    showGetProportion(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            // Both exchange replies show the server message in a dialog either way; UpdateMoney is
            // sent only on success, so balances reload.
            case UrlId.coinExchangeExchange:
                showTip("提示", baseBean.msg);
                if (success) {
                    EventTool.getInstance().send(EventType.UpdateMoney);
                }
                break;
            case UrlId.activityExchange:
                showTip("提示", baseBean.msg);
                if (success) {
                    EventTool.getInstance().send(EventType.UpdateMoney);
                }
                break;
        }
    }

    private void showMyInfo(String json) {
        // Parses json as a DataBean whose data is a UserInfo; a null bean or null data returns
        // early and leaves the views and userInfo as they were.
        DataBean bean = getBean(json, DataBean.class, UserInfo.class);
        if (bean == null) return;
        UserInfo data = (UserInfo) bean.data;
        if (data == null) return;
        // Stored so that later redemption, recharge and gold-exchange taps can read the balances.
        userInfo = data;
        GlideImage.INSTANCE.loadCircleImage(act, Result.getImage(data.headImage),
                image_head, R.drawable.place_holder_head);
        text_name.setText(getStr(data.nickName));

        // Show the mobile (or e-mail) with its middle part masked
        Account account = Account.getInstance();
        // Falls back from mobile to email to the empty string; in the empty case masking is
        // skipped.
        String mobile = account.mobile;
        if (StringUtils.isEmpty(mobile)) {
            mobile = account.email;
            if (StringUtils.isEmpty(mobile)) {
                mobile = "";
            }
        }
        // Keeps at most the first three and last four characters around four stars, e.g.
        // "13812345678" (length 11) gives "138" + "****" + substring(7, 11) "5678" =
        // "138****5678"; at length 4 or less the tail is only the last character, so "abcd"
        // becomes "abc****d".
        if (!StringUtils.isEmpty(mobile)) {
            int length = mobile.length();
            mobile = mobile.substring(0, length > 3 ? 3 : length) + "****" +
                    mobile.substring(length > 4 ? length - 4 : length - 1, length);
        }
        text_mobile.setText(getStr(mobile));

        Integer vip1Day = data.vip1Day;
        Integer vip2Day = data.vip2Day;
        // A missing day count from the server shows as 0 days.
        int vip1 = vip1Day == null ? 0 : vip1Day.intValue();
        int vip2 = vip2Day == null ? 0 : vip2Day.intValue();
        text_vip1.setText("普通会员剩余：" + getStr(vip1 + "", "0") + "天");
        text_vip2.setText("黄金会员剩余：" + getStr(vip2 + "", "0") + "天");

        text_diamond_number.setText(String.valueOf(data.coin0));
        text_silver_number.setText(String.valueOf(data.coin1));
        text_gold_number.setText(String.valueOf(data.coin2));

        text_double_card_number.setText(String.valueOf(data.cardNum));
        // With a count of 0 the badge is INVISIBLE, not GONE, so it keeps its space and the row
        // does not shift.
        int noticeNum = data.noticeNum;
        text_notice_number.setText(String.valueOf(noticeNum));
        if (noticeNum > 0) {
            text_notice_number.setVisibility(View.VISIBLE);
        } else {
            text_notice_number.setVisibility(View.INVISIBLE);
        }
    }

    private void showGetProportion(String json) {
        // The ratio arrives as a plain string in data; a null bean, or a profile not yet loaded,
        // returns silently with no toast.
        DataBean bean = getBean(json, DataBean.class, String.class);
        if (bean == null) return;
        if (userInfo == null) return;
        String data = (String) bean.data;
        if (StringUtils.isEmpty(data)) {
            showToast("兑换金币比例获取异常");
            return;
        }
        // Ratio arrives as "coin2:coin1"
        String[] strings = data.split(":");
        if (strings.length != 2) {
            showToast("兑换金币比例获取异常");
            return;
        }
        // Each part is parsed as int and widened to long, so "2:1" gives coin2 = 2 and coin1 = 1;
        // a non-numeric part makes Integer.parseInt throw NumberFormatException.
        long coin2 = Integer.parseInt(strings[0]);
        long coin1 = Integer.parseInt(strings[1]);
        GoldExchangeDialog goldExchangeDialog = new GoldExchangeDialog();
        goldExchangeDialog.coin2 = coin2;
        goldExchangeDialog.coin1 = coin1;
        // mineCoin2 is the gold balance from the last loaded profile, not a fresh value.
        goldExchangeDialog.mineCoin2 = userInfo.coin2;
        goldExchangeDialog.show(act);
        // The listener is set after show(); the chosen number goes straight to
        // coinExchangeExchange.
        goldExchangeDialog.setViewClick(new GoldExchangeDialog.ViewClick() {
            @Override
            public void onViewClick(View v, long number) {
                hideKeyboard();
                coinExchangeExchange(number);
            }
        });
    }
}
