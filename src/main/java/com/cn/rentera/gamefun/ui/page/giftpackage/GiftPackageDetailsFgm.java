/*
 * Shows one gift package: it loads the detail by the id from its arguments, fills the web views,
 * icon and text fields, and lets the user exchange the gift for physical points. The giftDetail,
 * giftExchange and expandVerified requests all answer in onNetSuccess. A successful exchange
 * reloads the detail and shows the returned code in ExchangeSuccessDialog, whose second button can
 * start the gift's game. Starting follows a login and identity path: with identity gameGetUrl runs
 * at once, otherwise the identity dialog and expandVerified come first and the saved gameId
 * resumes the launch.
 */
package com.cn.rentera.gamefun.ui.page.giftpackage;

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
import com.cn.rentera.gamefun.bean.GiftPackage;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.ExchangeSuccessDialog;
import com.cn.rentera.gamefun.ui.dialog.InputIdentityDialog;
import com.cn.rentera.gamefun.ui.dialog.TipExchangeDialog;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

/**
 * 礼包详情
 */
public class GiftPackageDetailsFgm extends BaseControllerFragment {
    @BindView(R.id.frame_tab_top)FrameLayout frame_tab_top;
    @BindView(R.id.web_view)WebView web_view;
    @BindView(R.id.web_view_use)WebView web_view_use;
    @BindView(R.id.image_game)ImageView image_game;
    @BindView(R.id.text_game_name)TextView text_game_name;
    @BindView(R.id.text_game_desc)TextView text_game_desc;
    @BindView(R.id.text_name)TextView text_name;
    @BindView(R.id.text_synopsis)TextView text_synopsis;
    @BindView(R.id.text_physical)TextView text_physical;
    @BindView(R.id.text_my_physical)TextView text_my_physical;
    /**
     * Last detail accepted by showData; it stays null until a detail reply succeeds. While it is
     * null, the exchange button and the start button in the success dialog do nothing.
     */
    private GiftPackage giftPackage;
    /**
     * Gift package id from the arguments, sent with both the detail request and the exchange
     * request.
     */
    private int id;
    /**
     * Game from the last start tap, kept so the expandVerified response can fetch its URL.
     */
    private int gameId;

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        // Reads the gift id under key "id", the same key GiftPackageListFgm puts when it opens
        // PageEnum.GiftPackageDetails.
        id=data.getInt("id");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_gift_package_details;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        // Fixed heading until showData replaces it with the gift's name.
        setTitle("礼包详情","",true);
    }
    @OnClick({R.id.linear_exchange})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.linear_exchange:
                // Ignores taps before the detail has loaded, since the confirm dialog needs its
                // physicalNum.
                if(giftPackage==null)
                    return;
                showExchange();
                break;
        }
    }
    /**
     * 确认兑换弹窗
     */
    private void showExchange() {
        TipExchangeDialog exchangeDialog=new TipExchangeDialog();
        // Passes the gift's physicalNum cost to the confirm dialog.
        exchangeDialog.physicalNum=giftPackage.physicalNum;
        exchangeDialog.show(act);
        exchangeDialog.setViewClick(new TipExchangeDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // Confirming closes the dialog and sends the exchange for this page's id.
                exchangeDialog.dismiss();
                giftExchange();
            }
        });
    }

    /**
     * 兑换成功弹窗
     * @param code
     */
    private void showExchangeSuccess(String code) {
        ExchangeSuccessDialog exchangeSuccessDialog=new ExchangeSuccessDialog();
        // The code from the exchange reply is the dialog content and is also what the copy button
        // puts on the clipboard.
        exchangeSuccessDialog.content=code;
        exchangeSuccessDialog.show(act);
        exchangeSuccessDialog.setViewClick(new ExchangeSuccessDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()){
                    case R.id.text_copy:
                        // The toast appears only when SystemTool reports that the copy succeeded.
                        if(SystemTool.INSTANCE.copy(act,code))
                            showToast("复制成功");
                        break;
                    case R.id.btn2:
                        // Passes the game id from the loaded detail, so the start path gets the
                        // gift's game rather than the gift id.
                        if(giftPackage==null)
                            return;
                        startGame(giftPackage.gameId);
                        break;
                }
            }
        });
    }

    /**
     * 开始游戏
     */
    private void startGame(int id) {
        // Returns early when isShowNoLogin is true, leaving gameId unchanged.
        if(isShowNoLogin())
            return;
        gameId=id;
        // Without identity, the ID dialog opens and the expandVerified response resumes the launch.
        if(JudgeIdentity()){
            gameGetUrl(gameId);
        }else {
            showIdentity();
        }
    }
    /**
     * 输入身份证弹窗
     */
    private void showIdentity() {
        InputIdentityDialog identityDialog=new InputIdentityDialog();
        identityDialog.show(act);

        identityDialog.setViewClick(new InputIdentityDialog.ViewClick() {
            @Override
            public void onViewClick(View view, String name, String idCard) {
                // Hides the keyboard, then submits the entered name and ID number for
                // verification; the reply is handled in onNetSuccess.
                hideKeyboard();
                expandVerified(name,idCard);
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The detail is requested on first load and again after each successful exchange.
        giftDetail();
    }
    /**
     * 礼包详情
     */
    private void giftDetail() {
        getHttpTool().getGame().giftDetail(id);
    }

    /**
     * 兑换礼包
     */
    private void giftExchange() {
        getHttpTool().getGame().giftExchange(id);
    }
    /**
     * 实名认证
     */
    private void expandVerified(String name,String idCard) {
        getHttpTool().getMine().expandVerified(name,idCard);
    }
    /**
     * 统一处理请求返回成功
     * @param urlId 接口编号
     * @param jsonElement 返回的JsonElement数据依真数据类型来调用jsonElement.getAs  XXX
     * @param json 原json数据，直接操作原数据，最方便
     * @param baseBean json字符串已转换为basebean,json里面包含的这三个字段
     * @param success 是否成功
     */
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        DataBean<String> stringDataBean;
        DataBean<GiftPackage> dataBean;
        switch (urlId){
            case UrlId.giftDetail://礼包详情
                if(success){
                    // A null parse ends handling silently, so the page keeps its previous content.
                    dataBean=getBean(json,DataBean.class,GiftPackage.class);
                    if(dataBean==null)
                        return;
                    showData(dataBean.data);
                }else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.giftExchange://兑换礼包
                if(success){
                    // Reloads the detail first so myPhysical is read again from the server, then
                    // parses the returned code for the success dialog.
                    giftDetail();
                    stringDataBean=getBean(json,DataBean.class,String.class);
                    if(stringDataBean==null)
                        return;
                    showExchangeSuccess(stringDataBean.data);
                }else {
                    // Only this exact server message triggers the toast and the jump to the
                    // membership page; any other wording falls through to showing the message as
                    // is.
                    if(baseBean.msg.equals("您的体力值不足，兑换失败")){
                        showToast("您的体力不足，立即开通会员获得体力吧");
                        StartTool.INSTANCE.start(act, PageEnum.MyMember);
                    }else {
                        showToast(baseBean.msg);
                    }
                }
                break;
            case UrlId.expandVerified://实名认证
                showToast(baseBean.msg);
                if(success){
                    // On success UpdateIdentity is posted, and then the launch that startGame
                    // deferred resumes with the stored gameId.
                    EventTool.getInstance().send(EventType.UpdateIdentity);
                    gameGetUrl(gameId);
                }
                break;
        }
    }
    /**
     * 显示详情数据
     * @param data 详情数据
     */
    private void showData(GiftPackage data){
        // A null detail changes nothing, so giftPackage keeps its last value.
        if(data==null)
            return;
        giftPackage=data;
        // Both fields are loaded as HTML into separate web views: content into web_view and usage
        // into web_view_use.
        WebViewUtils.loadHtml(web_view,getStr(data.content));
        WebViewUtils.loadHtml(web_view_use,getStr(data.usage));
        //加载游戏图标
        GlideImage.INSTANCE.loadImage(act,Result.getImage(data.gameIcon),image_game,R.drawable.place_holder);
        text_game_name.setText(getStr(data.gameName));
        text_game_desc.setText(getStr(data.gameSynopsis));
        String dataName=getStr(data.name);
        text_name.setText(dataName);
        // The page title becomes the gift's name, replacing the heading set in InitView.
        setTitle(dataName,"",true);
        text_synopsis.setText(getStr(data.synopsis));
        // Cost and the user's current points come from the latest detail reply, so both update
        // each time giftDetail answers.
        text_physical.setText("体力值"+data.physicalNum+"点");
        text_my_physical.setText("您的体力值："+data.myPhysical);
    }
}
