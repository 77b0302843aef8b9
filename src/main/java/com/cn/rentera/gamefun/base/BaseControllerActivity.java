package com.cn.rentera.gamefun.base;

import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of the app's activities: shows layoutId(), then runs InitView().
 */
public abstract class BaseControllerActivity extends RxAppCompatActivity {

    public abstract int layoutId();

    public abstract void InitView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        InitView();
    }
}
