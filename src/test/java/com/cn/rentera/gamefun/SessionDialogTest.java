package com.cn.rentera.gamefun;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cn.rentera.gamefun.ui.dialog.TipOtherLoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionDialogTest {

    @Test
    public void confirmingTheSessionDialogReportsItsDismissal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipOtherLoginDialog dialog = new TipOtherLoginDialog();
        dialog.text = "请登录";
        dialog.btnText = "确认";
        View view = dialog.show(activity);
        boolean[] dismissed = {false};
        dialog.setViewClick(new TipOtherLoginDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
            }

            @Override
            public void dismiss() {
                dismissed[0] = true;
            }
        });
        assertEquals("请登录", ((TextView) view.findViewById(R.id.text_content)).getText().toString());
        view.findViewById(R.id.btn2).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dismissed[0]);
    }
}
