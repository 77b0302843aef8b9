/*
 * Declares the Retrofit service for the MineApi paths. Each method pairs an HTTP verb with one
 * path and returns an RxJava Observable of the raw Gson JsonElement, so subscribers do all
 * response parsing. GET methods put their arguments in the query string, POST methods marked
 * FormUrlEncoded send them as form fields, and updateHeadImg sends a single multipart part. The
 * returned Observables are cold: no request is made until a caller subscribes. Returning
 * Observable and JsonElement needs an RxJava call adapter and a Gson converter registered on the
 * Retrofit instance that creates this interface.
 */
package com.cn.rentera.gamefun.url.api.mine

import com.google.gson.JsonElement

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The paged lists questionPage, giftPageMy, goodsPageMy and noticePageMy all take pageNumber and
 * pageSize as query parameters. The email and mobile flows send the verification code as a form
 * field, either alone or with the new email, mobile or password. POST methods with no parameters,
 * such as noticeSetAllDel, noticeSetAllRead and coinExchangeGetProportion, leave out
 * FormUrlEncoded because Retrofit rejects that annotation on a method with no Field parameter.
 */
interface MineInterface {

    /**
     * 获取第三方认证信息
     */
    @GET(MineApi.expandAuthorizeInfo)
    fun expandAuthorizeInfo(): Observable<JsonElement>

