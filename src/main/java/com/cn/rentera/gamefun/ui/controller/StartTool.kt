/*
 * Builds PageActivity intents for a PageEnum page and starts them, either plainly or for a result.
 */
package com.cn.rentera.gamefun.ui.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens a page in its own PageActivity; the Bundle reaches the page's InitData and the host's intent.
 */
object StartTool {

    fun start(context: Context, page: PageEnum) {
        start(context, page, Bundle())
    }

    fun start(context: Context, page: PageEnum, bundle: Bundle) {
        val intent = intent(context, page, bundle)
        // Starting an activity from a context that is not an Activity, such as an application or
        // service context, needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun start(activity: Activity, page: PageEnum, bundle: Bundle, requestCode: Int) {
        activity.startActivityForResult(intent(activity, page, bundle), requestCode)
    }

    private fun intent(context: Context, page: PageEnum, bundle: Bundle): Intent {
        // The page name is put after the bundle, so a PAGE key inside the bundle is overwritten
        // and does not win.
        return Intent(context, PageActivity::class.java)
            .putExtras(bundle)
            .putExtra(PageActivity.PAGE, page.name)
    }
}
