/*
 * Lets the user trade tickets for double cards. On load it requests the exchange info, and the
 * reply fills doubleCardInfo, the HTML introduction, the balances and the ticket-per-card ratio.
 * While the user types a card count, the required ticket total is recomputed from that ratio.
 * Submitting sends the count, and a successful reply broadcasts money and double-card update
 * events before the page closes. The exchange-info reply must arrive before any typing, because
 * the text watcher closes the page while doubleCardInfo is still null.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.DoubleCardInfo;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

public class RedeemDoubleCardFgm extends BaseControllerFragment {
    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.view_line_include_top)
    View view_line_include_top;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.text_silver)
    TextView text_silver;
    @BindView(R.id.text_double_card_number)
    TextView text_double_card_number;
    @BindView(R.id.text_tip)
    TextView text_tip;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.text_total)
    TextView text_total;

    /**
     * Null until the cardExchangeInfo reply is parsed, and it is set back to null if a parsed
     * reply carries no data.
     */
    private DoubleCardInfo doubleCardInfo;


    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        view_line_include_top.setVisibility(View.GONE);
        setTitle("兑换加倍卡", "", true);

        initEt();
    }

    private void initEt(){
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str =  getText(edit_content);
                // Clearing the field shows this prompt on each such edit and leaves text_total at
                // its previous value.
                if (StringUtils.isEmpty(str)) {
                    showToast("请先输入您需要兑换的加倍卡数量");
                    return;
                }
                int num = Integer.parseInt(str);

                if (doubleCardInfo == null) {
                    showToast("兑换卡信息获取异常");
                    finish();
                    return;
                }

                // proportion is tickets per card, so 3 cards at a proportion of 10 shows 30 in
                // text_total.
                int n = doubleCardInfo.proportion;
                text_total.setText(String.valueOf(num * n));
            }
        });
    }

    @OnClick({R.id.text_submit,R.id.redeemdc_tictet})
    public void ViewClick(View v){
        switch (v.getId()){
            case R.id.text_submit:
                cardExchangeSubmit();
                break;
            case R.id.redeemdc_tictet:
                StartTool.INSTANCE.start(act, PageEnum.MyMember);
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        cardExchangeInfo();
    }

    private void cardExchangeInfo(){
        getHttpTool().getMine().cardExchangeInfo();
    }

    private void cardExchangeSubmit(){
        String str = getText(edit_content);
        if (StringUtils.isEmpty(str)) {
            showToast("请先输入您需要兑换的加倍卡数量");
            return;
        }
        // Only the typed count is sent; the ticket total shown on screen is not part of the
        // request.
        int num = Integer.parseInt(str);
        getHttpTool().getMine().cardExchangeSubmit(num);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId){
            case UrlId.cardExchangeInfo:
                if (success) {
                    // The raw json string, not jsonElement, is handed to showDataInfo, which
                    // parses it into a DataBean holding DoubleCardInfo data.
                    showDataInfo(json);
                }else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.cardExchangeSubmit:
                if (success) {
                    showToast(baseBean.msg);
                    // UpdateMoney and ExchangeDoubleCard notify other listeners through EventTool
                    // before this page finishes.
                    EventTool.getInstance().send(EventType.UpdateMoney);
                    EventTool.getInstance().send(EventType.ExchangeDoubleCard);
                    finish();
                }else {
                    showToast("您的门票数量不足");
                }
                break;
        }
    }

    private void showDataInfo(String data){
        // A null bean returns before doubleCardInfo is touched; a bean with null data still
        // overwrites doubleCardInfo with null and leaves the views unchanged.
        DataBean dataBean = getBean(data, DataBean.class, DoubleCardInfo.class);
        if (dataBean == null) {
            return;
        }
        doubleCardInfo = (DoubleCardInfo) dataBean.data;
        if (doubleCardInfo == null) return;

        String html = doubleCardInfo.introduce;
        WebViewUtils.loadHtml(web_view,html);

        text_silver.setText(String.valueOf(doubleCardInfo.coin1));
        text_double_card_number.setText(String.valueOf(doubleCardInfo.cardNum));
        // With proportion 10 the tip says that 10 tickets buy one double card, matching the
        // multiplier used for text_total.
        text_tip.setText(doubleCardInfo.proportion + "张门票可兑换1张加倍卡");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_redeem_double_card;
    }
}