    /**
     * 获取常见问题列表
     */
    @GET(MineApi.questionPage)
    fun questionPage(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<JsonElement>

    /**
     * 获取常见问题详情
     */
    @GET(MineApi.questionDetail)
    fun questionDetail(
        @Query("questionId") questionId: Int,
    ): Observable<JsonElement>

    /**
     * vip信息
     */
    @GET(MineApi.vipInfo)
    fun vipInfo(): Observable<JsonElement>

    /**
     * vip列表
     */
    @GET(MineApi.vipList)
    fun vipList(
        @Query("type") type: Int
    ): Observable<JsonElement>

    /**
     * vip兑换
     */
    @FormUrlEncoded
    @POST(MineApi.vipExchange)
    fun vipExchange(
        @Field("day") day: String
    ): Observable<JsonElement>

    /**
     * vip创建订单
     */
    @FormUrlEncoded
    @POST(MineApi.vipCreateOrder)
    fun vipCreateOrder(
        @Field("vipId") vipId: Int,
        @Field("payType") payType: Int
    ): Observable<JsonElement>

    /**
     * 充值列表
     */
    @GET(MineApi.rechargeList)
    fun rechargeList(): Observable<JsonElement>

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST(MineApi.rechargeCreateOrder)
    fun rechargeCreateOrder(
        @Field("rechargeId") rechargeId: Int,
        @Field("payType") payType: Int
    ): Observable<JsonElement>

    /**
     * 邀请好友信息
     */
    @GET(MineApi.inviteMyInfo)
    fun inviteMyInfo(): Observable<JsonElement>

    /**
     * 每日抽卡信息
     */
    @GET(MineApi.cardExchangeInfo)
    fun cardExchangeInfo(): Observable<JsonElement>

    /**
     * Posts num as a form field. Retrofit turns a non-String value into text with its string
     * converter, so num = 3 is sent as num=3. cardExchangeInfo above fetches the exchange
     * information with no parameters.
     */
    @FormUrlEncoded
    @POST(MineApi.cardExchangeSubmit)
    fun cardExchangeSubmit(@Field("num") num: Int): Observable<JsonElement>

    /**
     * Posts the entered code as the code form field. As with every method here, the reply arrives
     * unparsed as a JsonElement, so the subscriber decides what counts as success. Further down,
     * updateHeadImg puts the quoted filename img.jpg inside its part name. Retrofit therefore
     * writes the Content-Disposition as form-data; name="head"; filename="img.jpg". A null
     * headBody makes Retrofit leave that part out of the request.
     */
    @FormUrlEncoded
    @POST(MineApi.activityExchange)
    fun activityExchange(@Field("code") code: String): Observable<JsonElement>

    /**
     * 获取汇率
     */
    @POST(MineApi.coinExchangeGetProportion)
    fun coinExchangeGetProportion(): Observable<JsonElement>

    /**
     * 金币兑换为数字货币
     */
    @FormUrlEncoded
    @POST(MineApi.coinExchangeExchange)
    fun coinExchangeExchange(
        @Field("coinNum") coinNum: Long
    ): Observable<JsonElement>

    /**
     * 礼物列表
     */
    @GET(MineApi.giftPageMy)
    fun giftPageMy(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<JsonElement>

    /**
     * 商品列表
     */
    @GET(MineApi.goodsPageMy)
    fun goodsPageMy(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<JsonElement>

    /**
     * 邮件列表
     */
    @GET(MineApi.noticePageMy)
    fun noticePageMy(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<JsonElement>

    /**
     * 邮件全部删除
     */
    @POST(MineApi.noticeSetAllDel)
    fun noticeSetAllDel(): Observable<JsonElement>

    /**
     * 邮件单个删除
     */
    @FormUrlEncoded
    @POST(MineApi.noticeSetDel)
    fun noticeSetDel(
        @Field("noticeId") noticeId: Int
    ): Observable<JsonElement>

    /**
     * 邮件全部已读
     */
    @POST(MineApi.noticeSetAllRead)
    fun noticeSetAllRead(): Observable<JsonElement>

    /**
     * 邮件单个已读
     */
    @FormUrlEncoded
    @POST(MineApi.noticeSetRead)
    fun noticeSetRead(
        @Field("noticeId") noticeId: Int
    ): Observable<JsonElement>

    /**
     * 绑定邮箱
     */
    @FormUrlEncoded
    @POST(MineApi.exchangeBindingEmail)
    fun exchangeBindingEmail(
        @Field("email") email: String,
        @Field("code") code: String
    ): Observable<JsonElement>

    /**
     * 切换邮箱
     */
    @FormUrlEncoded
    @POST(MineApi.expandUpdateEmail)
    fun expandUpdateEmail(
        @Field("email") email: String,
        @Field("code") code: String
    ): Observable<JsonElement>

    /**
     * 邮箱验证（原邮箱）
     */
    @FormUrlEncoded
    @POST(MineApi.expandCheckOldEmail)
    fun expandCheckOldEmail(
        @Field("code") code: String
    ): Observable<JsonElement>

    /**
     * 邮箱通过验证码修改密码
     */
    @FormUrlEncoded
    @POST(MineApi.expandUpdatePwdByEmail)
    fun expandUpdatePwdByEmail(
        @Field("code") code: String,
        @Field("password") password: String
    ): Observable<JsonElement>

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST(MineApi.expandBindingMobile)
    fun expandBindingMobile(
        @Field("mobile") mobile: String,
        @Field("code") code: String
    ): Observable<JsonElement>

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST(MineApi.expandUpdateMobile)
    fun expandUpdateMobile(
        @Field("mobile") mobile: String,
        @Field("code") code: String
    ): Observable<JsonElement>

    /**
     * 手机号通过验证码修改密码
     */
    @FormUrlEncoded
    @POST(MineApi.expandUpdatePwdByMobile)
    fun expandUpdatePwdByMobile(
        @Field("code") code: String,
        @Field("password") password: String
    ): Observable<JsonElement>

    /**
     * 手机号验证（原手机）
     */
    @FormUrlEncoded
    @POST(MineApi.expandCheckOldMobile)
    fun expandCheckOldMobile(
        @Field("code") code: String
    ): Observable<JsonElement>

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST(MineApi.expandVerified)
    fun expandVerified(
        @Field("name") name: String,
        @Field("identityCard") identityCard: String
    ): Observable<JsonElement>

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST(MineApi.opinionSubmit)
    fun opinionSubmit(
        @Field("content") content: String,
        @Field("contact") contact: String
    ): Observable<JsonElement>

    /**
     * 版本更新
     */
    @GET(MineApi.appVersionInfo)
    fun appVersionInfo(
        @Query("type") type: Int
    ): Observable<JsonElement>

    /**
     * 设置完善信息
     */
    @FormUrlEncoded
    @POST(MineApi.expandAuthorizeBinding)
    fun expandAuthorizeBinding(
        @Field("authType") authType: Int,
        @Field("unionId") unionId: String
    ): Observable<JsonElement>

    /**
     * 账号解绑
     */
    @FormUrlEncoded
    @POST(MineApi.expandAuthorizeRelieve)
    fun expandAuthorizeRelieve(
        @Field("authType") authType: Int
    ): Observable<JsonElement>

    /**
     * 上传头像（part 名中带文件名 img.jpg）
     */
    @Multipart
    @POST(MineApi.updateHeadImg)
    fun updateHeadImg(
        @Part("head\"; filename=\"img.jpg") headBody: RequestBody?
    ): Observable<JsonElement>

    /**
     * 更换昵称
     */
    @FormUrlEncoded
    @POST(MineApi.updateName)
    fun updateName(@Field("nickName") nickName: String): Observable<JsonElement>

    /**
     * 获取我的信息
     */
    @GET(MineApi.myInfo)
    fun myInfo(): Observable<JsonElement>

}
