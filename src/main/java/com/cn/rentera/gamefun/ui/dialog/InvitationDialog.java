/*
 * Shows a dialog with a 400 by 400 QR code generated from url, then about two seconds later hands
 * the llParentTop layout to the registered callback's showView. url must be set before show(),
 * since InitView encodes it once while building the view. show replaces any dialog this instance
 * already has open, and dismiss skips closing while the Activity is finishing.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.tool.ViewTool;
import com.cn.ql.frame.widget.DialogView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class InvitationDialog {

    private Context mContext;
    private View view;
    public String url;

    private DialogView.Builder builder;

    public View show(Context context) {
        mContext = context;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(context, R.layout.d_invitation);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

    public void dismiss() {
        //所在的Activity正在结束时直接返回
        if (mContext != null && mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (builder != null) {
            builder.dismiss();
            mContext = null;
        }
    }

    private void InitView() {

        ViewTool.InitView(mContext, view, R.id.llParent, 0);

        final LinearLayout llParent = view.findViewById(R.id.llParentTop);
        ImageView ivImage = view.findViewById(R.id.ivImage);

        showImage(ivImage, url);

        // The two-second wait runs on a new thread, so showView is invoked from that thread and
        // not from the UI thread; an interrupted sleep is only printed, and the callback still
        // fires.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (viewClick != null) {
                    viewClick.showView(llParent);
                }
            }
        }.start();

    }

    private void showImage(ImageView ivImage, String url) {
        // CodeUtils.createImage encodes the url string as a 400 by 400 pixel QR bitmap, with null
        // passed for the logo.
        Bitmap mBitmap = CodeUtils.createImage(url, 400, 400, null);
        ivImage.setImageBitmap(mBitmap);
    }

    public interface ViewClick {
        void onViewClick(View v);

        void showView(View v);
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

}
