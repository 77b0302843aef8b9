/*
 * A single host activity for every PageEnum page. InitView reads the page name from the intent,
 * registers with AppManager, and adds a fresh fragment of the page's class with the intent's
 * extras as its arguments. Back presses and activity results are then forwarded to that fragment.
 */
package com.cn.rentera.gamefun.ui.controller;

import android.content.Intent;
import android.os.Bundle;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerActivity;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.ql.frame.mgr.AppManager;

/**
 * Hosts the page that StartTool names; the intent's extras are the page's Bundle.
 */
public class PageActivity extends BaseControllerActivity {
    public static final String PAGE = "page_enum";

    private BaseControllerFragment fragment;

    @Override
    public int layoutId() {
        return R.layout.activity_page;
    }

    @Override
    public void InitView() {
        // The intent needs the exact constant name under PAGE; a missing or unknown name makes
        // valueOf throw.
        PageEnum page = PageEnum.valueOf(getIntent().getStringExtra(PAGE));
        AppManager.getAppManager().addActivity(this, page.page);
        fragment = (BaseControllerFragment) getSupportFragmentManager().findFragmentById(R.id.frame_page);
        // After recreation the fragment manager has already restored the fragment. A new one is
        // made only when none is found, which avoids adding a second copy.
        if (fragment == null) {
            try {
                // newInstance needs the page class to have a public no-argument constructor.
                fragment = page.page.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            Bundle extras = getIntent().getExtras();
            // The whole extras bundle, including the PAGE entry, becomes the fragment's arguments.
            fragment.setArguments(extras == null ? new Bundle() : extras);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_page, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the back press first. Only a false answer, or having no fragment, lets
        // the activity handle it.
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from AppManager, pairing with the addActivity call in InitView.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
