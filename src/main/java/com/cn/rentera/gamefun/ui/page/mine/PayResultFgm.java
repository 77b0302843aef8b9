/*
 * Shows the result of a payment: failure when the type argument is 1, success for any other value,
 * with the coin count from the arguments in the success text. InitData must run before InitView,
 * because the title and showType read the type and giveCoin fields it sets. One button sends a
 * ToMainGame event and returns toward MainFgm; the other only closes this page.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.page.main.MainFgm;
import com.cn.ql.frame.mgr.AppManager;

public class PayResultFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;

    @BindView(R.id.image_title_back)
    ImageView image_title_back;
    @BindView(R.id.text_bar_title)
    TextView text_bar_title;
    @BindView(R.id.linear_top_parent)
    LinearLayout linear_top_parent;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text_tip)
    TextView text_tip;
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;

    private int type;
    private int giveCoin;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 for a missing key, so a missing type shows the success layout
        // and a missing coin shows 0.
        type = bundle.getInt("type");
        giveCoin = bundle.getInt("coin");
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        image_title_back.setImageResource(R.mipmap.wdhy_nav_icon_back);
        text_bar_title.setTextColor(getResources().getColor(R.color.colorE0C7A8));
        text_tip.setTextColor(getResources().getColor(R.color.color666666));
        text_1.setTextColor(getResources().getColor(R.color.white));
        text_2.setTextColor(getResources().getColor(R.color.colorD6BEA2));
        text_1.setBackgroundResource(R.mipmap.zfcg_btn_gold);
        text_2.setBackgroundResource(R.mipmap.zfcg_btn_blue);
        // Only a type of 1 means failure. 0, 2 or any other value takes the success path, both
        // here and in showType.
        setTitle(type == 1 ? "支付失败" : "支付成功", "", true);

        showType(type);
    }

    private void showType(int type) {
        int res;
        String tip;
        String text;
        if (type == 1) {
            res = R.mipmap.zfsb_icon_fail;
            tip = "支付失败";
            text = "继续支付";
        } else {
            res = R.mipmap.zfcg_icon_succeed;
            // Example: a giveCoin of 30 puts 30 into the second line of the success text.
            tip = "支付成功\n已赠送您" + giveCoin + "门票";
            text = "我的会员";
        }
        image.setImageResource(res);
        text_tip.setText(tip);
        text_1.setText("返回首页");
        text_2.setText(text);
    }

    @OnClick({R.id.text_1, R.id.text_2})
    public void ViewClick(View view) {
        switch (view.getId()) {
            // text_1 is the return-to-home button for both results. It sends ToMainGame, calls
            // AppManager's finishActivityToFragment with MainFgm, and then finishes this page.
            case R.id.text_1:
                EventTool.getInstance().send(EventType.ToMainGame);
                AppManager.getAppManager().finishActivityToFragment(MainFgm.class);
                finish();
                break;
            // text_2 only closes this page, whichever label showType gave it.
            case R.id.text_2:
                finish();
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_pay_result;
    }
}
