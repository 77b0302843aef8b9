/*
 * Holds the relative endpoint paths for the account, notice, gift, goods, VIP, recharge, card,
 * coin and question requests as compile-time string constants, which MineInterface reads directly
 * inside its Retrofit method annotations. Annotation arguments must be constants, so each path is
 * a const val. Retrofit resolves each one against the base URL of the instance that builds the
 * service.
 */
package com.cn.rentera.gamefun.url.api.mine

/**
 * Serves only as a namespace: it declares no methods, so callers reference the paths as
 * MineApi.name without implementing or instantiating anything.
 */
interface MineApi {

    companion object {
        /**
         * The paths from here through myInfo use the prefixes api/upms, api/djyl and api/basis.
         * Renaming a constant means updating the matching annotation in MineInterface, since that
         * is the only place shown that reads it.
         */
        const val exchangeBindingEmail = "api/upms/account/expand/bindingEmail"
        const val expandAuthorizeBinding = "api/upms/account/expand/authorizeBinding"
        const val expandAuthorizeRelieve = "api/upms/account/expand/authorizeRelieve"
        const val expandAuthorizeInfo = "api/upms/account/expand/authorizeInfo"
        const val giftPageMy = "api/djyl/gift/pageMy"
        const val goodsPageMy = "api/djyl/goods/pageMy"
        /**
         * MineInterface uses these five notice paths for paged listing and for single and bulk
         * delete and read calls. The single calls send a noticeId form field, and the bulk calls
         * send no body.
         */
        const val noticePageMy = "api/basis/notice/pageMy"
        const val noticeSetAllDel = "api/basis/notice/setAllDel"
        const val noticeSetAllRead = "api/basis/notice/setAllRead"
        const val noticeSetDel = "api/basis/notice/setDel"
        const val noticeSetRead = "api/basis/notice/setRead"
        const val expandUpdateEmail = "api/upms/account/expand/updateEmail"
        const val expandCheckOldEmail = "api/upms/account/expand/checkOldEmail"
        const val expandCheckOldMobile = "api/upms/account/expand/checkOldMobile"
        const val expandUpdatePwdByEmail = "api/upms/account/expand/updatePwdByEmail"
        const val expandUpdatePwdByMobile = "api/upms/account/expand/updatePwdByMobile"
        const val expandBindingMobile = "api/upms/account/expand/bindingMobile"
        const val expandUpdateMobile = "api/upms/account/expand/updateMobile"
        /**
         * Used by expandVerified, which posts name and identityCard as form fields.
         */
        const val expandVerified = "api/upms/account/expand/verified"
        const val opinionSubmit = "api/basis/opinion/submit"
        const val appVersionInfo = "api/basis/appVersion/info"
        const val updateHeadImg = "api/upms/account/expand/updateHeadImg"
        const val updateName = "api/upms/account/expand/updateName"
        const val myInfo = "api/upms/account/expand/myInfo"
        //汇率换算
        const val coinExchangeGetProportion = "api/djyl/coinExchange/getProportion"
        //金币兑换为数字货币
        const val coinExchangeExchange = "api/djyl/coinExchange/exchange"
        //兑换信息获取
        const val cardExchangeInfo = "api/djyl/cardExchange/info"
        //兑换提交
        const val cardExchangeSubmit = "api/djyl/cardExchange/submit"
        //礼卡兑换
        const val activityExchange = "api/djyl/activity/exchange"
        //邀请好友信息
        const val inviteMyInfo = "api/upms/account/invite/myInfo"
        //常见问题列表
        const val questionPage = "api/basis/question/page"
        //常见问题详情
        const val questionDetail = "/api/basis/question/detail"
        //会员中心信息
        const val vipInfo = "api/djyl/vip/info"
        //会员列表
        const val vipList = "api/djyl/vip/list"
        //会员兑换
        const val vipExchange = "api/djyl/vip/exchange"
        //会员创建订单
        const val vipCreateOrder = "api/djyl/vip/createOrder"
        //充值列表
        const val rechargeList = "api/djyl/recharge/list"
        //充值创建订单
        const val rechargeCreateOrder = "api/djyl/recharge/createOrder"

    }

}
