/*
 * Shows the user's normal (vip1) and gold (vip2) membership. InitLoad requests user info and VIP
 * info. The user info fills the day counts, expiry times and the open/renew labels, and the VIP
 * info supplies the exchange rate and agreement HTML for the WebView. The exchange button checks
 * both cached results, opens a dialog and sends the chosen day count. After a successful exchange
 * the fragment refetches user info and broadcasts UpdateMoney; receiving UpdateMoney in
 * EventMessage also triggers a refetch. Other buttons open the agreement or purchase pages with a
 * type of 0 or 1.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Agreement;
import com.cn.rentera.gamefun.bean.UserInfo;
import com.cn.rentera.gamefun.bean.VipInfo;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.SubmitOkDialog;
import com.cn.rentera.gamefun.ui.dialog.VipExchangeDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

public class MyMemberFgm extends BaseControllerFragment {
    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.image_title_back)
    ImageView image_title_back;
    @BindView(R.id.text_bar_title)
    TextView text_bar_title;//标题
    @BindView(R.id.text_vip1_status)
    TextView text_vip1_status;//普通会员  续费|开通
    @BindView(R.id.text_open_gold)
    TextView text_open_gold;//黄金会员  开通|续费
    @BindView(R.id.text_vip1_day)
    TextView text_vip1_day;//普通会员天数
    @BindView(R.id.text_vip1_time)
    TextView text_vip1_time;//到期时间
    @BindView(R.id.text_vip2_day)
    TextView text_vip2_day;//黄金会员天数
    @BindView(R.id.text_vip2_time)
    TextView text_vip2_time;
    @BindView(R.id.web_view)
    WebView web_view;

    /**
     * Cached from the vipInfo and myInfo replies. While either is null, the exchange button does
     * nothing.
     */
    private VipInfo vipInfo;
    private UserInfo userInfo;

    @Override
    public int layoutId() {
        return R.layout.fragment_my_member;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        image_title_back.setImageResource(R.mipmap.wdhy_nav_icon_back);
        text_bar_title.setTextColor(getResources().getColor(R.color.colorE0C7A8));
        setTitle("我的会员", "", true);
    }

    @OnClick({R.id.linear_service_agreement_1, R.id.linear_service_agreement_2, R.id.text_exchange,
            R.id.text_open_gold, R.id.text_vip1_status
    })
    public void ViewClick(View v) {
        // One bundle is shared by all cases; each navigating case puts its own "type".
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.linear_service_agreement_1:
                bundle.putInt("type", 0);
                StartTool.INSTANCE.start(act, PageEnum.UserAgreement, bundle);
                break;
            case R.id.linear_service_agreement_2:
                bundle.putInt("type", 1);
                StartTool.INSTANCE.start(act, PageEnum.UserAgreement, bundle);
                break;
            case R.id.text_exchange:
                if (userInfo == null) return;
                if (vipInfo == null) return;
                String vip1Tovip2 = vipInfo.vip1Tovip2;
                if (StringUtils.isEmpty(vip1Tovip2)) {
                    showToast("兑换信息不足");
                    return;
                }
                // vip1Tovip2 must be two parts split by ':', e.g. "30:7" gives vip1To 30 and
                // vip2To 7. "30:7:1" or a value with no colon shows "兑换信息不足". Integer.parseInt
                // throws NumberFormatException for a non-numeric part.
                String[] split = vip1Tovip2.split(":");
                if (split.length != 2) {
                    showToast("兑换信息不足");
                    return;
                }
                long vip1To = Integer.parseInt(split[0]);
                long vip2To = Integer.parseInt(split[1]);
                //会员天数
                Integer vip1Day = userInfo.vip1Day;
                // Three checks share one tip: no vip1 expiry time, no day count, or too few days.
                // For example, vip1Day 20 against vip1To 30 shows the tip, while 30 or more opens
                // the dialog.
                if (StringUtils.isEmpty(userInfo.vip1Time)) {
                    showTip("提示", "您的普通会员天数不足，无法兑换");
                    return;
                }
                if (vip1Day == null) {
                    showTip("提示", "您的普通会员天数不足，无法兑换");
                    return;
                }
                if (vip1Day < vip1To) {
                    showTip("提示", "您的普通会员天数不足，无法兑换");
                    return;
                }
                // The dialog gets the user's days and the rate, then reports the day count chosen
                // by the user, which is sent with vipExchange.
                VipExchangeDialog vipExchangeDialog = new VipExchangeDialog();
                vipExchangeDialog.vip1Day = vip1Day;
                vipExchangeDialog.vip1To = vip1To;
                vipExchangeDialog.vip2To = vip2To;
                vipExchangeDialog.show(act);
                vipExchangeDialog.setViewClick(new VipExchangeDialog.ViewClick() {
                    @Override
                    public void onViewClick(View v, long day) {
                        hideKeyboard();
                        vipExchange(day);
                    }
                });
                break;
            case R.id.text_open_gold:
                bundle.putInt("type", 1);
                StartTool.INSTANCE.start(act, PageEnum.BuyMember, bundle);
                break;
            case R.id.text_vip1_status:
                bundle.putInt("type", 0);
                StartTool.INSTANCE.start(act, PageEnum.BuyMember, bundle);
                break;
        }
    }

    /**
     * Shows a dialog with the given title and text.
     */
    private void showTip(String title, String text) {
        SubmitOkDialog submitOkDialog = new SubmitOkDialog();
        submitOkDialog.title = title;
        submitOkDialog.text = text;
        submitOkDialog.show(act);
    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);
        // Refreshes user info whenever an UpdateMoney event arrives.
        if (event == EventType.UpdateMoney.get()) {
            myInfo();
        }
    }

    /*
     * 数据请求加载
     * */
    @Override
    public void InitLoad() {
        super.InitLoad();
        // Both requests go out together. Replies are told apart by urlId in onNetSuccess, so their
        // order does not matter.
        myInfo();
        vipInfo();
    }

    private void myInfo() {
        getHttpTool().getMine().myInfo();
    }

    private void vipInfo() {
        getHttpTool().getMine().vipInfo();
    }

    private void vipExchange(long day) {
        // The day count is sent as its decimal string.
        getHttpTool().getMine().vipExchange("" + day);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            case UrlId.myInfo:
                if (success) {
                    showMyInfo(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.vipInfo:
                if (success) {
                    showVipInfo(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.vipExchange:
                // The server message is shown whether or not the exchange succeeded. Only success
                // refetches user info and broadcasts UpdateMoney.
                showToast(baseBean.msg);
                if (success) {
                    myInfo();
                    EventTool.getInstance().send(EventType.UpdateMoney);
                }
                break;
        }
    }

    /**
     * vipInfo is overwritten with the reply's data even when that data is null. The agreement HTML
     * is only loaded when an agreement is present.
     */
    private void showVipInfo(String json) {
        DataBean<VipInfo> dataBean = getBean(json, DataBean.class, VipInfo.class);
        if (dataBean == null) return;
        vipInfo = dataBean.data;
        if (vipInfo == null) return;
        Agreement agreement = vipInfo.agreement;
        if (agreement != null) {
            WebViewUtils.loadHtml(web_view, agreement.content);
        }
    }

    /**
     * userInfo is only replaced when the reply carries data, so a null reply keeps the previous
     * values on screen.
     */
    private void showMyInfo(String json) {
        DataBean<UserInfo> dataBean = getBean(json, DataBean.class, UserInfo.class);
        if (dataBean == null) return;
        UserInfo data = dataBean.data;
        if (data == null) return;
        userInfo = data;
        Integer vip1Day = userInfo.vip1Day;//普通会员天数
        Integer vip2Day = userInfo.vip2Day;//黄金会员天数
        String vip1Time = userInfo.vip1Time;//普通会员到期时间
        String vip2Time = userInfo.vip2Time;//黄金会员到期时间

        text_vip1_day.setText(getStr(vip1Day == null ? null : String.valueOf(vip1Day), "0") + "天");
        if (!StringUtils.isEmpty(vip1Time)) {
            // A non-empty time keeps its first 11 characters and sets the label to "续费"; an empty
            // one sets it to "开通". A non-empty time shorter than 11 characters makes substring
            // throw StringIndexOutOfBoundsException.
            vip1Time = vip1Time.substring(0, 11);
            text_vip1_status.setText("续费");
        } else {
            text_vip1_status.setText("开通");
        }
        text_vip1_time.setText("会员到期时间：" + getStr(vip1Time));

        text_vip2_day.setText(getStr(vip2Day == null ? null : String.valueOf(vip2Day), "0") + "天");
        if (!StringUtils.isEmpty(vip2Time)) {
            // Same trimming and label rule as vip1, applied to the gold membership.
            vip2Time = vip2Time.substring(0, 11);
            text_open_gold.setText("续费");
        } else {
            text_open_gold.setText("开通");
        }
        text_vip2_time.setText("会员到期时间：" + getStr(vip2Time));
    }
}
