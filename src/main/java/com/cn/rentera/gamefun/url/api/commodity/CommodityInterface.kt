/*
 * Declares the shop endpoints as a Retrofit service; each method is bound to one CommodityApi path
 * and returns the raw response as an RxJava Observable<JsonElement> that callers parse themselves.
 * GET methods send their arguments as query parameters. POST methods are form-url-encoded and take
 * either single @Field values or a whole @FieldMap. CommodityTool is the caller that pairs each
 * returned observable with its UrlId.
 */
package com.cn.rentera.gamefun.url.api.commodity

import com.google.gson.JsonElement

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommodityInterface {

    /**
     * 可用钱包列表
     */
    @GET(CommodityApi.expandGetWallet)
    fun expandGetWallet(): Observable<JsonElement>

    /**
     * 获取轮播图
     */
    @GET(CommodityApi.goodsBanners)
    fun goodsBanners(): Observable<JsonElement>

    /**
     * 商品列表
     *
     * @param keyword 关键字
     * @param orderby 排序方式
     * @param pageNumber 页数
     * @param pageSize 分页大小
     */
    @GET(CommodityApi.goodsPage)
    fun goodsPage(
            @Query("keyword") keyword: String?,
            @Query("orderby") orderby: Int,
            @Query("pageNumber") pageNumber: Int,
            @Query("pageSize") pageSize: Int
    ): Observable<JsonElement>

    /**
     * 商品详情
     *
     * @param goodsId 商品id
     */
    @GET(CommodityApi.goodsDetail)
    fun goodsDetail(@Query("goodsId") goodsId: Int): Observable<JsonElement>

    /**
     * 查询用户所有收货地址
     *
     */
    @GET(CommodityApi.addressList)
    fun addressList(): Observable<JsonElement>

    /**
     * 添加收货地址
     *
     * @param params 地址信息
     */
    @FormUrlEncoded
    @POST(CommodityApi.addressSave)
    fun addressSave(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     * 删除用户某个收货地址（根据ID）
     *
     * @param addressId 地址id
     */
    @FormUrlEncoded
    @POST(CommodityApi.addressDelete)
    fun addressDelete(@Field("addressId") addressId: Int): Observable<JsonElement>

    /**
     * 更新收货地址
     *
     * @param params 地址信息
     */
    @FormUrlEncoded
    @POST(CommodityApi.addressUpdate)
    fun addressUpdate(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     * 设置默认地址
     *
     * @param addressId 地址id
     */
    @FormUrlEncoded
    @POST(CommodityApi.addressSetDefault)
    fun addressSetDefault(@Field("addressId") addressId: Int): Observable<JsonElement>

    /**
     * 兑换商品
     *
     * @param goodsId 商品id
     * @param addressId 地址id
     */
    @FormUrlEncoded
    @POST(CommodityApi.exchange)
    fun exchange(
            @Field("goodsId") goodsId: Int,
            @Field("addressId") addressId: Int?
    ): Observable<JsonElement>
}
