/*
 * Serves as the abstract base for the app's fragments: it wires one HttpTool to a shared result
 * listener, shows a loading overlay around each request and finishes pull-to-refresh when a
 * request ends. Init creates the HttpTool before InitLoad runs, so httpTool is already set inside
 * InitLoad. Each successful response is first parsed as BaseBean. Code 2 opens the re-login
 * dialog, gameGetUrl responses are handled here by opening a web page, and all other responses
 * reach onNetSuccess. The title, refresh and loading helpers rely on fixed view ids in the
 * fragment or activity layout.
 */
package com.cn.rentera.gamefun.base

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cn.rentera.gamefun.R
import com.cn.rentera.gamefun.bean.Account
import com.cn.rentera.gamefun.bean.base.BaseBean
import com.cn.rentera.gamefun.bean.base.DataBean
import com.cn.rentera.gamefun.tool.SaveTool
import com.cn.rentera.gamefun.ui.controller.PageEnum
import com.cn.rentera.gamefun.ui.controller.StartTool
import com.cn.rentera.gamefun.ui.dialog.TipOtherLoginDialog
import com.cn.rentera.gamefun.ui.page.main.MainFgm
import com.cn.rentera.gamefun.url.api.UrlId
import com.cn.rentera.gamefun.url.http.HttpTool
import com.cn.ql.frame.base.BaseFragment
import com.cn.ql.frame.mgr.AppManager
import com.cn.ql.frame.net.HttpResultListener
import com.cn.ql.frame.tool.BarTool
import com.cn.ql.frame.tool.gson.GsonTool
import com.cn.ql.frame.tool.refresh.RefreshLoadListener
import com.cn.ql.frame.tool.refresh.RefreshLoadTool
import com.cn.ql.frame.utils.StringUtils
import com.google.gson.JsonElement
import com.kwai.monitor.log.TurboAgent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

abstract class BaseControllerFragment : BaseFragment() {

    /**
     * Cached by showLoading from the activity layout; hideLoading only acts once showLoading has
     * found it, so hiding before any show does nothing.
     */
    var loading: ConstraintLayout? = null

    var httpTool: HttpTool? = null
    /**
     * Set by InitRefreshLayout or lazily by refresh/load; finishRefresh finishes both this field
     * and the view found by id, which may be the same layout twice.
     */
    open var refresh_layout: SmartRefreshLayout? = null

    /**
     * InitHttp runs first so that httpTool is non-null by the time InitLoad executes.
     */
    override fun Init() {
        InitHttp()
        InitLoad()
    }

    open fun InitLoad() {

    }

    /***
     * 刷新加载
     *
     * **/
    open fun finishRefresh() {
        if (refresh_layout != null) {
            RefreshLoadTool.finishRefreshAndLoad(refresh_layout)
        }
        // The cast is to a nullable type, so a layout without R.id.refresh_layout simply skips
        // this step.
        val view = view.findViewById(R.id.refresh_layout) as SmartRefreshLayout?
        if (view != null) {
            RefreshLoadTool.finishRefreshAndLoad(view)
        }

    }

    open fun InitRefreshLayout() {
        InitRefreshLayout(true)
    }

    /**
     * The load flag is handed to RefreshLoadTool; both gestures forward the stored layout to
     * refresh or load, which subclasses override to fetch data.
     */
    open fun InitRefreshLayout(load: Boolean) {
        val view = view.findViewById(R.id.refresh_layout) as SmartRefreshLayout?
        if (view != null) {
            refresh_layout = view
            if (refresh_layout != null) {
                RefreshLoadTool.InitRefreshLoad(refresh_layout, load, object : RefreshLoadListener {
                    override fun onRefresh(refreshlayout: RefreshLayout?) {
                        refresh(refresh_layout)
                    }

                    override fun onLoadmore(refreshlayout: RefreshLayout?) {
                        load(refresh_layout)
                    }

                })
            }
        }


    }

    /*** 刷新 */
    open fun refresh(refreshlayout: SmartRefreshLayout?) {
        // The base version only remembers the layout when none is stored yet.
        if (this.refresh_layout == null) {
            this.refresh_layout = refreshlayout
        }
    }

    /** 加载更多 */
    open fun load(refreshlayout: SmartRefreshLayout?) {
        if (this.refresh_layout == null) {
            this.refresh_layout = refreshlayout
        }
    }

