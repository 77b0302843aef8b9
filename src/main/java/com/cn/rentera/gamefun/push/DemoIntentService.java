package com.cn.rentera.gamefun.push;

import android.app.IntentService;
import android.content.Intent;

import com.cn.rentera.gamefun.ui.page.StartActivity;

/**
 * Receives the push SDK's messages. A tapped notification carries type (0 notices, 1 a contest,
 * 2 mall orders), data and id; the app starts with them, and StartActivity opens the page.
 */
public class DemoIntentService extends IntentService {

    public DemoIntentService() {
        super("DemoIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Intent start = new Intent(this, StartActivity.class);
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start.putExtra("type", intent.getIntExtra("type", -1));
        start.putExtra("data", intent.getStringExtra("data"));
        start.putExtra("id", intent.getStringExtra("id"));
        startActivity(start);
    }
}
