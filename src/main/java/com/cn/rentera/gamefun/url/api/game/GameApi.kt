package com.cn.rentera.gamefun.url.api.game

/**
 * 游戏相关接口
 */
interface GameApi {
    companion object {
        /**
         * 推荐游戏列表
         * pageNumber
         */
        const val pageRecommend = "api/djyl/game/pageRecommend"
        /**
         * 游戏详情
         * gameId
         */
        const val gameDetail = "api/djyl/game/detail"
        /**
         * 游戏加心
         * gameId flag
         */
        const val gameSubmitAssess = "api/djyl/game/submitAssess"
        /**
         * 游戏评价
         * gameId content
         */
        const val saveEvaluate = "api/djyl/game/comment/saveEvaluate"
        /**
         * 评论回复
         * commentId content
         */
        const val saveComment = "api/djyl/game/comment/saveComment"
        /**
         * 游戏收藏
         * gameId
         */
        const val submitCollect = "api/djyl/game/submitCollect"

        /**
         *游戏评论列表
         * gameId pageNumber
         */
        const val commentPage = "api/djyl/game/comment/page"
        /**
         * 收藏列表
         * pageNumber
         */
        const val pageCollect = "api/djyl/game/pageCollect"
        /**
         * 游戏礼包列表
         * gameId pageNumber
         */
        const val giftPage = "api/djyl/gift/page"
        /**
         * 赞助商列表
         * gameId
         */
        const val rewardPage = "api/djyl/reward/page"
        /**
         * 游戏礼包详情
         * giftId
         */
        const val giftDetail = "api/djyl/gift/detail"
        /**
         * 兑换游戏礼包
         * giftId
         */
        const val giftExchange = "api/djyl/gift/exchange"
        /**
         * 游戏排行榜
         * orderby pageNumber
         */
        const val pageRanking = "api/djyl/game/pageRanking"
        /**
         * 游戏搜索
         * keyword pageNumber
         */
        const val gamePage = "api/djyl/game/page"
        /**
         * 全部游戏列表
         */
        const val gameList = "api/djyl/game/list"
        /**
         * 领取赞助商钻石
         * rewardId
         */
        const val rewardSubmit = "api/djyl/reward/submit"
        /**
         * [我的]——获取礼包卷
         * pageNumber
         */
        const val giftPageGame = "api/djyl/gift/pageGame"
        /**
         * 评论列表
         * commentId
         */
        const val commentList = "api/djyl/game/comment/list"
        /**
         * 评论点赞
         * commentId
         */
        const val commentSubmitZan = "api/djyl/game/comment/submitZan"
        /**
         * 游戏跳转
         * gameId
         */
        const val gameGetUrl = "api/djyl/game/getUrl"
    }
}
