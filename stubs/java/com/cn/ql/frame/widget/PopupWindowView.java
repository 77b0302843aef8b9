/*
 * Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves.
 * A popup around a layout: dropped below the anchor (viewBottom) or at the bottom of the screen.
 */
package com.cn.ql.frame.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowView {

    public static class Builder {
        public boolean viewBottom = false;
        private final PopupWindow popup;
        private final View view;

        public Builder(Context context, int layoutRes) {
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        public Builder setStyle(int animationStyle) {
            popup.setAnimationStyle(animationStyle);
            return this;
        }

        /** @param focusable whether the popup takes focus; @param outsideTouchable whether an outside touch closes it */
        public Builder setAttrs(boolean focusable, boolean outsideTouchable) {
            popup.setFocusable(focusable);
            popup.setOutsideTouchable(outsideTouchable);
            return this;
        }

        /** @param fill whether the popup takes the height below the anchor (or the whole screen) */
        public Builder show(boolean fill, View anchor) {
            if (fill) {
                popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
            if (viewBottom) {
                popup.showAsDropDown(anchor);
            } else {
                popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
            return this;
        }

        public View getView() {
            return view;
        }

        public void dismiss() {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }
    }
}
