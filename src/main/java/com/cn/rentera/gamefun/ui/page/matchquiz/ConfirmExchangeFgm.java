/*
 * Confirm page for exchanging one commodity, which arrives as JSON under "data" from the commodity
 * detail page. It shows the image, name and price. For a type other than 0 it loads the address
 * list, preselects the first address and lets the user pick another through the address page.
 * Submitting sends the commodity id and, for type 1 only, the chosen address id. On success the
 * page broadcasts UpdateGoods and closes, and a coin-shortage reply is replaced by a longer hint.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Address;
import com.cn.rentera.gamefun.bean.CommodityDetail;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.ListBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.JumpCode;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.gamefun.widget.nice.NiceImageView;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 确认兑换
 */
public class ConfirmExchangeFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.image)
    NiceImageView image;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_gold)
    TextView text_gold;
    @BindView(R.id.text_need_gold)
    TextView text_need_gold;
    @BindView(R.id.linear_address)
    LinearLayout linear_address;
    @BindView(R.id.text_select_address)
    TextView text_select_address;
    @BindView(R.id.text_name_phone)
    TextView text_name_phone;
    @BindView(R.id.text_address)
    TextView text_address;

    /**
     * Parsed once in InitData. If it is null, showInitData toasts and closes the page.
     */
    private CommodityDetail commodityDetail;//商品
    private Address selectAddress;//地址

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);

        String data = bundle.getString("data");
        // Empty data closes the page at once. commodityDetail stays null, which showInitData also
        // catches.
        if (StringUtils.isEmpty(data)){
            showToast("数据异常");
            finish();
            return;
        }

        commodityDetail = getBean(data,CommodityDetail.class);
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("确认兑换","",true);

        showInitData();
    }

    private void showInitData(){
        if (commodityDetail==null){
            showToast("数据异常");
            finish();
            return;
        }

        GlideImage.INSTANCE.loadImage(act,Result.getImage(commodityDetail.thumbnail),image, R.drawable.place_holder_6);
        text_title.setText(getStr(commodityDetail.name));
        text_gold.setText(commodityDetail.coinNum+"金币");
        text_need_gold.setText(String.valueOf(commodityDetail.coinNum));

        // Type 0 needs no address, so both address views are hidden. Other types show the card
        // until the address reply lets showSelectAddress pick between the card and the prompt.
        if (commodityDetail.type==0){
            linear_address.setVisibility(View.GONE);
            text_select_address.setVisibility(View.GONE);
        }else {
            linear_address.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.text_submit,R.id.linear_address,R.id.text_select_address})
    public void ViewClick(View v){
        switch (v.getId()){
            case R.id.text_submit:
                exchange();
                break;

            case R.id.linear_address:
            case R.id.text_select_address:
                Bundle bundle = new Bundle();
                // Opens the address page with type 1. The result comes back under
                // JumpCode.selectAddress in onActResult.
                bundle.putInt("type",1);
                StartTool.INSTANCE.start(act, PageEnum.Address,bundle,JumpCode.selectAddress);
                break;

        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);

        // This must match the request code used when opening the address page. Only a non-empty
        // "data" extra replaces the current choice; leaving with back brings no intent.
        if (requestCode==JumpCode.selectAddress && data != null){
            String str = data.getStringExtra("data");
            if (!StringUtils.isEmpty(str)){
                selectAddress = getBean(str,Address.class);
                showSelectAddress();
            }
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        // Only types other than 0 fetch addresses, which matches the address views shown in
        // showInitData.
        if (commodityDetail.type!=0) addressList();
    }

    private void addressList(){
        getHttpTool().getCommodity().addressList();
    }

    private void exchange(){
        // Only type 1 requires an address and sends its id. Any other type submits null.
        Integer addressId = null;
        if (commodityDetail.type==1){
            if (selectAddress==null){
                showToast("请先选择收货地址");
                return;
            }

            addressId = selectAddress.id;
        }

        getHttpTool().getCommodity().exchange(commodityDetail.id,addressId);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId){
            case UrlId.addressList:
                if (success){
                    showList(json);
                }else
                    showToast(baseBean.msg);
                break;

            case UrlId.exchange:
                if (success){
                    // The UpdateGoods broadcast makes the detail page reload its stock before this
                    // page closes.
                    showToast("兑换成功，请在我的-商城消费中查看");
                    EventTool.getInstance().send(EventType.UpdateGoods);
                    finish();
                    return;
                }

                // Only an exact match of this message is replaced by the longer hint. Any other
                // failure shows the server text as is.
                if (baseBean.msg.equals("您的金币不足")){
                    showToast("您的金币不足，参与赛事游戏可获得金币");
                    return;
                }

                showToast(baseBean.msg);
                break;

        }
    }

    /**
     * Only the first address is preselected. An empty list or failed parse leaves selectAddress as
     * it was, and then the view is refreshed either way.
     */
    private void showList(String json){
        ListBean<Address> bean = getBean(json,ListBean.class,Address.class);
        if (bean!=null){
            List<Address> list = bean.data;
            if (list != null && list.size() > 0){
                selectAddress = list.get(0);
            }
        }

        showSelectAddress();
    }

    private void showSelectAddress(){
        // Both views are hidden first, so exactly one ends up visible: the prompt when no address
        // is chosen, and the card otherwise.
        linear_address.setVisibility(View.GONE);
        text_select_address.setVisibility(View.GONE);

        if (selectAddress==null){
            text_select_address.setVisibility(View.VISIBLE);
            return;
        }

        linear_address.setVisibility(View.VISIBLE);

        text_name_phone.setText(getStr(selectAddress.name)+"   "+getStr(selectAddress.mobile));
        String province = selectAddress.province;//省份
        String city = selectAddress.city;//城市
        String area = selectAddress.area;//区
        String detailed = selectAddress.detailed;//详细
        // The parts are joined with no separator, in the order province, city, area, detail.
        text_address.setText(getStr(province)+getStr(city)+getStr(area)+getStr(detailed));
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_confirm_exchange;
    }

}
