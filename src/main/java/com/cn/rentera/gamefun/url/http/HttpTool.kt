/*
 * Creates per-area API tools that share one Retrofit base URL and sends every request through
 * doPost, which passes it to RetrofitTool.POST along with the owning screen's lifecycle provider.
 * Each constructor takes an activity or a fragment plus a result listener, stores them, and then
 * writes the current account token into the header map held by RetrofitFactory. Each getX method
 * fetches a Retrofit service for BaseUrl and wraps it in a tool that holds this object as its
 * HttpRequestListener, so the tool's calls come back here to be posted.
 */
package com.cn.rentera.gamefun.url.http

import android.app.Activity
import android.support.v4.app.FragmentActivity

import com.cn.rentera.gamefun.bean.Account
import com.cn.rentera.gamefun.url.api.commodity.CommodityInterface
import com.cn.rentera.gamefun.url.api.commodity.CommodityTool
import com.cn.rentera.gamefun.url.api.event.EventInterface
import com.cn.rentera.gamefun.url.api.event.EventTool
import com.cn.rentera.gamefun.url.api.friend.FriendInterface
import com.cn.rentera.gamefun.url.api.friend.FriendTool
import com.cn.rentera.gamefun.url.api.game.GameInterface
import com.cn.rentera.gamefun.url.api.game.GameTool
import com.cn.rentera.gamefun.url.api.mine.MineInterface
import com.cn.rentera.gamefun.url.api.mine.MineTool
import com.cn.rentera.gamefun.url.inter.AccountInterface
import com.cn.rentera.gamefun.url.listener.HttpRequestListener
import com.cn.rentera.gamefun.url.listener.HttpResultRequestListner
import com.cn.rentera.gamefun.url.tool.AccountTool
import com.cn.ql.frame.net.HttpResultListener
import com.cn.ql.frame.net.RetrofitFactory
import com.cn.ql.frame.net.RetrofitTool
import com.google.gson.JsonElement
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.trello.rxlifecycle2.components.support.RxFragment

import io.reactivex.Observable

/**
 * @fileName: HttpTool
 * @ReadMe: Http 请求工具类
 */

class HttpTool : HttpRequestListener {
    private lateinit var bean: ApiBean
    private lateinit var rxLifecycle: LifecycleProvider<*>
    private lateinit var listener: HttpResultListener

    /**
     * This is nullable because a fragment can return no activity. doPost casts it to Activity, so
     * it must be non-null by the time a request is posted.
     */
    private var activity: FragmentActivity? = null

    /**
     * These are mutable shared URLs. The getX methods read BaseUrl each time they run, so a change
     * affects only the tools fetched after it.
     */
    companion object {
        var BaseUrl = "https://app.service.example/"
        var BaseUrl_Image = "http://oss.service.example/"
        var ShareUrl_Image = "https://app.service.example/#/"
    }

    constructor(rxLifecycle: RxAppCompatActivity, listener: HttpResultListener) {
        bean = ApiBean()
        this.rxLifecycle = rxLifecycle
        this.listener = listener
        activity = rxLifecycle

        addHeader()
    }

    constructor(rxLifecycle: RxFragment, listener: HttpResultListener) {
        bean = ApiBean()
        this.rxLifecycle = rxLifecycle
        this.listener = listener
        // The activity is read only once, here. If the fragment is not yet attached, activity
        // stays null for the life of this object.
        activity = rxLifecycle.activity

        addHeader()
    }

    /**
     * Stores the current account token under the key "token" in RetrofitFactory's header map. It
     * runs only from the constructors, so a later token change is picked up only when addHeader is
     * called again or a new HttpTool is built.
     */
    fun addHeader() {
        var token = Account.getInstance().token

        RetrofitFactory.header.put("token", token)
    }

    /**
     * The tool classes call this back. The lifecycle provider is passed with each request, and the
     * result listener is wrapped together with the activity in an HttpResultRequestListner.
     */
    override fun doPost(urlId: Int, observable: Observable<JsonElement>) {
        RetrofitTool.POST(urlId, observable, rxLifecycle,
                HttpResultRequestListner(activity as Activity, listener))
    }

    fun getAccount(): AccountTool {
        val mInterface = RetrofitFactory.getInstance(BaseUrl, AccountInterface::class.java)
        // The !! throws NullPointerException if RetrofitFactory returns no service. Passing this
        // makes every AccountTool call end up in doPost.
        return AccountTool(mInterface!!, this)
    }

    fun getGame(): GameTool {
        val mInterface = RetrofitFactory.getInstance(BaseUrl, GameInterface::class.java)
        return GameTool(mInterface!!, this)
    }

    fun getFriend(): FriendTool {
        val mInterface = RetrofitFactory.getInstance(BaseUrl, FriendInterface::class.java)
        return FriendTool(mInterface!!, this)
    }

    fun getEvent(): EventTool {
        val mInterface = RetrofitFactory.getInstance(BaseUrl, EventInterface::class.java)
        return EventTool(mInterface!!, this)
    }

    fun getCommodity(): CommodityTool {
        val mInterface = RetrofitFactory.getInstance(BaseUrl, CommodityInterface::class.java)
        return CommodityTool(mInterface!!, this)
    }

    fun getMine(): MineTool {
        val mInterface = RetrofitFactory.getInstance(BaseUrl, MineInterface::class.java)
        return MineTool(mInterface!!, this)
    }
}
