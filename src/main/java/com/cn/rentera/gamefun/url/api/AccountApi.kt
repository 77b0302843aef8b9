/*
 * Holds relative endpoint paths as string constants. They cover account verification codes,
 * registration, authorization, the login variants, password recovery, mobile and email binding,
 * the user agreement, chat online and offline status, and logout.
 */
package com.cn.rentera.gamefun.url.api

interface AccountApi {
    /**
     * These are const val in a companion object, so each path is a compile-time constant, which
     * Kotlin requires for annotation arguments such as Retrofit method annotations.
     */
    companion object{
        //获取手机验证码
        const val getMobileCode: String = "api/upms/account/mobileCode"
        /**
         * Each path shares its name with an id in UrlId, e.g. register here and UrlId.register =
         * 3.
         */
        const val getEmailCode: String = "api/upms/account/emailCode"
        const val register: String = "api/upms/account/register"
        const val accountAuthorize: String = "api/upms/account/authorize"
        //手机号和验证码登录
        const val loginByCode:String = "api/upms/account/loginByCode"
        //邮箱和验证码登录
        const val loginByEmail: String = "api/upms/account/loginByEmail"
        //账号或邮箱和密码登录
        const val loginByPwd: String = "api/upms/account/loginByPwd"
        //用户协议详情
        const val agreementDetail: String = "api/basis/agreement/detail"
        //忘记手机密码
        const val forgetPwdByMobile: String = "api/upms/account/forgetPwdByMobile"
        //忘记邮箱密码
        const val forgetPwdByEmail: String = "api/upms/account/forgetPwdByEmail"
        //绑定手机
        const val accountBindMobile: String = "api/upms/account/bindMobile"
        //绑定邮箱
        const val accountBindEmail: String = "api/upms/account/bindEmail"

        //下面是聊天使用到的

        //用户在线状态
        const val monitorOnLine: String = "api/social/monitor/online"
        //用户离线状态
        const val monitorOffLine: String = "api/social/monitor/offline"
        //用户登出
        const val logout: String = "api/upms/account/logout"
    }
}
