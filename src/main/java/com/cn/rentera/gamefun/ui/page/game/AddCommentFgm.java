/*
 * Collects text for either a review of a game or a reply to an existing comment, posts it and
 * closes when the server accepts it. InitData reads the mode and target id from the arguments, and
 * InitView relabels the form for replies and caps them at 100 characters. A text watcher keeps the
 * counter and the submit button's selected state in step with the input. A click picks the request
 * by mode, and onNetSuccess shows the server message; on success it broadcasts AddGameComment and
 * finishes.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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

/**
 * 评论 评价
 */
public class AddCommentFgm extends BaseControllerFragment {
    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.button_submit)
    Button button_submit;
    @BindView(R.id.text_size)
    TextView text_size;
    @BindView(R.id.text_tip)
    TextView text_tip;
    /**
     * Game id for a review, or comment id for a reply, sent unchanged with the request.
     */
    private int id;
    private int type;

    @Override
    public int layoutId() {
        return R.layout.fragment_add_comment;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 for a missing key, so callers that omit "type" get review mode.
        type = bundle.getInt("type");//是否是回复
        id = bundle.getInt("id");
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("评价", "", true);
        // Only type 1 gets the reply labels and a length filter here; other values keep the review
        // labels.
        if (type == 1) {
            setTitle("评论", "", true);
            text_tip.setText("评论内容");
            edit_text.setHint("请输入评论内容");
            text_size.setText("0/100");
            edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        }
        initEt();
    }

    private void initEt() {
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the counter tracks the text after the change; typing
                // "abc" in reply mode shows 3/100.
                int size = getText(edit_text).length();
                // Set first and overwritten for replies, so each mode shows its own maximum.
                text_size.setText(size + "/300");
                if (type == 1) {
                    text_size.setText(size + "/100");
                }
                // Selected only changes how the button looks, so it stays clickable when empty;
                // the empty checks in the save methods stop those clicks.
                button_submit.setSelected(size > 0);
            }
        });
    }

    @OnClick({R.id.button_submit})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                // 0 posts a review; any other value posts a reply to the comment id.
                if (type == 0) {
                    saveEvaluate();
                } else {
                    saveComment();
                }
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    //提交评价
    private void saveEvaluate() {
        String content = getText(edit_text);
        // Empty input stops here with a toast, so no request is sent.
        if (StringUtils.isEmpty(content)) {
            showToast("请先输入评价内容");
            return;
        }
        // The reply comes back through onNetSuccess under UrlId.saveEvaluate.
        getHttpTool().getGame().saveEvaluate(id, content);
    }

    //提交评论
    private void saveComment() {
        String content = getText(edit_text);
        if (StringUtils.isEmpty(content)) {
            showToast("请先输入评论内容");
            return;
        }
        getHttpTool().getGame().saveComment(id, content);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            case UrlId.saveEvaluate:
                showToast(baseBean.msg);
                if (success) {
                    // GameCommentFgm listens for this event and reloads its first page, so the new
                    // entry shows once this page closes.
                    EventTool.getInstance().send(EventType.AddGameComment);
                    finish();
                }
                break;
            case UrlId.saveComment:
                showToast(baseBean.msg);
                if (success) {
                    EventTool.getInstance().send(EventType.AddGameComment);
                    finish();
                }
                break;
        }
    }
}
