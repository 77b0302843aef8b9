/*
 * Lets a user pick a recharge package and pay for it with WeChat or Alipay. The balance starts
 * from the vipCoin0 argument and is refreshed by myInfo for a logged-in user, while rechargeList
 * fills the list shown by RechargeAdapter. Choosing a package, a payment radio or the agreement
 * box re-runs showButton, and submitting repeats its checks in rechargeCreateOrder. The order
 * reply starts either the WeChat SDK, whose outcome returns as a WeChatPayResult event, or Alipay
 * on a worker thread, whose outcome returns through mHandler; both outcomes end in payResult.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.alipay.PayResult;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.RechargeList;
import com.cn.rentera.gamefun.bean.UserInfo;
import com.cn.rentera.gamefun.bean.WxPay;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.bean.base.ListBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.RechargeAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.gamefun.utils.Constants;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.google.gson.JsonElement;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * name：充值
 */
public class RechargeFgm extends BaseControllerFragment {


    /**
     * List handed to RechargeAdapter; showRechargeList refills this same object in place and then
     * notifies the adapter.
     */
    private List<RechargeList> list = new ArrayList<>();
    private RechargeAdapter adapter;

    /**
     * Balance from the start bundle, shown until myInfo replaces it with coin0.
     */
    private long vipCoin0;