    /**
     * Pushes the view below the status bar by editing the existing params object; the cast must
     * match the parent's type, here a LinearLayout parent, or a ClassCastException is thrown.
     */
    open fun setTopLayout(layout_tab_top: LinearLayout) {
        val params = layout_tab_top.getLayoutParams() as LinearLayout.LayoutParams
        params.topMargin = BarTool.getStatusBarHeight(act)
    }

    /**
     * Same as setTopLayout, but for a LinearLayout whose parent is a FrameLayout.
     */
    open fun setTopLayoutFrameLayout(layout_tab_top: LinearLayout) {

        val params = layout_tab_top.getLayoutParams() as FrameLayout.LayoutParams
        params.topMargin = BarTool.getStatusBarHeight(act)
    }

    /**
     * Variant for a LinearLayout placed directly inside an AppBarLayout.
     */
    open fun setTopFrameLayout(layout_tab_top: LinearLayout) {
        val params = layout_tab_top.getLayoutParams() as AppBarLayout.LayoutParams
        params.topMargin = BarTool.getStatusBarHeight(act)
    }

    /**
     * Variant for a FrameLayout whose parent is a LinearLayout.
     */
    open fun setTopLayout(layout_tab_top: FrameLayout) {
        val params = layout_tab_top.getLayoutParams() as LinearLayout.LayoutParams
        params.topMargin = BarTool.getStatusBarHeight(act)
    }

    open fun InitHttp() {
        httpTool = HttpTool(this, getHttpListener())
    }

    /**
     * InitHttp reads this once, so an override must return its listener before Init runs.
     */
    open fun getHttpListener(): HttpResultListener {
        return httpResultListener
    }

    /**
     * onStart shows loading, and onEnd finishes refresh and then hides loading; network errors and
     * exceptions are ignored at this level.
     */
    val httpResultListener =
        object : HttpResultListener {
            override fun onStart(urlId: Int) {
                onNetStart(urlId)
            }

            override fun onEnd(urlId: Int) {
                finishRefresh()
                onNetEnd(urlId)
            }

            override fun onNetWorkError(urlId: Int) {

            }

            override fun onError(urlId: Int, e: Throwable) {

            }

            override fun onSuccess(urlId: Int, value: JsonElement) {
                // BaseBean supplies the code and ok flag that both the session check and
                // onNetSuccess rely on.
                var baseBean: BaseBean =
                    GsonTool.getBean(value.toString(), BaseBean::class.java) as BaseBean
                // Code 2 means the session is no longer valid. Returning here means no subclass
                // ever receives such a response, including in the gameGetUrl branch.
                if (baseBean.code == 2) {
                    showOtherLogin()
                    return
                }
                // game URL request: open the returned link instead of passing it on
                if (urlId == UrlId.gameGetUrl) {
                    // Parsed with String as the child type, so data holds the game link; getBean
                    // returns null when parsing throws, which leads to the server error toast.
                    var backBean =
                        getBean(value.toString(), DataBean::class.java, String::class.java)
                    if (backBean == null) {
                        showToast("服务器异常")
                        return
                    }
                    if (backBean.data == null) {
                        showToast(backBean.msg)
                        return
                    }
                    var data = backBean.data as String

                    if (StringUtils.isEmpty(data)) {
                        showToast("游戏链接为空")
                        return
                    }
                    startUrl(data)
                    return
                }

                // Subclasses receive both the parsed element and the raw string, plus baseBean.ok
                // as the success flag.
                onNetSuccess(urlId, value, value.toString(), baseBean, baseBean.ok)


            }

        }

    /**
     * The message depends on the stored token: an empty token asks the user to log in, otherwise
     * it reports a login on another device. Dismissing the dialog calls showNoLogin.
     */
    fun showOtherLogin() {
        var dialog: TipOtherLoginDialog = TipOtherLoginDialog()
        if (StringUtils.isEmpty(Account.getInstance().token)) {
            dialog.text = "请登录"
        } else {
            dialog.text = "您的账户已在其他手机设备上登录，\n请重新登录"
        }

        dialog.btnText = "确认"
        dialog.show(getActivity())
        dialog.setViewClick(object : TipOtherLoginDialog.ViewClick {
            override fun onViewClick(v: View?) {

            }

            override fun dismiss() {
                showNoLogin()
            }
        })
    }

