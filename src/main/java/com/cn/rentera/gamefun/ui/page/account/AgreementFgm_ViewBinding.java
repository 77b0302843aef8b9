/*
 * Binds AgreementFgm's web_view to the inflated layout and clears it again on unbind.
 */
package com.cn.rentera.gamefun.ui.page.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class AgreementFgm_ViewBinding implements Unbinder {
    private AgreementFgm target;

    @UiThread
    public AgreementFgm_ViewBinding(AgreementFgm target, View source) {
        this.target = target;

        // Fails with the quoted field description if R.id.web_view is missing or is not a WebView.
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementFgm target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_view = null;
    }
}
