/*
 * Wraps the personal-centre endpoints of MineInterface behind one HttpRequestListener. Each method
 * does the same two steps. First it asks inter for a request object built from the caller's
 * arguments. Then it passes that object to listener.doPost with a UrlId. Nothing is kept between
 * calls except the two fields, so the methods can be called in any order and chained, because each
 * one returns the same instance.
 */
package com.cn.rentera.gamefun.url.api.mine

import com.cn.rentera.gamefun.url.Result
import com.cn.rentera.gamefun.url.api.UrlId
import com.cn.rentera.gamefun.url.listener.HttpRequestListener
import com.cn.ql.frame.net.HttpBodyUtils
import java.io.File

/**
 * Each method builds one request from inter and hands it to listener under its own UrlId.
 */
class MineTool(inter: MineInterface, listener: HttpRequestListener) {

    /**
     * Both fields are public and nullable, so either can be cleared or replaced after
     * construction, and every later call uses whatever value is current.
     */
    var inter: MineInterface? = inter
    /**
     * If this is null, the safe call skips doPost without evaluating its arguments, so the !!
     * check never runs and nothing is posted.
     */
    var listener: HttpRequestListener? = listener

    /**
     * 个人中心-网络请求
     */

    //个人信息
    fun myInfo(): MineTool {
        // The request is built here before listener is checked, so inter is still called when
        // listener is null, and its result is then dropped.
        val observable = inter?.myInfo()
        // When listener is non-null and inter is null, observable is null and the !! throws
        // NullPointerException before doPost runs; this same pair of lines repeats in each method
        // below.
        listener?.doPost(UrlId.myInfo, observable!!)
        // Returning this lets calls be chained, e.g. tool.myInfo().vipInfo() posts two requests in
        // that order, each under its own UrlId.
        return this
    }

    //上传头像
    fun updateHeadImg(file: File): MineTool {
        // The File is first converted by HttpBodyUtils.getFileBody, and only that converted value,
        // not the File itself, is what reaches inter.
        val filePath = HttpBodyUtils.getFileBody(file)
        val observable = inter?.updateHeadImg(filePath)
        listener?.doPost(UrlId.updateHeadImg, observable!!)
        return this
    }

    //修改昵称
    fun updateName(nickName: String): MineTool {
        val observable = inter?.updateName(nickName)
        listener?.doPost(UrlId.updateName, observable!!)
        return this
    }

    //vip信息
    fun vipInfo(): MineTool {
        val observable = inter?.vipInfo()
        listener?.doPost(UrlId.vipInfo, observable!!)
        return this
    }

    //vip购买列表
    fun vipList(type: Int): MineTool {
        // type is forwarded unchanged; this class gives it no meaning and checks no range.
        val observable = inter?.vipList(type)
        listener?.doPost(UrlId.vipList, observable!!)
        return this
    }

    //vip购买-生成订单
    fun vipCreateOrder(vipId: Int, payType: Int): MineTool {
        // Both arguments are Int and are passed positionally, so the compiler cannot catch a swap;
        // vipId must stay first and payType second to match inter.vipCreateOrder.
        val observable = inter?.vipCreateOrder(vipId, payType)
        listener?.doPost(UrlId.vipCreateOrder, observable!!)
        return this
    }

    //币充值列表
    fun rechargeList(): MineTool {
        val observable = inter?.rechargeList()
        listener?.doPost(UrlId.rechargeList, observable!!)
        return this
    }

    //元宝兑换飞乐币
    fun coinExchangeExchange(coinNum: Long): MineTool {
        // coinNum is a Long, unlike the Int values elsewhere, and is forwarded with no bound
        // check, so zero or negative amounts reach inter as given.
        val observable = inter?.coinExchangeExchange(coinNum)
        listener?.doPost(UrlId.coinExchangeExchange, observable!!)
        return this
    }

    //币充值生成订单
    fun rechargeCreateOrder(rechargeId: Int, payType: Int): MineTool {
        // This follows the same Int, Int pairing as vipCreateOrder, with rechargeId first and
        // payType second.
        val observable = inter?.rechargeCreateOrder(rechargeId, payType)
        listener?.doPost(UrlId.rechargeCreateOrder, observable!!)
        return this
    }

