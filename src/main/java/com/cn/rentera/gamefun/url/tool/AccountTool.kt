/*
 * Turns account actions into requests. Each method asks the AccountInterface for an Observable and
 * passes it, tagged with the UrlId constant of the same name, to the listener's doPost. When
 * HttpTool builds this class, the listener is HttpTool itself, so posting and lifecycle binding
 * happen there. Every method returns this so calls can be chained, but each call posts its own
 * request at once.
 */
package com.cn.rentera.gamefun.url.tool

import com.cn.rentera.gamefun.url.api.UrlId
import com.cn.rentera.gamefun.url.inter.AccountInterface
import com.cn.rentera.gamefun.url.listener.HttpRequestListener
import com.google.gson.JsonElement

import io.reactivex.Observable

class AccountTool(accountInter: AccountInterface, listener: HttpRequestListener) {
    /**
     * Both fields are public and nullable, so they can be replaced or cleared after construction;
     * every method checks them before use.
     */
    var inter: AccountInterface? = accountInter
    var listener: HttpRequestListener? = listener

    fun getMobileCode(mobile: String,
                      type: Int): AccountTool {
        // If inter is null, observable stays null, so the observable!! below requires inter to be
        // set whenever listener is. If listener is null, the Observable is built but never handed
        // on, so no request is sent.
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            observable = inter!!.getMobileCode(mobile, type)
        }

        if (null != listener) {
            // The UrlId constant goes to doPost together with the observable, and each method
            // pairs its endpoint with the UrlId of the same name.
            listener!!.doPost(UrlId.getMobileCode, observable!!)
        }

        // Returns this for chaining. For example, getMobileCode(m, 1).loginByCode(m, c) calls
        // doPost twice, in that order.
        return this
    }

    fun getEmailCode(email: String,
                     type: Int): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            observable = inter!!.getEmailCode(email, type)
        }

        if (null != listener) {
            listener!!.doPost(UrlId.getEmailCode, observable!!)
        }

        return this
    }

    fun register(mobile: String,
                 code: String,
                 password: String): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            // Sent as form fields in a POST, unlike loginByCode below, which puts the mobile
            // number and code in the query string.
            observable = inter!!.register(mobile, code, password)
        }

        if (null != listener) {
            listener!!.doPost(UrlId.register, observable!!)
        }

        return this
    }

    fun loginByPwd(mobile: String, password: String): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            observable = inter!!.loginByPwd(mobile, password)
        }

        if (null != listener) {
            listener!!.doPost(UrlId.loginByPwd, observable!!)
        }

        return this
    }

    fun loginByCode(mobile: String, code: String): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            // This is a GET, so mobile and code end up in the request URL.
            observable = inter!!.loginByCode(mobile, code)
        }

        if (null != listener) {
            listener!!.doPost(UrlId.loginByCode, observable!!)
        }

        return this
    }

    fun loginByEmail(email: String, password: String): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            observable = inter!!.loginByEmail(email, password)
        }

        if (null != listener) {
            listener!!.doPost(UrlId.loginByEmail, observable!!)
        }

        return this
    }

    fun forgetPwdByMobile(mobile: String, code: String, password: String): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            observable = inter!!.forgetPwdByMobile(mobile, code, password)
        }

        if (null != listener) {
            listener!!.doPost(UrlId.forgetPwdByMobile, observable!!)
        }

        return this
    }

    fun forgetPwdByEmail(email: String, code: String, password: String): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            observable = inter!!.forgetPwdByEmail(email, code, password)
        }

        if (null != listener) {
            listener!!.doPost(UrlId.forgetPwdByEmail, observable!!)
        }

        return this
    }

    fun agreementDetail(sign: String): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            observable = inter!!.agreementDetail(sign)
        }

        if (null != listener) {
            listener!!.doPost(UrlId.agreementDetail, observable!!)
        }

        return this
    }

    fun accountAuthorize(authType: Int, unionId: String): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            observable = inter!!.accountAuthorize(authType, unionId)
        }

        if (null != listener) {
            listener!!.doPost(UrlId.accountAuthorize, observable!!)
        }

        return this
    }

    fun accountBindMobile(authType: Int, unionId: String,
                          mobile: String, code: String,
                          nickName: String?, image: String?): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            // nickName and image may be null, and Retrofit then leaves them out of the URL.
            observable = inter!!.accountBindMobile(authType, unionId, mobile, code, nickName, image)
        }

        if (null != listener) {
            listener!!.doPost(UrlId.accountBindMobile, observable!!)
        }

        return this
    }

    fun accountBindEmail(authType: Int, unionId: String,
                         email: String, code: String, password: String,
                         nickName: String?, image: String?): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            // The same rule applies to the optional form fields: Retrofit omits a null field from
            // the body.
            observable = inter!!.accountBindEmail(authType, unionId, email, code, password, nickName, image)
        }

        if (null != listener) {
            listener!!.doPost(UrlId.accountBindEmail, observable!!)
        }

        return this
    }

    fun monitorOnLine(): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            // Takes no arguments, so this POST sends no form fields.
            observable = inter!!.monitorOnLine()
        }

        if (null != listener) {
            listener!!.doPost(UrlId.monitorOnLine, observable!!)
        }

        return this
    }

    fun monitorOffLine(): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            observable = inter!!.monitorOffLine()
        }

        if (null != listener) {
            listener!!.doPost(UrlId.monitorOffLine, observable!!)
        }

        return this
    }

    fun logout(): AccountTool {
        var observable: Observable<JsonElement>? = null
        if (null != inter) {
            // logout is a GET, whereas the online and offline reports above are POSTs.
            observable = inter!!.logout()
        }

        if (null != listener) {
            listener!!.doPost(UrlId.logout, observable!!)
        }

        return this
    }
}