    /**
     * Returns null when there is no account or no userInfo; otherwise returns inviteToken as a
     * string.
     */
    fun getInviteToken(): String? {
        var acc: Account? = Account.getInstance()
        if (acc == null) {
            return null
        }
        if (acc!!.userInfo == null) {
            return null
        } else {
            return acc!!.userInfo.inviteToken.toString()
        }
    }

    /**
     * Clears the account before isShowNoLogin checks the login state.
     */
    open fun showNoLogin() {
        Account.setInstance(null)
        isShowNoLogin()

    }

    /**
     * Returns true when it has redirected to login, and false if the user is still logged in.
     */
    open fun isShowNoLogin(): Boolean {
        var acc = Account.getInstance()
        if (acc.isLogin()) {
            return false
        }
        showToast("需要登录")
        logoutToLogin()
        return true

    }

    open fun isLogin(): Boolean {
        var acc = Account.getInstance()
        return acc.isLogin()
    }

    /**
     * Empties the saved user and the account, asks AppManager to close activities tied to MainFgm,
     * then starts Main followed by Login so that Login ends up on top, and finally closes this
     * activity.
     */
    open fun logoutToLogin() {
        var save: SaveTool = SaveTool(act)
        save.putUser("")
        Account.setInstance(null)
        AppManager.getAppManager().finishActivityToFragment(MainFgm::class.java)
        AppManager.getAppManager().finishActivityFragment(MainFgm::class.java)
        StartTool.start(act, PageEnum.Main)
        StartTool.start(act, PageEnum.Login)
        finish()
    }

    open fun onNetStart(urlId: Int) {
        // these requests run without the loading view
        if (urlId != UrlId.friendPageChat
            && urlId != UrlId.friendSendChat
            && urlId != UrlId.monitorOnLine
        ) {
            showLoading()
        }
    }

    open fun onNetEnd(urlId: Int) {
        hideLoading()
    }

    open fun onNetSuccess(
        urlId: Int,
        jsonElement: JsonElement,
        json: String,
        baseBean: BaseBean,
        success: Boolean
    ) {

    }

    /**
     * Button and EditText are both TextView subclasses, so the first branch already covers them;
     * any other view yields an empty string, and the result is trimmed.
     */
    open fun getText(view: View): String {
        var str = ""
        if (view is TextView) {
            str = view.text.toString() + ""
        }
        if (view is EditText) {
            str = view.text.toString() + ""
        }

        if (view is Button) {
            str = view.text.toString() + ""
        }

        return str.trim()
    }

    /**
     * Passes Any as the child type with mode 0; unlike the three-argument overload, parse
     * exceptions are not caught here.
     */
    protected fun <T> getBean(json: String, cls: Class<T>): T? {
        return GsonTool.getGson(
            json, cls,
            Any::class.java, 0
        )
    }