    //我的推荐信息
    fun inviteMyInfo(): MineTool {
        val observable = inter?.inviteMyInfo()
        listener?.doPost(UrlId.inviteMyInfo, observable!!)
        return this
    }

    //我的礼包
    fun giftPageMy(pageNumber: Int): MineTool {
        // Paged lists take only the page number from the caller, and the page size is always the
        // shared Result.pageSize. Changing it alters giftPageMy, goodsPageMy, noticePageMy and
        // questionPage together.
        val observable = inter?.giftPageMy(pageNumber, Result.pageSize)
        listener?.doPost(UrlId.giftPageMy, observable!!)
        return this
    }

    //我的游戏-商店购买的游戏
    fun goodsPageMy(pageNumber: Int): MineTool {
        val observable = inter?.goodsPageMy(pageNumber, Result.pageSize)
        listener?.doPost(UrlId.goodsPageMy, observable!!)
        return this
    }

    //消息中心列表
    fun noticePageMy(pageNumber: Int): MineTool {
        val observable = inter?.noticePageMy(pageNumber, Result.pageSize)
        listener?.doPost(UrlId.noticePageMy, observable!!)
        return this
    }

    //将消息设为已读
    fun noticeSetRead(noticeId: Int): MineTool {
        // noticeSetRead and noticeSetDel act on one given id, while the All variants take no id;
        // nothing here validates the id.
        val observable = inter?.noticeSetRead(noticeId)
        listener?.doPost(UrlId.noticeSetRead, observable!!)
        return this
    }

    //将全部消息设为已读
    fun noticeSetAllRead(): MineTool {
        val observable = inter?.noticeSetAllRead()
        listener?.doPost(UrlId.noticeSetAllRead, observable!!)
        return this
    }

    //将消息设为删除
    fun noticeSetDel(noticeId: Int): MineTool {
        val observable = inter?.noticeSetDel(noticeId)
        listener?.doPost(UrlId.noticeSetDel, observable!!)
        return this
    }

    //将全部消息设为删除
    fun noticeSetAllDel(): MineTool {
        val observable = inter?.noticeSetAllDel()
        listener?.doPost(UrlId.noticeSetAllDel, observable!!)
        return this
    }

    //获取飞乐币兑换比例
    fun coinExchangeGetProportion(): MineTool {
        val observable = inter?.coinExchangeGetProportion()
        listener?.doPost(UrlId.coinExchangeGetProportion, observable!!)
        return this
    }

    //个人中心兑换码功礼包
    fun activityExchange(code: String): MineTool {
        val observable = inter?.activityExchange(code)
        listener?.doPost(UrlId.activityExchange, observable!!)
        return this
    }

    //会员兑换卡列表
    fun cardExchangeInfo(): MineTool {
        val observable = inter?.cardExchangeInfo()
        listener?.doPost(UrlId.cardExchangeInfo, observable!!)
        return this
    }

    //会员兑换卡
    fun cardExchangeSubmit(num: Int): MineTool {
        val observable = inter?.cardExchangeSubmit(num)
        listener?.doPost(UrlId.cardExchangeSubmit, observable!!)
        return this
    }

    //获取授权列表
    fun expandAuthorizeInfo(): MineTool {
        val observable = inter?.expandAuthorizeInfo()
        listener?.doPost(UrlId.expandAuthorizeInfo, observable!!)
        return this
    }

    //绑定授权
    fun expandAuthorizeBinding(authType: Int, unionId: String): MineTool {
        // authType and unionId are sent as given, and an empty unionId is not rejected here;
        // expandAuthorizeRelieve below needs only authType.
        val observable = inter?.expandAuthorizeBinding(authType, unionId)
        listener?.doPost(UrlId.expandAuthorizeBinding, observable!!)
        return this
    }

    //解除绑定授权
    fun expandAuthorizeRelieve(authType: Int): MineTool {
        val observable = inter?.expandAuthorizeRelieve(authType)
        listener?.doPost(UrlId.expandAuthorizeRelieve, observable!!)
        return this
    }

