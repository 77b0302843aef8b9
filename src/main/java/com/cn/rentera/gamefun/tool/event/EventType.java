/*
 * Each constant carries a distinct integer code from 1 to 13. The constructor sets the code and
 * get() reads it; EventTool sends that code rather than the constant itself.
 */
package com.cn.rentera.gamefun.tool.event;

public enum EventType {
    /**
     * 到主游戏界面
     */
    ToMainGame(1),
    /** 收藏更新  **/
    UpdataCollect(2),
    /**更新站内信**/
    UpdataLetter(3),
    /**游戏添加评论**/
    AddGameComment(4),
    /**兑换翻倍卡**/
    ExchangeDoubleCard(5),
    /** 钱包变更 **/
    UpdateMoney(6),
    /** 收货地址变更 **/
    UpdateAddress(7),
    /** 商品更新 **/
    UpdateGoods(8),
    /** 个人信息更新 **/
    UpdateMineInfo(9),
    /** 通知更新 **/
    UpdateNotification(10),
    /** 身份更新 **/
    UpdateIdentity(11),

    /** 微信支付结果 **/
    WeChatPayResult(12),

    /** 到答题界面 **/
    ToAnswer(13),


    ;

    /**
     * Keep codes distinct when adding constants.
     */
    int value;

    private EventType(int e) {
        value = e;
    }

    public int get() {
        return value;
    }
}
