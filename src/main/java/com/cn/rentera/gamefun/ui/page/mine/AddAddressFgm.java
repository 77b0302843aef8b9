/*
 * Form page for creating a delivery address, or for editing one passed in as JSON. InitData
 * decides the mode from the bundle and pre-fills the fields in edit mode, so the views must
 * already be bound when it runs. A shared text watcher and the area picker re-run showButton,
 * which marks the submit button selected only when name, phone, area and detail are all present.
 * Submitting re-checks the same fields, adds a phone format check, and sends either a save or an
 * update request depending on the mode. A successful reply broadcasts UpdateAddress and closes the
 * page.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Address;
import com.cn.rentera.gamefun.bean.address.City;
import com.cn.rentera.gamefun.bean.address.County;
import com.cn.rentera.gamefun.bean.address.Province;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.dialog.SelectAreaPop;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.gamefun.utils.address.AddressUtils;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AddAddressFgm extends BaseControllerFragment {
    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;

    @BindView(R.id.text_address)
    TextView text_address;

    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_detailed)
    EditText edit_detailed;

    @BindView(R.id.button_submit)
    Button button_submit;

    /**
     * One watcher is attached to all three edit fields, and only afterTextChanged does any work.
     * Every keystroke therefore re-evaluates the button state.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            showButton();
        }
    };

    /**
     * 0 means a new address and 1 means editing. addressId is only used for the update request in
     * mode 1.
     */
    private int type = 0;
    private int addressId;
    /**
     * Area names come from the edited address or from the area picker. They are sent as the
     * province, city and area of the request.
     */
    private String provinceText, cityText, countyText;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // getInt returns 0 when the key is absent, so a bundle without "type" opens the page in
        // new-address mode.
        type = bundle.getInt("type");
        if (type == 1) {
            String data = bundle.getString("data");
            // Missing or unparsable data drops back to new-address mode. Submitting then creates
            // an address instead of updating one with an unset id.
            if (StringUtils.isEmpty(data)) {
                type = 0;
                return;
            }
            Address bean = getBean(data, Address.class);
            if (bean == null) {
                type = 0;
                return;
            }
            addressId = bean.id;
            edit_name.setText(getStr(bean.name));
            edit_phone.setText(getStr(bean.mobile));

            provinceText = bean.province;
            cityText = bean.city;
            countyText = bean.area;
            String detailed = bean.detailed;

            // The three area parts are joined with single spaces. For example "Guangdong",
            // "Shenzhen" and "Nanshan" give "Guangdong Shenzhen Nanshan".
            text_address.setText(getStr(provinceText) + " " + getStr(cityText) + " " + getStr(countyText));
            edit_detailed.setText(getStr(detailed));
        }
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("新增收货地址", "", true);
        // In edit mode the title set just above is replaced, and the submit label changes.
        if (type == 1) {
            setTitle("编辑收货地址", "", true);
            button_submit.setText("确认");
        }
        initEt();
    }

    private void initEt() {
        edit_name.addTextChangedListener(textWatcher);
        edit_phone.addTextChangedListener(textWatcher);
        edit_detailed.addTextChangedListener(textWatcher);
        // Runs once without any typing, so pre-filled edit-mode values light the button
        // immediately.
        showButton();
    }

    private void showButton() {
        // Starts unselected so that each early return leaves the button off. Only when all four
        // checks pass is it set back to selected. Selection is only visual, and the button still
        // receives clicks.
        button_submit.setSelected(false);
        String name = getText(edit_name);
        String phone = getText(edit_phone);
        String detail = getText(edit_detailed);
        if (StringUtils.isEmpty(name)) {
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        // countyText is the last level of the area choice, so it stands for "an area has been
        // picked".
        if (StringUtils.isEmpty(countyText)) {
            return;
        }
        if (StringUtils.isEmpty(detail)) {
            return;
        }
        button_submit.setSelected(true);
    }

    @OnClick({R.id.linear_area, R.id.button_submit})
    public void ViewClick(View view) {
        // The keyboard is hidden before either the picker opens or the form is submitted.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.linear_area:
                // When the area data cannot be loaded, a toast is shown and no picker opens.
                ArrayList<Province> addressList = AddressUtils.getAddressData(act);
                if (addressList == null) {
                    showToast("地址信息加载异常");
                    return;
                }
                SelectAreaPop pop = new SelectAreaPop();
                pop.addressList = addressList;
                pop.show(act, view, new SelectAreaPop.ViewClick() {
                    @Override
                    public void onViewClick(View view, Province province, City city, County county) {
                        // The picked names replace the stored ones before showButton runs, so the
                        // button reflects the new area.
                        provinceText = province.areaName;
                        cityText = city.areaName;
                        countyText = county.areaName;
                        showButton();
                        text_address.setText(provinceText + " " + cityText + " " + countyText);
                    }
                });
                break;
            case R.id.button_submit:
                addressSave();
                break;
        }
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void addressSave() {
        String name = getText(edit_name);
        String phone = getText(edit_phone);
        String detail = getText(edit_detailed);
        if (StringUtils.isEmpty(name)) {
            showToast("请填写收件人姓名");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            showToast("请填写收件人手机号码");
            return;
        }
        // A non-empty phone must also pass isChinaMobile. The live button check does not test
        // this, so a selected button can still be refused here.
        if (!StringUtils.isChinaMobile(phone)) {
            showToast("请检查输入的手机号码");
            return;
        }
        if (StringUtils.isEmpty(countyText)) {
            showToast("请选择所在地区");
            return;
        }
        if (StringUtils.isEmpty(detail)) {
            showToast("请填写收件地址和备注信息");
            return;
        }
        if (type == 0) {
            // The reply comes back as addressSave for a new address and addressUpdate for an
            // update.
            getHttpTool().getCommodity().addressSave(name, phone, provinceText, cityText, countyText, detail);
        } else {
            getHttpTool().getCommodity().addressUpdate(addressId, name, phone, provinceText, cityText, countyText, detail);
        }
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // Both successful replies broadcast UpdateAddress, which AddressFgm listens for to reload
        // its list, and then close this page.
        if (urlId == UrlId.addressSave) {
            if (success) {
                showToast("新增成功");
                EventTool.getInstance().send(EventType.UpdateAddress);
                finish();
            } else {
                showToast(baseBean.msg);
            }
        } else if (urlId == UrlId.addressUpdate) {
            if (success) {
                showToast("修改成功");
                EventTool.getInstance().send(EventType.UpdateAddress);
                finish();
            } else {
                showToast(baseBean.msg);
            }
        }
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_add_address;
    }
}
