/*
 * Declares the Retrofit endpoints for account work: verification codes, registration, three ways
 * to log in, password reset by mobile or by email, agreement details, third-party authorization
 * and binding, online and offline reports, and logout. The paths come from AccountApi constants.
 * Every method returns an Observable of the raw JsonElement and leaves parsing to the caller. GET
 * methods send their parameters as query strings. POST methods marked @FormUrlEncoded send theirs
 * as form fields, which Retrofit requires for @Field.
 */
package com.cn.rentera.gamefun.url.inter

import com.cn.rentera.gamefun.url.api.AccountApi
import com.google.gson.JsonElement

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Calling a method here only builds a cold Observable; Retrofit's RxJava adapter makes the HTTP
 * call when it is subscribed. loginByCode and accountBindMobile send the mobile number and code in
 * the URL, while register, loginByPwd and the password resets put credentials in a form body. For
 * the nullable nickName and image, Retrofit omits the parameter when the value is null rather than
 * sending it empty. monitorOnLine and monitorOffLine are POSTs with no parameters at all.
 */
interface AccountInterface {

    /**
     * 获取手机验证码
     */
    @GET(AccountApi.getMobileCode)
    fun getMobileCode(@Query("mobile") mobile: String,
                      @Query("type") type: Int): Observable<JsonElement>

    /**
     * 获取邮箱验证码
     */
    @GET(AccountApi.getEmailCode)
    fun getEmailCode(@Query("email") email: String,
                     @Query("type") type: Int): Observable<JsonElement>

    /**
     * 注册 验证码需要的
     */
    @FormUrlEncoded
    @POST(AccountApi.register)
    fun register(@Field("mobile") mobile: String,
                 @Field("code") code: String,
                 @Field("password") password: String): Observable<JsonElement>

    /**
     * 手机号+密码
     */
    @FormUrlEncoded
    @POST(AccountApi.loginByPwd)
    fun loginByPwd(@Field("mobile") mobile: String,
                   @Field("password") password: String): Observable<JsonElement>

    /**
     * 手机号+验证码
     */
    @GET(AccountApi.loginByCode)
    fun loginByCode(@Query("mobile") mobile: String,
                    @Query("code") code: String): Observable<JsonElement>

    /**
     * 邮箱+密码登录
     */
    @FormUrlEncoded
    @POST(AccountApi.loginByEmail)
    fun loginByEmail(@Field("email") email: String,
                     @Field("password") password: String): Observable<JsonElement>

    /**
     * 根据手机修改密码
     */
    @FormUrlEncoded
    @POST(AccountApi.forgetPwdByMobile)
    fun forgetPwdByMobile(@Field("mobile") mobile: String,
                          @Field("code") code: String,
                          @Field("password") password: String): Observable<JsonElement>

    /**
     * 根据邮箱修改密码
     */
    @FormUrlEncoded
    @POST(AccountApi.forgetPwdByEmail)
    fun forgetPwdByEmail(@Field("email") email: String,
                         @Field("code") code: String,
                         @Field("password") password: String): Observable<JsonElement>

    /**
     * 获取协议详情
     */
    @GET(AccountApi.agreementDetail)
    fun agreementDetail(@Query("sign") sign: String): Observable<JsonElement>


    /**
     * 第三方用户授权
     */
    @GET(AccountApi.accountAuthorize)
    fun accountAuthorize(@Query("authType") authType: Int,
                         @Query("unionId") unionId: String): Observable<JsonElement>

    /**
     * 第三方用户绑定手机号
     */
    @GET(AccountApi.accountBindMobile)
    fun accountBindMobile(@Query("authType") authType: Int,
                          @Query("unionId") unionId: String,
                          @Query("mobile") mobile: String,
                          @Query("code") code: String,
                          @Query("nickName") nickName: String?,
                          @Query("image") image: String?): Observable<JsonElement>

    /**
     * 第三方用户绑定邮箱
     */
    @FormUrlEncoded
    @POST(AccountApi.accountBindEmail)
    fun accountBindEmail(@Field("authType") authType: Int,
                         @Field("unionId") unionId: String,
                         @Field("email") email: String,
                         @Field("code") code: String,
                         @Field("password") password: String,
                         @Field("nickName") nickName: String?,
                         @Field("image") image: String?): Observable<JsonElement>

    /**
     * 在线
     */
    @POST(AccountApi.monitorOnLine)
    fun monitorOnLine(): Observable<JsonElement>

    /**
     * 掉线
     */
    @POST(AccountApi.monitorOffLine)
    fun monitorOffLine(): Observable<JsonElement>


    /**
     * 退出登录
     */
    @GET(AccountApi.logout)
    fun logout(): Observable<JsonElement>
}
