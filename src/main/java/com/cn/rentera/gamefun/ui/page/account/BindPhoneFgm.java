/*
 * Binds a phone number to the account given by the auth type and union id in this fragment's
 * arguments, and shows the supplied avatar and nickname at the top. One text watcher on both input
 * fields marks the submit button selected only while the phone and the code are both non-empty.
 * Tapping the get-code text checks the phone and requests a code. A successful reply starts a
 * 60-second countdown, kept in a single timer field that is cancelled when replaced and on
 * destroy. Submitting checks both fields, URL-encodes the avatar and sends the bind request. A
 * successful bind reply is handled in onNetSuccess, which stores the returned account, starts the
 * Main page and closes this screen.
 */
package com.cn.rentera.gamefun.ui.page.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.page.main.MainFgm;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.mgr.AppManager;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.kwai.monitor.log.TurboAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.jetbrains.annotations.NotNull;

public class BindPhoneFgm extends BaseControllerFragment {


    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    @BindView(R.id.button_submit)
    Button button_submit;
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.text_nick_name)
    TextView text_nick_name;

    private Bundle bundle;
    /**
     * The default of 1 is overwritten in InitData, and Bundle.getInt gives 0 when the key is
     * absent.
     */
    private int authType = 1;
    private String unionId, nickName, image;
    private SaveTool saveTool;
    private CountDownTimer timer;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        this.bundle = bundle;
        authType = bundle.getInt("authType");
        unionId = bundle.getString("unionId");
        nickName = bundle.getString("nickName");
        image = bundle.getString("image");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void InitView() {
        setTitle("绑定手机", "绑定邮箱", true);
        // Created here and used in onNetSuccess to persist the account, so InitView must run
        // before a bind reply arrives.
        saveTool = new SaveTool(act);
        initEt();
        showInitData();
    }

    private void showInitData(){
        // Loads the avatar URL from the arguments into the header, showing the placeholder
        // drawable until it loads or if it fails.
        GlideImage.INSTANCE.loadImage(act,image,image_head,R.drawable.place_holder);
        text_nick_name.setText(getStr(nickName));
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        showToast("此功能维护中...");
    }

    /**
     * The binding class routes clicks on these three views here.
     */
    @OnClick({R.id.image_delete_phone, R.id.button_submit,  R.id.text_get_code})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_delete_phone:
                edit_phone.setText("");
                break;
            case R.id.button_submit:
                accountBindMobile();
                break;
            case R.id.text_get_code:
                getMobileCode();
                break;
        }
    }


    /**
     * One watcher is shared by both fields, and only afterTextChanged acts, re-evaluating the
     * submit state after every edit to either field.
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
    private void initEt(){
        edit_phone.addTextChangedListener(textWatcher);
        edit_code.addTextChangedListener(textWatcher);
    }
    private void showButton() {
        String phone = getText(edit_phone);
        String code = getText(edit_code);
        // This sets the selected state, not the enabled state, so the button stays clickable;
        // accountBindMobile repeats the emptiness checks itself. For example, a filled phone with
        // an empty code gives false.
        boolean select = !StringUtils.isEmpty(phone) &&
                !StringUtils.isEmpty(code);
        button_submit.setSelected(select);
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * 获取验证码
     */
    private void getMobileCode() {
        String phone = getText(edit_phone);
        // An empty phone is ignored silently, while a non-empty phone in the wrong format gets a
        // toast.
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        if (!StringUtils.isChinaMobile(phone)) {
            showToast("请检查输入的手机号码");
            return;
        }
        // The countdown does not start here: it starts only when onNetSuccess sees a successful
        // reply under UrlId.getMobileCode.
        getHttpTool().getAccount().getMobileCode(phone, 1);
    }
    /**
     * 账号绑定手机
     */
    private void accountBindMobile () {
        String phone = getText(edit_phone);
        String code = getText(edit_code);
        // Empty fields are dropped without feedback, and only then is the phone format checked.
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            return;
        }
        if (!StringUtils.isChinaMobile(phone)) {
            showToast("请检查输入的手机号码");
            return;
        }
        // 头像地址做 URL 编码后提交
        String encodedImage = image;
        // With no avatar, or if encoding throws, encodedImage keeps the raw value and is sent as is.
        try {
            if (image != null) encodedImage = URLEncoder.encode(image,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The result comes back through onNetSuccess under UrlId.accountBindMobile.
        getHttpTool().getAccount().accountBindMobile(authType,unionId,phone,code,nickName,encodedImage);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // Both branch on success: a code reply starts the countdown and a bind reply completes
        // the bind; otherwise only the server message is shown.
        switch (urlId) {
            case UrlId.getMobileCode:
                if (success) {
                    startTimer();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.accountBindMobile:
                if (success) {
                    showToast(baseBean.msg);
                    // The JSON is parsed as a DataBean whose data is an Account. If either the
                    // bean or its data is null, the screen closes after the success toast and
                    // saves nothing.
                    DataBean db = getBean(json, DataBean.class, Account.class);
                    if (db == null) {
                        finish();
                        break ;
                    }
                    Account a = (Account) db.data;
                    if (a == null) {
                        finish();
                        break ;
                    }
                    // The in-memory account is set first, then written as JSON through saveTool,
                    // so both agree before the Main page starts.
                    Account.setInstance(a);
                    saveTool.putUser(toJson(a));
                    //登录
                    Bundle b = new Bundle();
                    b.putInt("type" ,1);
                    StartTool.INSTANCE.start(act, PageEnum.Main,b);
                    TurboAgent.onRegister();
                    AppManager.getAppManager().finishActivityToFragment(MainFgm.class);
                    // This fragment closes itself after the Main page has been started.
                    finish();
                } else {
                    showToast(baseBean.msg);
                }
                break;

        }
    }

    /**
     * 开启倒计时
     */
    private void startTimer() {
        // A second code answer replaces the running countdown, so only one ever ticks.
        stopTimer();
        // The countdown lasts 60,000 ms with a tick every 1,000 ms. Each tick shows the whole
        // seconds left, so 59,400 ms remaining displays as 59s, and the text stays disabled until
        // onFinish.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                text_get_code.setEnabled(false);
                text_get_code.setSelected(true);
                text_get_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                text_get_code.setEnabled(true);
                text_get_code.setSelected(false);
                text_get_code.setText("获取验证码");
                // Clears the finished timer reference so the field is null between countdowns.
                stopTimer();
            }
        }.start();
    }

    /**
     * 取消倒计时
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so its callbacks stop touching this fragment's views after
        // destroy.
        stopTimer();
    }
}
