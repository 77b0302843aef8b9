/*
 * Shows one commodity, fetched by the id from the bundle: its name, coin price, stock, HTML
 * details in a WebView and an image banner. goodsDetail runs on InitLoad and again whenever an
 * UpdateGoods event arrives, and showDetail stores the result in commodityDetail and draws it. The
 * exchange button needs a login and a loaded detail, then either opens the confirm page or first
 * asks for an identity check through a dialog. Once the check succeeds, the page broadcasts
 * UpdateIdentity and opens the confirm page with the detail serialized as JSON.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.content.Context;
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
import com.cn.rentera.gamefun.bean.CommodityDetail;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.JumpCode;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.InputIdentityDialog;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.banner.Banner;
import com.cn.ql.frame.tool.banner.listener.OnBannerListener;
import com.cn.ql.frame.tool.banner.loader.ImageLoaderInterface;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 商品兑换
 */
public class CommodityDetailsFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_gold)
    TextView text_gold;
    @BindView(R.id.text_remaining)
    TextView text_remaining;

    private int id;
    /**
     * Stays null until the first successful goodsDetail reply. ViewClick checks it so the confirm
     * page is never opened without data.
     */
    private CommodityDetail commodityDetail;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);

        id = bundle.getInt("id");
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("","",true);

        showWebView();
    }

    @OnClick({R.id.button_exchange})
    public void ViewClick(View v){
        switch (v.getId()){
            case R.id.button_exchange:
                // Returns early when isShowNoLogin reports true, before the detail is checked.
                if (isShowNoLogin()) return;
                if (commodityDetail==null) return;

                startExchange();
                break;

        }
    }

    private void startExchange(){
        // If the identity check fails, the user must verify first. A successful verification
        // (expandVerified) then continues to start().
        boolean isPass = JudgeIdentity();
        if (isPass){
            start();
        }else {
            showIdentity();
        }
    }

    private void start(){
        Bundle bundle = new Bundle();
        // Passed as a JSON string under "data". ConfirmExchangeFgm parses it back and closes if it
        // is empty.
        bundle.putString("data",toJson(commodityDetail));
        StartTool.INSTANCE.start(act,PageEnum.ConfirmExchange,bundle,JumpCode.refresh);
    }

    private void showIdentity(){
        InputIdentityDialog identityDialog = new InputIdentityDialog();
        identityDialog.isMinor = true;
        identityDialog.string_tip = "首次兑换需要进行身份证验证";
        identityDialog.show(act);

        // The listener is attached after show. On submit it hides the keyboard, then sends the
        // name and ID number for verification, and the reply is handled in onNetSuccess.
        identityDialog.setViewClick(new InputIdentityDialog.ViewClick() {
            @Override
            public void onViewClick(@NotNull View view, String realName, String idCard) {
                hideKeyboard();
                expandVerified(realName,idCard);
            }
        });
    }

    /**
     * Runs on every detail load, so the banner is reconfigured and restarted with the latest image
     * list.
     */
    private void startBanner(List<String> banners){
        banner.setIndicatorGravity(7);
        banner.setImageLoader(new ImageLoader());
        banner.setBannerStyle(2);
        banner.setDelayTime(3000);
        banner.setImages(banners);
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    class ImageLoader implements ImageLoaderInterface<ImageView>{

        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            // The item is turned into a string with ""+o before loading, and
            // R.drawable.place_hodler_5 is the placeholder image.
            GlideImage.INSTANCE.loadImage(context,""+o,imageView, R.drawable.place_hodler_5);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView v = new ImageView(context);
            return v;
        }
    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);

        // ConfirmExchangeFgm sends UpdateGoods after a successful exchange, so this page reloads
        // the detail and shows the new stock.
        if (event == EventType.UpdateGoods.get()){
            goodsDetail();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        goodsDetail();
    }

    private void goodsDetail(){
        getHttpTool().getCommodity().goodsDetail(id);
    }

    private void expandVerified(String name,String idCard){
        getHttpTool().getMine().expandVerified(name,idCard);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId){
            case UrlId.goodsDetail:
                if (success){
                    showDetail(json);
                }else
                    showToast(baseBean.msg);
                break;

            case UrlId.expandVerified:
                // The server message is shown whether or not verification passed. Only on success
                // does the page broadcast the change and continue to the confirm page.
                showToast(baseBean.msg);
                if (success){
                    EventTool.getInstance().send(EventType.UpdateIdentity);
                    // commodityDetail was non-null when the dialog was opened, so start() has data
                    // to serialize.
                    start();
                }
                break;

        }
    }

    private void showDetail(String json){
        DataBean<CommodityDetail> bean = getBean(json,DataBean.class,CommodityDetail.class);
        if (bean==null) return;
        CommodityDetail data = bean.data;
        // A missing bean or data leaves the earlier detail and views unchanged.
        if (data==null) return;

        commodityDetail = data;

        text_title.setText(getStr(data.name));
        text_gold.setText(data.coinNum+"金币");
        text_remaining.setText("剩余"+data.stock+"件");
        WebViewUtils.loadHtml(web_view, data.details);

        List<String> bannerList = new ArrayList<>();
        String banners = data.images;
        if (!StringUtils.isEmpty(banners)){
            // The images string is split on commas, and each piece is resolved through
            // Result.getImage. For example, "a.jpg,b.jpg" gives two banner entries. An empty
            // string gives an empty list, and the banner is still started with it.
            String[] strs = banners.split(",");
            for (int i = 0;i < strs.length;i++){
                bannerList.add(Result.getImage(strs[i]));
            }
        }
        startBanner(bannerList);
    }

    private void showWebView(){
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_commodity_details;
    }

}
