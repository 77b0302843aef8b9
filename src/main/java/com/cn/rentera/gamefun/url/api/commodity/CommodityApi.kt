/*
 * Holds the relative paths of the shop endpoints that CommodityInterface's Retrofit annotations
 * read: wallets, banners, goods list and detail, shipping addresses and goods exchange.
 */
package com.cn.rentera.gamefun.url.api.commodity

interface CommodityApi {
    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path; a
     * leading slash would resolve them from the host root instead.
     */
    companion object{

        /** 可用钱包列表 */
        const val expandGetWallet = "api/upms/account/expand/getWallet"
        /** 获取轮播图 */
        const val goodsBanners = "api/djyl/goods/banners"
        /** 商品列表 */
        const val goodsPage = "api/djyl/goods/page"
        /** 商品详情 */
        const val goodsDetail = "api/djyl/goods/detail"
        /** 地址列表 */
        const val addressList = "api/upms/account/address/list"
        /** 保存地址 */
        const val addressSave = "api/upms/account/address/save"
        /** 删除地址 */
        const val addressDelete = "api/upms/account/address/delete"
        /** 更新地址 */
        const val addressUpdate = "api/upms/account/address/update"
        /** 设置地址默认 */
        const val addressSetDefault = "api/upms/account/address/setDefault"
        /** 提交订单 */
        const val exchange = "api/djyl/goods/exchange/exchange"

    }
}
