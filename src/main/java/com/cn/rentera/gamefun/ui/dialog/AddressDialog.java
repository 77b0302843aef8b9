/*
 * A read-only dialog that shows an order's name, phone and address, with a single close button.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.MallConsumption;

/**
 * Where a mall order is delivered.
 */
public class AddressDialog extends BaseDialog {

    /**
     * Must be set before show, because InitView reads its fields without a null check.
     */
    public MallConsumption mallConsumption;

    @Override
    protected int layoutId() {
        return R.layout.d_tip;
    }

    @Override
    protected void InitView() {
        ((TextView) view.findViewById(R.id.text_title)).setText("收货信息");
        ((TextView) view.findViewById(R.id.text_content)).setText(mallConsumption.name + "  " + mallConsumption.mobile
                + "\n" + mallConsumption.address);
        // The tip layout has two buttons. Hiding btn1 leaves btn2 as the only button, alongside
        // back or a touch outside.
        view.findViewById(R.id.btn1).setVisibility(View.GONE);
        Button btn2 = view.findViewById(R.id.btn2);
        btn2.setText("关闭");
        btn2.setOnClickListener(v -> dismiss());
    }
}
