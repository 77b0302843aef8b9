/*
 * Splash screen that starts the push service, waits two seconds and then routes the user. InitView
 * creates the SaveTool, starts the timer and registers push using meta-data from the app manifest.
 * When the timer ends, to() restores the saved account and opens the main page. It then opens one
 * more page if the launching Intent's extras name one, and finishes the splash. onDestroy cancels
 * the timer, so leaving early skips the routing.
 */
package com.cn.rentera.gamefun.ui.page;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerActivity;
import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.push.DemoIntentService;
import com.cn.rentera.gamefun.push.DemoPushService;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.page.main.MainFgm;
import com.cn.ql.frame.mgr.AppManager;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.tool.gson.GsonTool;
import com.cn.ql.frame.utils.StringUtils;
import com.igexin.sdk.PushManager;

public class StartActivity extends BaseControllerActivity {

    /**
     * Filled in parseManifests from the PUSH_APPID, PUSH_APPSECRET and PUSH_APPKEY meta-data; they
     * stay empty strings if the meta-data block is absent or the lookup throws, and a missing key
     * gives null.
     */
    private String appkey = "";
    private String appsecret = "";
    private String appid = "";

    private SaveTool saveTool;
    private CountDownTimer timer;

    @Override
    public void InitView() {
        // saveTool has to exist before the timer fires, because to() reads the stored user through
        // it.
        saveTool = new SaveTool(this);
        initTimer();
        parseManifests();
    }

    private void parseManifests() {
        String packageName = getApplicationContext().getPackageName();
        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is required for appInfo.metaData to be filled in; if the lookup fails,
            // the error is printed and push setup below still runs.
            appInfo = this.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                appid = appInfo.metaData.getString("PUSH_APPID");
                appsecret = appInfo.metaData.getString("PUSH_APPSECRET");
                appkey = appInfo.metaData.getString("PUSH_APPKEY");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Push starts after the meta-data read whether or not that read worked, and it uses the
        // application context, so the services are not tied to this Activity.
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
    }

    private void initTimer() {
        // Runs once: 2000 ms total with 1000 ms ticks, and only onFinish does any work. Leaving
        // the splash first cancels it in onDestroy.
        timer = new CountDownTimer(2000L, 1000L) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                to();
            }
        };
        timer.start();
    }

    private void to() {

        saveTool.getVersion();
        SystemTool.INSTANCE.getLocalVersion(this);
        // Restores the signed-in account: saved JSON is parsed into Account and installed as the
        // shared instance; empty JSON or a null parse result leaves Account unchanged.
        String json = saveTool.getUser();
        if (!StringUtils.isEmpty(json)) {
            Account bean = GsonTool.INSTANCE.getBean(json, Account.class);
            if (bean != null) {
                Account.setInstance(bean);
            }
        }
        // Main is always started first; any page chosen by the extras below is started after it.
        toMain();

        Intent intent = getIntent();
        // Nothing more opens unless data is non-empty. Type 0 opens Notification, 1 opens
        // EventDetails with id parsed as an int, and 2 opens MallConsumption; a missing type (-1)
        // or any other value opens nothing more.
        int type = intent.getIntExtra("type", -1);
        String data = intent.getStringExtra("data");
        String id = intent.getStringExtra("id");
        if (!StringUtils.isEmpty(data)) {
            switch (type) {
                case 0:
                    StartTool.INSTANCE.start(this, PageEnum.Notification);
                    break;
                case 1:
                    try {
                        Bundle bundle = new Bundle();
                        // A null or non-numeric id throws here; the catch prints it and skips
                        // EventDetails, leaving only Main.
                        bundle.putInt("id", Integer.parseInt(id));
                        StartTool.INSTANCE.start(this, PageEnum.EventDetails, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    StartTool.INSTANCE.start(this, PageEnum.MallConsumption);
                    break;
                default:
                    break;
            }
        }
        // The splash finishes on every path once routing is done, so Back from the new pages does
        // not return to it.
        finish();
    }

    private void toMain() {
        AppManager.getAppManager().finishActivityFragment(MainFgm.class);
        StartTool.INSTANCE.start(this, PageEnum.Main);
    }

    @Override
    protected void onDestroy() {
        // The timer is created in InitView; cancelling it here stops onFinish from routing after
        // the splash is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_start;
    }
}