    @Override
    protected void InitData(@NotNull Bundle bundle) {
        super.InitData(bundle);
        // getLong returns 0 when the key is absent, so the balance reads 0 until myInfo replies.
        vipCoin0 = bundle.getLong("vipCoin0");
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_recharge;
    }

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.text_diamond)
    TextView text_diamond;
    @BindView(R.id.recycler_view)
    NoScrollRecyclerView recycler_view;

    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.radio_alipay)
    RadioButton radio_alipay;
    @BindView(R.id.radio_wechat)
    RadioButton radio_wechat;
    @BindView(R.id.button_submit)
    Button button_submit;
    @BindView(R.id.check_agreement)
    CheckBox check_agreement;


    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("充值", "", true);

        // initRecycler runs first because the listeners set in showInitData call showButton, which
        // reads adapter.selectPosition.
        initRecycler();
        showInitData();
    }

    private void showInitData() {
        text_diamond.setText(String.valueOf(vipCoin0));

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                showButton();
            }
        });
        check_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showButton();
            }
        });
    }

    /**
     * Runs the same checks as rechargeCreateOrder, without toasts: the button is cleared first and
     * only marked selected when a package is chosen, a payment radio is checked and the agreement
     * is ticked. The selected state only changes how the button looks; clicks reach
     * rechargeCreateOrder either way.
     */
    private void showButton() {
        button_submit.setSelected(false);

        int selectPosition = adapter.selectPosition;
        if (selectPosition == -1) return;

        // payType is 0 for WeChat, 1 for Alipay and -1 for none. This check keeps its own copy:
        // showPay reads the field, which must still match the value sent with the order.
        int payType = -1;
        if (radio_wechat.isChecked()) payType = 0;
        if (radio_alipay.isChecked()) payType = 1;
        if (payType == -1) return;

        RechargeList data = list.get(selectPosition);

        if (data == null) return;

        if (!check_agreement.isChecked()) return;

        button_submit.setSelected(true);
    }

    @OnClick({R.id.button_submit, R.id.text_user_agreement})
    public void ViewClick(View view) {
        // The bundle is only filled in the agreement branch, where type 2 is passed to the
        // UserAgreement page.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.button_submit://充值
                rechargeCreateOrder();
                break;
            case R.id.text_user_agreement://用户协议
                bundle.putInt("type", 2);
                StartTool.INSTANCE.start(act, PageEnum.UserAgreement, bundle);
                break;
        }
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);

        // The adapter is created only on the first call and reused after that, so its
        // selectPosition survives a rebuilt view.
        if (adapter == null) adapter = new RechargeAdapter(list);
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<RechargeList>() {
            @Override
            public void onClick(@NotNull View view, RechargeList bean, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        // The position is stored on the adapter, where showButton and
                        // rechargeCreateOrder both read it; the full refresh lets every row redraw
                        // against the new selection.
                        adapter.selectPosition = position;
                        adapter.notifyDataSetChanged();

                        showButton();
                        break;
                }
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The package list is always requested; the balance is only refreshed for a logged-in
        // user, and otherwise vipCoin0 stays shown.
        rechargeList();
        if (isLogin()) myInfo();
    }

    /**
     * 充值列表
     */
    private void rechargeList() {
        getHttpTool().getMine().rechargeList();
    }

    /**
     * 获取我的个人信息
     */
    private void myInfo() {
        getHttpTool().getMine().myInfo();
    }

    /**
     * 创建订单
     */
    private void rechargeCreateOrder() {
        // Checks run in order (package chosen, payment type, package row, agreement), and the
        // first failure shows its toast and sends no request.
        int selectPosition = adapter.selectPosition;
        if (selectPosition == -1) {
            showToast("请先选择购买的会员天数");
            return;
        }

        // payType is reset before the radios are read, so a choice left from an earlier order
        // cannot carry into this one.
        payType = -1;
        if (radio_wechat.isChecked()) payType = 0;
        if (radio_alipay.isChecked()) payType = 1;
        if (payType == -1) {
            showToast("请先选择支付类型");
            return;
        }

        RechargeList data = list.get(selectPosition);

        if (data == null) {
            showToast("购买的会员信息错误");
            return;
        }

        if (!check_agreement.isChecked()) {
            showToast("请先同意用户协议");
            return;
        }

        // The response (rechargeCreateOrder) is parsed according to the payType set just above.
        getHttpTool().getMine().rechargeCreateOrder(data.id, payType);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // Replies are routed by urlId; on any failure the server's msg is shown and nothing else
        // changes.
        switch (urlId) {
            case UrlId.rechargeList://充值列表
                if (success) showRechargeList(json);
                else showToast(baseBean.msg);
                break;
            case UrlId.myInfo://获取我的个人信息
                if (success) showMyInfo(json);
                else showToast(baseBean.msg);
                break;
            case UrlId.rechargeCreateOrder://创建订单
                if (success) showPay(json);
                else showToast(baseBean.msg);
                break;
        }
    }

    /**
     * 展示充值列表
     *
     * @param json 返回json
     */
    private void showRechargeList(String json) {
        // A null bean or null data keeps the previous rows; an empty data list clears them.
        ListBean<RechargeList> bean = getBean(json, ListBean.class, RechargeList.class);
        if (bean == null) return;
        List<RechargeList> data = bean.data;
        if (data == null) return;

        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    private UserInfo userInfo;

    /**
     * 展示个人信息
     *
     * @param json 返回json
     */
    private void showMyInfo(String json) {
        // A reply without data leaves the balance shown from vipCoin0 or from the previous reply.
        DataBean<UserInfo> bean = getBean(json, DataBean.class, UserInfo.class);
        if (bean == null) return;
        UserInfo data = bean.data;
        if (data == null) return;
        userInfo = data;
        text_diamond.setText(String.valueOf(data.coin0));
    }

    /**
     * 展示支付数据
     *
     * @param json 返回json
     */
    private void showPay(String json) {
        // For WeChat the data is an object of payment fields; for Alipay it is one order string
        // for the SDK. Any other payType does nothing.
        switch (payType) {
            case 0://微信支付
                DataBean<WxPay> wxBean = getBean(json, DataBean.class, WxPay.class);
                if (wxBean == null) return;
                WxPay wxPay = wxBean.data;
                if (wxPay == null) return;
                showWeChatPay(wxPay);
                break;
            case 1://支付宝支付
                DataBean<String> appBean = getBean(json, DataBean.class, String.class);
                if (appBean == null) return;
                String orderInfo = appBean.data;
                // A null orderInfo is caught by the emptiness check in payAlipay.
                payAlipay(orderInfo);
                break;
        }
    }

    /**
     * 支付结果
     *
     * @param isSuccess 数据  true=成功   false=失败
     */
    private void payResult(boolean isSuccess) {
        // The result page gets type 0 for success and 1 for failure. UpdateMoney is broadcast for
        // both outcomes, but only success closes this page, so a failed payment can be tried again
        // from here.
        Bundle bundle = new Bundle();
        bundle.putInt("type", isSuccess ? 0 : 1);
        StartTool.INSTANCE.start(act, PageEnum.RechargePayResult, bundle);
        EventTool.getInstance().send(EventType.UpdateMoney);
        if (isSuccess) finish();
    }

    private IWXAPI wxApi;

    /**
     * 注册微信
     */
    private void initWx() {
        // A fresh IWXAPI is created and registered with wx_appid on every payment attempt, just
        // before it is used.
        wxApi = WXAPIFactory.createWXAPI(act, null);
        wxApi.registerApp(Constants.wx_appid);
    }

    /**
     * 微信支付
     */
    private void showWeChatPay(WxPay pay) {
        initWx();
        if (!wxApi.isWXAppInstalled()) {
            showToast("请先安装微信");
            return;
        }

        // Every field comes from the server's WxPay reply except appId, which is taken from
        // Constants to match the registered app, and packageValue, the fixed "Sign=WXPay" the
        // WeChat SDK expects.
        PayReq payRequest = new PayReq();
        payRequest.appId = Constants.wx_appid;
        payRequest.partnerId = pay.partnerid;
        payRequest.prepayId = pay.prepayid;
        payRequest.nonceStr = pay.noncestr;
        payRequest.timeStamp = pay.timestamp;
        payRequest.packageValue = "Sign=WXPay";
        payRequest.sign = pay.sign;
        showToast("正常调起支付");

        // The outcome does not return here; it arrives later as a WeChatPayResult event handled in
        // EventMessage.
        wxApi.sendReq(payRequest);
    }

    /**
     * alipay 支付。
     * orderInfo 支付参数
     */
    private void payAlipay(final String orderInfo) {
        if (StringUtils.isEmpty(orderInfo)) {
            showToast("获取支付信息错误");
            return;
        }

        // payV2 blocks until the user finishes, so it runs on a new thread, with true asking the
        // SDK to show its loading view. The result map is posted to mHandler so it is handled back
        // on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(act);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message code that marks an Alipay result; mHandler ignores any other what.
     */
    private final int SDK_PAY_FLAG = 1001;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();
                    // Only 9000, 6001 and 4000 lead to payResult; any other status leaves the page
                    // as it is.
                    String resultStatus = payResult.getResultStatus();
                    // "9000" 代表支付成功
                    if (resultStatus.equals("9000")) {
                        payResult(true);
                    } else {
                        if (resultStatus.equals("6001")) {//取消支付
                            payResult(false);
                        } else if (resultStatus.equals("4000")) {//支付失败--客户端
                            payResult(false);
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);
        if (event == EventType.WeChatPayResult.get()) {//0成功 -1错误 -2用户取消
            // The code travels in the event bundle; codes other than 0, -1 and -2 are ignored.
            int resultCode = bundle.getInt("code");
            switch (resultCode) {
                case 0:
                    payResult(true);
                    break;
                case -1:
                case -2:
                    payResult(false);
                    break;
            }
        }
    }

    /**
     * 支付方式
     */
    private int payType = -1;

}
