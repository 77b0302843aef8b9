/*
 * Assigns an integer id to each server request; CommodityTool passes the id alongside the
 * request's observable to HttpRequestListener.doPost. Each constant shares its name with a path
 * constant, e.g. goodsPage is 403 here while CommodityApi.goodsPage holds its path, so a rename
 * must touch both. The values are plain Ints with no enum or compile-time check, so a duplicate
 * value would be accepted silently. All values declared here are currently distinct.
 */
package com.cn.rentera.gamefun.url.api

/**
 * Ids are grouped by feature in numeric runs: 1–15 for account and chat connection, 101–120 for
 * games, gifts, comments and rewards, and 201–203 for friend chat. Then come 301–308 for game
 * categories, contests and exams, 401–410 for the shop and addresses, and 501–538 for profile,
 * VIP, messages and account settings.
 */
class UrlId {
    /**
     * Declaration order does not follow value order: gameDetail (102) is declared after the 5xx
     * ids, and 536–538 appear as 538, 537, 536. Before adding an id, check every run for the
     * chosen value, not only the nearby lines. The next free values per run are 16, 121, 204, 309,
     * 411 and 539.
     */
    companion object {
        /** 获取手机验证码  */
        const val getMobileCode = 1
        /** 获取邮箱验证码  */
        const val getEmailCode = 2
        /** 注册  */
        const val register = 3
        /** 账号密码登录  */
        const val loginByPwd = 4
        /** 手机验证码登录  */
        const val loginByCode = 5
        /** 邮箱验证码登录  */
        const val loginByEmail = 6
        /** 忘记手机密码  */
        const val forgetPwdByMobile = 7
        /** 忘记邮箱密码  */
        const val forgetPwdByEmail = 8
        /** 获取协议内容  */
        const val agreementDetail = 9
        /** 用户授权登录  */
        const val accountAuthorize = 10
        /** 绑定手机号  */
        const val accountBindMobile = 11
        /** 绑定邮箱  */
        const val accountBindEmail = 12
        /** 聊天连接  */
        const val monitorOnLine = 13
        /** 断开聊天连接  */
        const val monitorOffLine = 14
        /** 退出登录  */
        const val logout = 15
        /** 首页自主推荐 */
        const val pageRecommend = 101
        /** 用户游戏评价 */
        const val gameSubmitAssess = 103
        /** 用户游戏 */
        const val saveEvaluate = 104
        /** 游戏评论 */
        const val saveComment = 105
        /** 收藏/取消收藏  */
        const val submitCollect = 106
        /** 自主评价 */
        const val commentPage = 107
        /** 游戏收藏列表 */
        const val pageCollect = 108
        /** 礼包列表 */
        const val giftPage = 109
        /** 奖励分页 */
        const val rewardPage = 110
        /** 礼包详情 */
        const val giftDetail = 111
        /** 礼包兑换 */
        const val giftExchange = 112
        /** 用户排行 */
        const val pageRanking = 113
        /** 官方游戏列表 */
        const val gamePage = 114
        /** 首页编辑推荐 */
        const val gameList = 115
        /** 用户签到 */
        const val rewardSubmit = 116
        /** 礼包列表 */
        const val giftPageGame = 117
        /** 评论列表 */
        const val commentList = 118
        /** 点赞/取消点赞 */
        const val commentSubmitZan = 119
        /** 游戏地址信息 */
        const val gameGetUrl = 120
        /** 提交意见反馈 */
        const val opinionSubmit = 526
        /**
         * This is the only id without a doc comment; 527 sits in the 5xx settings run between
         * opinionSubmit (526) and expandCheckOldEmail (528).
         */
        const val appVersionInfo = 527


        /** 游戏评价详情 */
        const val gameDetail = 102

        /** 检验邮箱码 */
        const val expandCheckOldEmail = 528
        /** 更新邮箱 */
        const val expandUpdateEmail = 529
        /** 更换邮箱保存新密码 */
        const val expandUpdatePwdByEmail = 530
        /** 兑换人民币 */
        const val cardExchangeInfo = 531
        /** 发送兑换人民币 */
        const val cardExchangeSubmit = 532
        /** 平台币转换比例 */
        const val coinExchangeGetProportion = 533
        /** 兑换平台币 */
        const val coinExchangeExchange = 534
        /** 兑换余额 */
        const val activityExchange = 535
        /** 兑换Vip */
        const val vipExchange = 538

        /** 邮箱兑换是未验证邮箱 */
        const val exchangeBindingEmail = 537

        /** 绑定手机号兑换 */
        const val expandBindingMobile = 536


        /** 让用户认证用户ID */
        const val expandVerified = 517
        /** 得到用户授权账号 */
        const val expandAuthorizeInfo = 518
        /** 绑定第三方账号 */
        const val expandAuthorizeBinding = 519
        /** 解绑第三方账号 */
        const val expandAuthorizeRelieve = 520
        /** 通过短信验证码或人脸识别修改密码 */
        const val expandUpdatePwdByMobile = 521
        /** 检验手机验证码 */
        const val expandCheckOldMobile = 522
        /** 更新手机号 */
        const val expandUpdateMobile = 523
        /** 常见问题列表 */
        const val questionPage = 524
        /** 常见问题详情 */
        const val questionDetail = 525


        /** 我的信息 */
        const val myInfo = 501
        /** 更新头像 */
        const val updateHeadImg = 502
        /** 更新用户昵称 */
        const val updateName = 503
        /** VIP信息  */
        const val vipInfo = 504
        /** VIP列表信息 */
        const val vipList = 505
        /** VIP购买信息 */
        const val vipCreateOrder = 506
        /** 余额充值列表信息 */
        const val rechargeList = 507
        /** 余额充值订单信息 */
        const val rechargeCreateOrder = 508
        /** 邀请好友  */
        const val inviteMyInfo = 509
        /** 我的礼包页面 */
        const val giftPageMy = 510
        /** 我的商品页面 */
        const val goodsPageMy = 511
        /** 我的消息页面 */
        const val noticePageMy = 512
        /** 消息阅读标记 */
        const val noticeSetRead = 513
        /** 消息全部标记已读 */
        const val noticeSetAllRead = 514
        /** 消息删除 */
        const val noticeSetDel = 515
        /** 消息全部删除 */
        const val noticeSetAllDel = 516

        /** 可用钱包列表 */
        const val expandGetWallet = 401
        /** 获取轮播图 */
        const val goodsBanners = 402
        /** 商品列表 */
        const val goodsPage = 403
        /** 商品详情 */
        const val goodsDetail = 404
        /** 地址列表 */
        const val addressList = 405
        /** 保存地址 */
        const val addressSave = 406
        /** 删除地址 */
        const val addressDelete = 407
        /** 更新地址 */
        const val addressUpdate = 408
        /** 设置地址默认 */
        const val addressSetDefault = 409
        /** 提交订单 */
        const val exchange = 410

        /** 好友列表 */
        const val friendList = 201
        /** 好友聊天内容分页 */
        const val friendPageChat = 202
        /** 好友聊天发送 */
        const val friendSendChat = 203

        /** 赛事列表 */
        const val contestPage = 302
        /** 赛事详情 */
        const val contestDetail = 303
        /** 试题信息 */
        const val examInfo = 304
        /** 提交试题 */
        const val examSubmit = 305
        /** 获取提交成功人数 */
        const val examSuccessNum = 306
        /** 获取考试列表 */
        const val examPageMy = 307
        /** 提交成绩排行和证书地址 */
        const val examMyExam = 308



        /** 游戏类别 */
        const val listCategory = 301
    }
}
