/*
 * Shows the outcome of a recharge payment. The launching bundle's "type" picks a failure or
 * success title, icon and tip. Of the two buttons, one jumps back to the main page and the other
 * just closes this page. InitData must run before InitView, because the title and the icon both
 * read the stored type.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.page.main.MainFgm;
import com.cn.ql.frame.mgr.AppManager;

public class RechargePayResultFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text_tip)
    TextView text_tip;
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;

    /**
     * Only 1 means failure; every other value, including the 0 that getInt returns when the key is
     * absent, is treated as success.
     */
    private int type;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle(type==1?"支付失败":"支付成功","",true);

        showType(type);
    }

    private void showType(int type){
        int resId;
        String tip;
        if (type != 1) {
            resId = R.mipmap.zfcg_icon_succed_blue;
            tip = "支付成功";
        }else {
            resId = R.mipmap.zfsb_icon_fail_blue;
            tip = "支付失败";
        }
        image.setImageResource(resId);
        text_tip.setText(tip);
        // The button labels are the same in both outcomes; only the icon and the tip differ.
        text_1.setText("返回首页");
        text_2.setText("继续支付");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recharge_pay_result;
    }

    @OnClick({R.id.text_1,R.id.text_2})
    public void ViewClick(View v){
        switch (v.getId()){
            case R.id.text_1:
                // ToMainGame is sent before the activity stack is unwound to MainFgm, and then
                // this page closes itself.
                EventTool.getInstance().send(EventType.ToMainGame);
                AppManager.getAppManager().finishActivityToFragment(MainFgm.class);
                finish();
                break;
            case R.id.text_2:
                finish();
                break;
        }
    }
}
