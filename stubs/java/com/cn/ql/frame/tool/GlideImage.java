/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. Image loading through Glide. */
package com.cn.ql.frame.tool;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideImage {

    public static final GlideImage INSTANCE = new GlideImage();

    public void loadImage(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    public void loadCircleImage(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, new RequestOptions().placeholder(placeholder).error(placeholder).circleCrop());
    }

    private void load(Context context, String url, ImageView view, RequestOptions options) {
        Object model = url == null || url.isEmpty() || url.endsWith("null") ? null : url;
        Glide.with(context).load(model).apply(options).into(view);
    }
}
