/*
 * Popup with four mutually exclusive status options and reset and submit buttons, where the public
 * state field holds -1, 0, 1 or 2 for text_1 to text_4. initView highlights the option that
 * matches state, the shared listener moves the selection, reset returns state to -1, and submit
 * passes state to the ViewClick before closing. Because state lives on the instance, reopening the
 * same object restores the previous choice. The two cancel views only close the popup and report
 * nothing.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.widget.PopupWindowView;

public class SelectGameStatusPop {

    private Context mContext;
    private View view;
    /**
     * Mapping is -1 to text_1, 0 to text_2, 1 to text_3 and 2 to text_4; any other value leaves no
     * option highlighted when the popup opens.
     */
    public int state = -1;//选中的游戏状态，-1为默认

    private TextView text_1;
    private TextView text_2;
    private TextView text_3;
    private TextView text_4;

    private PopupWindowView.Builder builder;

    public View show(Context context, View showView, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_select_game_status);
        builder.setAttrs(true, true);
        builder.viewBottom = true;
        builder.show(true, showView);
        view = builder.getView();
        initView();
        return view;
    }

    private void initView() {
        text_1 = view.findViewById(R.id.text_1);
        text_2 = view.findViewById(R.id.text_2);
        text_3 = view.findViewById(R.id.text_3);
        text_4 = view.findViewById(R.id.text_4);

        View view_cancel = view.findViewById(R.id.view_cancel);
        view_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        View view_cancel_1 = view.findViewById(R.id.view_cancel_1);
        view_cancel_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        TextView text_reset = view.findViewById(R.id.text_reset);
        TextView text_submit = view.findViewById(R.id.text_submit);
        text_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset sets state to -1 and clears all four highlights, without closing or
                // notifying; text_1 is highlighted for -1 only when the popup is next opened.
                state = -1;
                text_1.setSelected(false);
                text_2.setSelected(false);
                text_3.setSelected(false);
                text_4.setSelected(false);
            }
        });
        text_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit reports whatever state holds even if no option was tapped, for example -1
                // on a fresh instance; the popup closes whether or not a callback is set.
                if (viewClick != null) {
                    viewClick.onViewClick(v, state);
                }
                builder.dismiss();
            }
        });

        switch (state) {
            case -1:
                text_1.setSelected(true);
                break;
            case 0:
                text_2.setSelected(true);
                break;
            case 1:
                text_3.setSelected(true);
                break;
            case 2:
                text_4.setSelected(true);
                break;
        }

        // One listener serves all four options.
        text_1.setOnClickListener(listener);
        text_2.setOnClickListener(listener);
        text_3.setOnClickListener(listener);
        text_4.setOnClickListener(listener);

    }

    /**
     * Clears every highlight and then marks only the tapped view, which keeps exactly one of the
     * four selected after any tap. Ids outside the four leave state unchanged with nothing
     * highlighted.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            text_1.setSelected(false);
            text_2.setSelected(false);
            text_3.setSelected(false);
            text_4.setSelected(false);
            switch (v.getId()) {
                case R.id.text_1:
                    state = -1;
                    text_1.setSelected(true);
                    break;
                case R.id.text_2:
                    state = 0;
                    text_2.setSelected(true);
                    break;
                case R.id.text_3:
                    state = 1;
                    text_3.setSelected(true);
                    break;
                case R.id.text_4:
                    state = 2;
                    text_4.setSelected(true);
                    break;
            }
        }
    };


    public interface ViewClick {
        void onViewClick(View v, int state);
    }

    private ViewClick viewClick;

}