    //更换手机时，提交密码
    fun expandUpdatePwdByMobile(code: String, password: String): MineTool {
        // code and password are forwarded as plain strings with no length or emptiness check in
        // this class.
        val observable = inter?.expandUpdatePwdByMobile(code, password)
        listener?.doPost(UrlId.expandUpdatePwdByMobile, observable!!)
        return this
    }

    //更换邮箱时，提交密码
    fun expandUpdatePwdByEmail(code: String, password: String): MineTool {
        val observable = inter?.expandUpdatePwdByEmail(code, password)
        listener?.doPost(UrlId.expandUpdatePwdByEmail, observable!!)
        return this
    }

    //绑定手机
    fun expandBindingMobile(mobile: String, code: String): MineTool {
        val observable = inter?.expandBindingMobile(mobile, code)
        listener?.doPost(UrlId.expandBindingMobile, observable!!)
        return this
    }

    //绑定邮箱
    fun exchangeBindingEmail(email: String, code: String): MineTool {
        val observable = inter?.exchangeBindingEmail(email, code)
        listener?.doPost(UrlId.exchangeBindingEmail, observable!!)
        return this
    }

    //第一步：验证原手机号
    fun expandCheckOldMobile(code: String): MineTool {
        // The first-step and second-step pairs for mobile and email are separate calls with no
        // shared state. This class does not make expandCheckOldMobile run before
        // expandUpdateMobile, so any required order must come from the caller.
        val observable = inter?.expandCheckOldMobile(code)
        listener?.doPost(UrlId.expandCheckOldMobile, observable!!)
        return this
    }

    //第二步：更新手机号
    fun expandUpdateMobile(mobile: String, code: String): MineTool {
        val observable = inter?.expandUpdateMobile(mobile, code)
        listener?.doPost(UrlId.expandUpdateMobile, observable!!)
        return this
    }

    //第一步：验证原邮箱
    fun expandCheckOldEmail(code: String): MineTool {
        val observable = inter?.expandCheckOldEmail(code)
        listener?.doPost(UrlId.expandCheckOldEmail, observable!!)
        return this
    }

    //第二步：更新邮箱
    fun expandUpdateEmail(email: String, code: String): MineTool {
        val observable = inter?.expandUpdateEmail(email, code)
        listener?.doPost(UrlId.expandUpdateEmail, observable!!)
        return this
    }

    //常见问题列表
    fun questionPage(pageNumber: Int): MineTool {
        // This uses the same fixed Result.pageSize as the other paged calls; only pageNumber
        // varies.
        val observable = inter?.questionPage(pageNumber, Result.pageSize)
        listener?.doPost(UrlId.questionPage, observable!!)
        return this
    }

    //常见问题详情
    fun questionDetail(questionId: Int): MineTool {
        val observable = inter?.questionDetail(questionId)
        listener?.doPost(UrlId.questionDetail, observable!!)
        return this
    }

    //提交意见反馈
    fun opinionSubmit(content: String, contact: String): MineTool {
        val observable = inter?.opinionSubmit(content, contact)
        listener?.doPost(UrlId.opinionSubmit, observable!!)
        return this
    }

    //版本更新
    fun appVersionInfo(): MineTool {
        // The argument passed to inter.appVersionInfo is fixed at 0, so callers cannot choose it
        // through this method.
        val observable = inter?.appVersionInfo(0)
        listener?.doPost(UrlId.appVersionInfo, observable!!)
        return this
    }

    //实名认证
    fun expandVerified(name: String, identityCard: String): MineTool {
        // name and identityCard are sent without validation, so empty or malformed strings pass
        // straight through to inter.
        val observable = inter?.expandVerified(name, identityCard)
        listener?.doPost(UrlId.expandVerified, observable!!)
        return this
    }

    //会员转飞乐币
    fun vipExchange(day: String): MineTool {
        // day is taken as a String rather than a number and is forwarded unchanged, so any parsing
        // is left to whatever handles it after inter.
        val observable = inter?.vipExchange(day)
        listener?.doPost(UrlId.vipExchange, observable!!)
        return this
    }
}
