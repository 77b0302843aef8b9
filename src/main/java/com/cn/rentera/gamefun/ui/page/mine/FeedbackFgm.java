/*
 * Collects a feedback text and a contact (phone or WeChat) and submits them. Each edit to either
 * field reruns showButton, which updates the character counter and marks the submit button
 * selected only when both fields are non-empty. A click on submit checks both fields again,
 * showing a toast that names the missing one, before sending opinionSubmit. The reply shows the
 * server message.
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
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

/**
 * describe:意见反馈
 */
public class FeedbackFgm extends BaseControllerFragment{

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.edit_contact)
    EditText edit_contact;
    @BindView(R.id.text_tip)
    TextView text_tip;
    @BindView(R.id.button_submit)
    Button button_submit;

    @Override
    public int layoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("意见反馈","",true);
        initEt();
    }

    private void initEt(){
        edit_content.addTextChangedListener(textWatcher);
        edit_contact.addTextChangedListener(textWatcher);
    }

    private void showButton(){
        // The button is first cleared and set again only after both checks pass, so any early
        // return leaves it unselected. Selection only changes its look: ViewClick does not check
        // it, which is why opinionSubmit repeats the checks.
        button_submit.setSelected(false);
        String content=getText(edit_content);
        String phone=getText(edit_contact);
        int length=0;
        if (!StringUtils.isEmpty(content)){
            length=content.length();
        }
        // Shows the current content length against 400. For example, 12 typed characters display
        // "12/400", and an empty field shows "0/400". Nothing here limits the input length.
        text_tip.setText(length+"/400");
        if (StringUtils.isEmpty(content)){
            return;
        }
        if (StringUtils.isEmpty(phone)){
            return;
        }
        button_submit.setSelected(true);
    }

    @OnClick({R.id.button_submit})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.button_submit:{
                opinionSubmit();
                break;
            }
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

    }

    private void opinionSubmit(){
        String content=getText(edit_content);
        String phone=getText(edit_contact);
        if (StringUtils.isEmpty(content)){
            showToast("请先输入您所遇到的问题");
            return;
        }
        if (StringUtils.isEmpty(phone)){
            showToast("请先输入您的手机号码或微信号码");
            return;
        }
        // The reply is handled in onNetSuccess under UrlId.opinionSubmit.
        getHttpTool().getMine().opinionSubmit(content,phone);
    }

    //网络请求结束
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json,
                             @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId){
            case UrlId.opinionSubmit:{
                showToast(baseBean.msg);
                // The message is shown either way. The page closes only on success.
                if (success){
                    finish();
                }
                break;
            }
        }
    }

    /**
     * One watcher is shared by both fields. Only afterTextChanged does any work, so every edit to
     * either field recomputes the button state from both fields.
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
}
