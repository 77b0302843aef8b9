/*
 * Lets the user change their nickname. A text watcher on the name field updates a length counter
 * and selects the submit button while the field is non-empty. A submit tap checks the text again
 * and sends it to the server. The reply comes back through onNetSuccess, which on success
 * broadcasts UpdateMineInfo, shows a toast and closes the page, and otherwise shows the server's
 * message.
 */
package com.cn.rentera.gamefun.ui.page.mine;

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
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

public class ChangeNameFgm extends BaseControllerFragment {
    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.edit_name)
    EditText    edit_name;
    @BindView(R.id.button_submit)
    Button      button_submit;
    @BindView(R.id.text_number)
    TextView    text_number;

    /**
     * Only afterTextChanged acts, so the counter and the button follow each edit once it has been
     * applied.
     */
    TextWatcher textWatcher=new TextWatcher() {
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

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("修改昵称","",true);

        initEt();
    }

    private void initEt(){
        // Attached in InitView, so the counter shows nothing new until the first edit.
        edit_name.addTextChangedListener(textWatcher);
    }

    private void showButton(){
        String string = getText(edit_name);

        int length = string.length();
        // For example, four characters show "4/10".
        text_number.setText(length+"/10");

        if (StringUtils.isEmpty(string)){
            button_submit.setSelected(false);
        }else {
            button_submit.setSelected(true);
        }
    }

    @OnClick(R.id.button_submit)
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                updateName();
                break;
        }
    }

    @Override
    public void InitLoad() {
        // Nothing is loaded from the server when the page opens.
        super.InitLoad();
    }

    private void updateName() {
        String string = getText(edit_name);
        // The button's selected state does not block taps, so the empty check is repeated here.
        if (StringUtils.isEmpty(string)){
            showToast("请先输入修改的昵称");
            return;
        }

        // The reply arrives in onNetSuccess as updateName.
        getHttpTool().getMine().updateName(string);
    }


    /**
     * 网络请求回调
     */
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean,
                             boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            case UrlId.updateName:
                if (success){
                    // Other pages are told to refresh the profile before this one closes.
                    EventTool.getInstance().send(EventType.UpdateMineInfo);
                    showToast("修改成功");
                    finish();
                }else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_change_name;
    }
}
