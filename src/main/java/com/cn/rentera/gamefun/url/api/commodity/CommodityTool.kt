/*
 * Turns shop actions into requests: each method asks CommodityInterface for the Retrofit
 * observable and hands it, with the UrlId constant of the same name, to
 * HttpRequestListener.doPost. Each method then returns this so calls can be chained. The tool
 * never subscribes itself; Retrofit observables are cold, so a request goes out only if doPost
 * subscribes to it. The address methods first pack their arguments into a form map for the
 * @FieldMap endpoints.
 */
package com.cn.rentera.gamefun.url.api.commodity

import com.cn.rentera.gamefun.url.Result
import com.cn.rentera.gamefun.url.api.UrlId
import com.cn.rentera.gamefun.url.listener.HttpRequestListener
import com.cn.ql.frame.utils.StringUtils

class CommodityTool(inter: CommodityInterface, listener: HttpRequestListener) {

    /**
     * Both fields are mutable and nullable. If inter is null while listener is set, every method
     * throws NullPointerException at observable!!. If listener is null, the safe call skips doPost
     * and its argument, so nothing is sent and no exception occurs.
     */
    var inter: CommodityInterface? =inter
    var listener: HttpRequestListener? = listener

    /**
     * 可用钱包列表
     */
    fun expandGetWallet(): CommodityTool{
        val observable = inter?.expandGetWallet()
        listener?.doPost(UrlId.expandGetWallet, observable!!)
        return this
    }

    /**
     * 获取轮播图
     */
    fun goodsBanners(): CommodityTool{
        val observable = inter?.goodsBanners()
        listener?.doPost(UrlId.goodsBanners, observable!!)
        return this
    }

    /**
     * 商品列表
     *
     * @param keyword 关键字
     * @param orderby 排序方式
     * @param pageNumber 页数
     */
    fun goodsPage( keyword: String?, orderby: Int, pageNumber: Int): CommodityTool{
        // The page size is always Result.pageSize; callers choose only the page number, keyword
        // and sort order.
        val observable = inter?.goodsPage(keyword,orderby,pageNumber,Result.pageSize)
        listener?.doPost(UrlId.goodsPage, observable!!)
        return this
    }


    /**
     * 商品详情
     *
     * @param goodsId 商品id
     */
    fun goodsDetail(goodsId: Int): CommodityTool {
        val observable = inter?.goodsDetail(goodsId)
        listener?.doPost(UrlId.goodsDetail, observable!!)
        return this
    }


    /**
     * 查询用户所有收货地址
     *
     */
    fun addressList(): CommodityTool {
        val observable = inter?.addressList()
        listener?.doPost(UrlId.addressList, observable!!)
        return this
    }

    /**
     * 添加用户地址
     *
     * @param name 名称
     * @param mobile 电话
     * @param privoince 省
     * @param city 市
     * @param area 区
     * @param detailed 详细地址
     */
    fun addressSave(
        name: String, mobile: String, privoince: String,
        city: String, area: String, detailed: String
    ): CommodityTool {
        // The keys are the form field names the endpoint receives, including the spelling
        // privoince. Every value is a non-null String.
        val params: MutableMap<String, String> = HashMap()
        params["name"] = name
        params["mobile"] = mobile
        params["privoince"] = privoince
        params["city"] = city
        params["area"] = area
        params["detailed"] = detailed
        val observable = inter?.addressSave(params)
        listener?.doPost(UrlId.addressSave, observable!!)
        return this
    }

            /**
             * 更新地址信息
             *
             */
    fun addressUpdate(
        addressId: Int,
        name: String,
        mobile: String,
        privoince: String?,
        city: String,
        area: String,
        detailed: String
    ): CommodityTool {
        val params: MutableMap<String, String> = HashMap()
        // The map holds only Strings, so the id is sent as its decimal text, e.g. 12 becomes "12".
        params["addressId"] = addressId.toString()
        params["name"] = name
        params["mobile"] = mobile
        // privoince is added only when StringUtils.isEmpty reports it non-empty. Otherwise the
        // update sends no privoince field at all, while the other fields are always sent.
        if (!StringUtils.isEmpty(privoince)) {
            params["privoince"] = privoince!!
        }
        params["city"] = city
        params["area"] = area
        params["detailed"] = detailed
        val observable = inter?.addressUpdate(params)
        listener?.doPost(UrlId.addressUpdate, observable!!)
        return this
    }


    /**
     * 删除用户某个收货地址（根据ID）
     *
     * @param addressId 地址id
     */
    fun addressDelete(addressId: Int): CommodityTool {
        val observable = inter?.addressDelete(addressId)
        listener?.doPost(UrlId.addressDelete, observable!!)
        return this
    }

    /**
     * 设置默认地址
     *
     * @param addressId 地址ID
     */
    fun addressSetDefault(addressId: Int): CommodityTool {
        val observable = inter?.addressSetDefault(addressId)
        listener?.doPost(UrlId.addressSetDefault, observable!!)
        return this
    }

    /**
     * 兑换商品
     *
     * @param goodsId 商品id
     * @param addressId 地址id
     */
    fun exchange(goodsId: Int,addressId: Int?): CommodityTool {
        // A null addressId is passed straight through and dropped from the form body by Retrofit.
        val observable = inter?.exchange(goodsId,addressId)
        listener?.doPost(UrlId.exchange, observable!!)
        return this
    }

}