    protected fun <T> getBean(json: String, parentClass: Class<T>, childClass: Class<*>): T? {
        try {
            return GsonTool.getGson(
                json, parentClass,
                childClass, 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Differs from the three-argument getBean only by passing 1 instead of 0, and it does not
     * catch exceptions.
     */
    protected fun <T> getListBean(json: String, parentClass: Class<T>, childClass: Class<*>): T? {
        return GsonTool.getGson(
            json, parentClass,
            childClass, 1
        )
    }

    protected fun <T> getList(json: String, parentClass: Class<T>): List<T> {
        return GsonTool.getList(json, parentClass)
    }

    protected fun toJson(cls: Any): String {
        return GsonTool.toJSONString(cls)
    }

    /**
     * Gives the view the status bar's height; color is used as a background resource id.
     */
    protected fun setShowTop(view: View, color: Int) {
        var params: ViewGroup.LayoutParams = view.layoutParams
        params.height = BarTool.getStatusBarHeight(getActivity()!!)
        view.layoutParams = params
        view.setBackgroundResource(color)
    }

    /**
     * Requires text_bar_title, text_title_right, frame_title_right and image_title_back in the
     * view. The right frame is hidden first and shown with a click handler only when right is
     * non-empty; back hides the keyboard and closes the activity.
     */
    protected fun setTitle(title: String, right: String, exit: Boolean) {
        getView()!!.findViewById<TextView>(R.id.text_bar_title).text = getStr(title, "")
        getView()!!.findViewById<TextView>(R.id.text_title_right).text = getStr(right, "")

        getView()!!.findViewById<FrameLayout>(R.id.frame_title_right).setVisibility(View.GONE)

        if (!TextUtils.isEmpty(right)) {
            getView()!!.findViewById<FrameLayout>(R.id.frame_title_right)
                .setVisibility(View.VISIBLE)

            getView()!!.findViewById<FrameLayout>(R.id.frame_title_right)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        onRightClick()
                    }
                })
        }
        if (exit) {
            getView()!!.findViewById<ImageView>(R.id.image_title_back).setVisibility(View.VISIBLE)
            getView()!!.findViewById<ImageView>(R.id.image_title_back)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        hideKeyboard()
                        finish()
                    }
                })
        } else {
            getView()!!.findViewById<ImageView>(R.id.image_title_back).setVisibility(View.GONE)
        }


    }

    /**
     * Here right is a drawable resource, and 0 keeps the right frame hidden; the back click
     * handler is attached even when the back icon is hidden.
     */
    protected fun setTitle(title: String, right: Int, exit: Boolean) {
        getView()!!.findViewById<TextView>(R.id.text_bar_title).text = getStr(title, "")
        getView()!!.findViewById<ImageView>(R.id.image_title_right).setImageResource(right)

        getView()!!.findViewById<FrameLayout>(R.id.frame_title_right).setVisibility(View.GONE)

        if (right != 0) {
            getView()!!.findViewById<FrameLayout>(R.id.frame_title_right)
                .setVisibility(View.VISIBLE)

            getView()!!.findViewById<FrameLayout>(R.id.frame_title_right)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        onRightClick()
                    }
                })
        }
        if (exit) {
            getView()!!.findViewById<ImageView>(R.id.image_title_back).setVisibility(View.VISIBLE)
        } else {
            getView()!!.findViewById<ImageView>(R.id.image_title_back).setVisibility(View.GONE)
        }

        getView()!!.findViewById<ImageView>(R.id.image_title_back)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    hideKeyboard()
                    finish()
                }
            })

    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    protected fun finish() {
        getActivity()!!.finish()
    }

    open fun getStr(str: String?): String {
        if (StringUtils.isEmpty(str)) {
            return ""
        } else {
            return str!!
        }
    }

    /**
     * Falls back to text for null or empty input, so getStr(null, "x") returns "x" and getStr("a",
     * "x") returns "a".
     */
    open fun getStr(string: String?, text: String): String {
        if (StringUtils.isEmpty(string)) {
            return text
        } else {
            return string!!
        }
    }

    open fun onRightClick() {

    }

    protected fun showLoading() {
        // Looked up in the activity's layout, so the overlay must be an include with id
        // include_loading in the host activity.
        loading = getActivity()!!.findViewById<ConstraintLayout>(R.id.include_loading)
        if (loading != null) {
            loading!!.setVisibility(View.VISIBLE)
        }
    }

    protected fun hideLoading() {
        if (loading != null) {
            loading!!.setVisibility(View.GONE)
        }
    }

    open fun toLogin() {

    }

    /**
     * True only when userInfo exists and has a non-empty birthDate.
     */
    open fun JudgeIdentity(): Boolean {
        var info = Account.getInstance().userInfo
        if (info == null || StringUtils.isEmpty(info.birthDate)) {
            return false
        } else {
            return true
        }

    }

    override fun onResume() {
        super.onResume()
        // Paired with onPagePause in onPause, so the tracker sees each visible period of the
        // fragment.
        TurboAgent.onPageResume()
    }

    override fun onStop() {
        super.onStop()
        // Hides the overlay in case a request has not ended before the fragment stops.
        hideLoading()

    }

    override fun onPause() {
        super.onPause()
        TurboAgent.onPagePause()

    }

    open fun onBackPressed(): Boolean {
        // The default reports the back press as not consumed.
        return false
    }


    open fun startUrl(url: String?) {
        // A user who is not logged in goes through the full logoutToLogin flow instead of opening
        // the page.
        if (!isLogin()) {
            logoutToLogin()
            return
        }
        if (StringUtils.isEmpty(url)) {
            showToast("游戏链接为空")
            return
        }
        var mBundle = Bundle()
        mBundle.putString("url", url!!)
        // The link reaches the X5Web page under the key "url".
        StartTool.start(act!!, PageEnum.X5Web, mBundle)
    }

    open fun gameGetUrl(gameId: Int) {
        // An id of 0 sends no request; the response comes back through onSuccess's gameGetUrl
        // branch, which calls startUrl.
        if (gameId == 0) {
            return
        }
        httpTool?.getGame()?.gameGetUrl(gameId)
    }


}
