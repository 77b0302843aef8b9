/*
 * Lets the user buy a membership plan. InitLoad requests the plan list for the type passed in the
 * arguments, and the list fills the adapter; the submit button becomes selected only once a plan,
 * a payment method and the agreement are all chosen. A submit tap checks the same conditions,
 * stores the chosen plan and payment method, and asks the server for an order. The order reply is
 * routed by payType to WeChat, to Alipay on a worker thread whose result returns through mHandler,
 * or straight to success for gold coins, and the shown outcomes end in payResult, which opens the
 * result page.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.alipay.PayResult;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.VipList;
import com.cn.rentera.gamefun.bean.WxPay;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.bean.base.ListBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.BuyMemberAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.gamefun.utils.Constants;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.google.gson.JsonElement;
import com.kwai.monitor.log.TurboAgent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BuyMemberFgm extends BaseControllerFragment {
    @BindView(R.id.frame_tab_top)
    FrameLayout    frame_tab_top;
    @BindView(R.id.image_title_back)
    ImageView      image_title_back;
    @BindView(R.id.text_bar_title)
    TextView       text_bar_title;
    @BindView(R.id.recycler_view)
    NoScrollRecyclerView recycler_view;
    @BindView(R.id.button_submit)
    Button         button_submit;
    @BindView(R.id.radio_group)
    RadioGroup     radio_group;
    @BindView(R.id.radio_alipay)
    RadioButton    radio_alipay;
    @BindView(R.id.radio_wechat)
    RadioButton    radio_wechat;
    @BindView(R.id.radio_gold)
    RadioButton    radio_gold;
    @BindView(R.id.check_agreement)
    CheckBox       check_agreement;

    /**
     * Plan category read from the arguments; it is sent with the plan-list request and handed to
     * the adapter.
     */
    private int                    type;
    private BuyMemberAdapter       adapter;
    /**
     * Backing list shared with the adapter, so refilling it in place is enough to update the rows.
     */
    private List<VipList>          list        = new ArrayList<>();
    /**
     * Payment method of the order in flight: -1 none, 0 WeChat, 1 Alipay, 2 gold coins. showPay
     * reads it when the order reply arrives.
     */
    private int                    payType     = -1;
    /**
     * Plan of the last order sent; payResult reads its giveCoin for the result page.
     */
    private VipList                selectVipList;
    private IWXAPI wxApi;
    /**
     * Tags the Alipay result message so handleMessage can tell it apart from other messages.
     */
    private final int SDK_PAY_FLAG = 1001;

    @SuppressLint("HandlerLeak")
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == SDK_PAY_FLAG){
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String result = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")){
                    payResult(true);
                }else if (resultStatus.equals("6001")){
                    payResult(false);
                }else if (resultStatus.equals("4000")){
                    payResult(false);
                }
            }
        }
    };

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // A missing "type" key reads as 0.
        type=bundle.getInt("type");
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        image_title_back.setImageResource(R.mipmap.wdhy_nav_icon_back);
        text_bar_title.setTextColor(getResources().getColor(R.color.colorE0C7A8));
        setTitle("购买会员","",true);

        // The adapter has to exist before the listeners set up next can fire, because showButton
        // reads adapter.selectPosition.
        initRecycler();
        showInitData();
    }

    private void showInitData(){
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showButton();
            }
        });

        check_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showButton();
            }
        });
    }

    private void showButton(){
        // Reset first, so every early return below leaves the button unselected; it ends up
        // selected only when all four checks pass.
        button_submit.setSelected(false);

        int selectPosition = adapter.selectPosition;
        if (selectPosition==-1)return;

        // If several radios were checked, the last test would win (gold over Alipay over WeChat).
        // Inside one RadioGroup only one is checked. A local copy, so the field stays the one sent
        // with the order until its answer arrives.
        int payType=-1;
        if (radio_wechat.isChecked()){
            payType=0;
        }
        if (radio_alipay.isChecked()){
            payType=1;
        }
        if (radio_gold.isChecked()){
            payType=2;
        }
        if (payType==-1)return;

        VipList vipList = list.get(selectPosition);
        if (vipList==null)return;

        if (!check_agreement.isChecked())return;

        button_submit.setSelected(true);
    }

    @OnClick({R.id.button_submit,
            R.id.text_user_agreement})
    public void ViewClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.text_user_agreement:
                // Opens the agreement page with type 2 in its arguments.
                bundle.putInt("type",2);
                StartTool.INSTANCE.start(act, PageEnum.UserAgreement,bundle);
                break;
            case R.id.button_submit:
                // The tap reaches here even when the button is not selected; vipCreateOrder then
                // shows a toast for the first missing choice.
                vipCreateOrder();
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new   LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        // Created once and reused if InitView runs again, which keeps the selection; the type is
        // reassigned every time.
        if (adapter == null) {
            adapter = new BuyMemberAdapter(list);
        }
        adapter.type = type;
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<VipList>() {
            @Override
            public void onClick(@NotNull View view, VipList object, int i) {
                // Only taps on the row layout change the selection; taps on other clickable
                // children of the row are ignored here.
                if (view.getId() == R.id.layout_item) {
                    adapter.selectPosition = i;
                    // A full refresh, so the old row loses its highlight and the new row gains it.
                    adapter.notifyDataSetChanged();

                    showButton();
                }
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        // The reply arrives in onNetSuccess as vipList.
        vipList();
    }

    private void vipList() {
        getHttpTool().getMine().vipList(type);
    }

    private void vipCreateOrder() {
        int selectPosition = adapter.selectPosition;
        // The checks run in the same order as in showButton, and the first one that fails shows
        // its toast and stops.
        if (selectPosition==-1){
            showToast("请先选择购买的会员天数");
            return;
        }

        // Unlike showButton, this writes the field, because showPay needs the method once the
        // order reply comes back.
        payType=-1;
        if (radio_wechat.isChecked()){
            payType=0;
        }
        if (radio_alipay.isChecked()){
            payType=1;
        }
        if (radio_gold.isChecked()){
            payType=2;
        }
        if (payType==-1){
            showToast("请先选择支付类型");
            return;
        }

        // Stored before the server call so that payResult has the plan when the order fails too.
        selectVipList = list.get(selectPosition);
        if (selectVipList==null){
            showToast("购买的会员信息错误");
            return;
        }

        if (!check_agreement.isChecked()){
            showToast("请先同意用户协议");
            return;
        }

        // The reply comes back through onNetSuccess as vipCreateOrder.
        getHttpTool().getMine().vipCreateOrder(selectVipList.id,payType);
    }

    /**
     * 网络请求回调
     */
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean,
                             boolean success) {
        // Base handling runs first; after that only this page's two request ids are handled, and
        // other ids are ignored here.
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            // vipList is the plan list and vipCreateOrder is order creation. A failed order goes
            // straight to the failure result page without a toast.
            case UrlId.vipList:
                if (success){
                    showVipList(json);
                }else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.vipCreateOrder:
                if (success){
                    showPay(json);
                }else {
                    payResult(false);
                }
                break;
        }
    }

    private void showVipList(String json){
        // Parses the reply as a list of VipList; a missing body or missing data leaves the current
        // rows unchanged.
        ListBean<VipList> builderListBean = getBean(json, ListBean.class, VipList.class);
        if (builderListBean==null)return;
        List<VipList> data = builderListBean.data;
        if (data==null)return;

        // Refilled in place rather than reassigned, because the adapter keeps this same list
        // object.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * type 类型: 0微信 1 支付宝 2金币
     */
    private void showPay(String json){
        switch (payType){
            case 0:
                // A missing body or missing data skips the payment silently, with no toast and no
                // result page.
                DataBean<WxPay> dataBean = getBean(json, DataBean.class, WxPay.class);
                if (dataBean!=null){
                    WxPay wxPay = dataBean.data;
                    if (wxPay!=null){
                        showWeChatPay(wxPay);
                    }
                }
                break;
            case 1:
                // For Alipay the data is the order string, handed unchanged to the SDK; an empty
                // one is rejected in payAlipay.
                DataBean<String> stringDataBean = getBean(json, DataBean.class, String.class);
                if (stringDataBean!=null){
                    String alipay = stringDataBean.data;
                    payAlipay(alipay);
                }
                break;
            case 2:
                // Gold coins need no client payment step: a successful order reply goes straight
                // to the success page.
                payResult(true);
                break;
        }
    }

    /**
     * 微信支付
     */
    private void initWx(){
        // A new API object is created and registered with the app id on each WeChat payment.
        wxApi = WXAPIFactory.createWXAPI(act, null);
        wxApi.registerApp(Constants.wx_appid);
    }

    private void showWeChatPay(WxPay wxPay){
        initWx();

        // Without the WeChat app the payment stops with a toast and opens no result page.
        if (!wxApi.isWXAppInstalled()){
            showToast("请先安装微信");
            return;
        }

        PayReq request = new PayReq(); //调用微信支付api
        request.appId = Constants.wx_appid;
        request.partnerId = wxPay.partnerid;
        request.prepayId = wxPay.prepayid;
        request.nonceStr = wxPay.noncestr;
        request.timeStamp = wxPay.timestamp;
        // The package value is a fixed literal; every other field comes from the server's order
        // reply.
        request.packageValue = "Sign=WXPay";
        request.sign = wxPay.sign;

        // sendReq returns before the payment ends; this page learns the outcome only from a
        // WeChatPayResult event handled in EventMessage.
        wxApi.sendReq(request);
    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);

        if (event== EventType.WeChatPayResult.get()){
            //code 值就是下面这三种 -1支付失败  -2取消支付 0 成功支付
            int code = bundle.getInt("code");
            // Codes other than these three open nothing.
            switch (code){
                case -2:
                    payResult(false);
                    break;
                case -1:
                    payResult(false);
                    break;
                case 0:
                    payResult(true);
                    break;
            }
        }
    }

    private void payAlipay(String value){
        if (StringUtils.isEmpty(value)){
            showToast("获取支付信息错误");
            return;
        }
        // payV2 blocks until the payment ends, so it runs on a new thread and hands its result map
        // back through mHandler.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(act);
                Map<String, String> result = alipay.payV2(value,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付结果
     */
    private void payResult(boolean isSuccess){
        Bundle bundle = new Bundle();
        // Type 0 marks success and 1 marks failure for the result page; the plan's giveCoin value
        // is passed with either outcome.
        bundle.putInt("type",isSuccess?0:1);
        bundle.putInt("coin",selectVipList.giveCoin);
        StartTool.INSTANCE.start(act,PageEnum.PayResult,bundle);

        // The money refresh is sent after both outcomes, not only after success.
        EventTool.getInstance().send(EventType.UpdateMoney);
        if (isSuccess){
            TurboAgent.onPay(1.0);// 购买成功
            // On failure the page stays open, so the user can change the choice and submit again.
            finish();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_buy_member;
    }
}
