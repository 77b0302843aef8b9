package com.cn.rentera.gamefun.url.api.game

import com.cn.rentera.gamefun.url.Result
import com.cn.rentera.gamefun.url.api.UrlId
import com.cn.rentera.gamefun.url.listener.HttpRequestListener

/**
 * 游戏相关请求，结果按请求码回调给 listener
 */
class GameTool(inter: GameInterface, listener: HttpRequestListener) {
    /**
     * Both are public and nullable, so callers may replace or clear them after construction. Every
     * request method below reads them at the moment it is called.
     */
    var inter : GameInterface? = null
    var listener : HttpRequestListener? = null

    init {
        this.listener = listener
        this.inter = inter
    }

    /**
     * 推荐游戏列表
     *  pageNumber  页码
     */
    fun pageRecommend(pageNumber : Int) :  GameTool{
        // The page size is always Result.pageSize. Only the page number comes from the caller.
        val observable = inter?.pageRecommend(pageNumber, Result.pageSize)
        // The request code tells the listener which call a result belongs to. If listener is null,
        // the safe call skips evaluating the argument, so nothing is sent and no exception occurs
        // even when inter is null. If only inter is null, the !! throws NullPointerException.
        listener?.doPost(UrlId.pageRecommend, observable!!)
        // Returning this lets several requests be chained on the same tool.
        return this
    }
    /**
     * 游戏详情
     * gameId
     */
    fun gameDetail(gameId : Int): GameTool {
        val observable = inter?.gameDetail(gameId)
        listener?.doPost(UrlId.gameDetail, observable!!)
        return this
    }

    /**
     * 游戏加心
     * gameId       int     是     1
     * flag         bool    是     1
     */
    fun gameSubmitAssess(gameId: Int
                 ,flag: Boolean): GameTool {
        // Retrofit writes the Boolean into the form body as the text true or false.
        val observable = inter?.gameSubmitAssess(gameId, flag)
        listener?.doPost(UrlId.gameSubmitAssess, observable!!)
        return this
    }

    /**
     * 游戏评价
     * gameId       int     是     游戏ID
     * content      字符串    是     文本内容
     */
    fun saveEvaluate(gameId: Int
                     , content : String): GameTool {
        val observable = inter?.saveEvaluate(gameId, content)
        listener?.doPost(UrlId.saveEvaluate, observable!!)
        return this
    }

    /**
     * 评论回复
     * commentId    int     是     评论ID
     * content      字符串    是     文本内容
     */
    fun saveComment(commentId: Int
                    , content : String): GameTool {
        val observable = inter?.saveComment(commentId, content)
        listener?.doPost(UrlId.saveComment, observable!!)
        return this
    }

    /**
     * 游戏收藏
     * gameId       int     是     1
     */
    fun submitCollect(gameId: Int): GameTool {
        val observable = inter?.submitCollect(gameId)
        listener?.doPost(UrlId.submitCollect, observable!!)
        return this
    }

    /**
     * 游戏评论列表
     * gameId       int     是     游戏ID
     * pageNumber   int     是     页码
     */
    fun commentPage(gameId: Int, pageNumber: Int): GameTool {
        val observable = inter?.commentPage(gameId, pageNumber, Result.pageSize)
        listener?.doPost(UrlId.commentPage, observable!!)
        return this
    }

    /**
     * 收藏列表
     * pageNumber   int     是     页码
     */
    fun pageCollect(pageNumber: Int): GameTool {
        val observable = inter?.pageCollect( pageNumber, Result.pageSize)
        listener?.doPost(UrlId.pageCollect, observable!!)
        return this
    }

    /**
     * 游戏礼包列表
     * gameId       int     是     游戏ID
     * pageNumber   int     是     页码
     */
    fun giftPage( gameId: Int, pageNumber: Int): GameTool {
        val observable = inter?.giftPage(gameId, pageNumber, Result.pageSize)
        listener?.doPost(UrlId.giftPage, observable!!)
        return this
    }

    /**
     * 赞助商列表
     * gameId       int     是     游戏ID
     */
    fun rewardPage(gameId: Int): GameTool {
        val observable = inter?.rewardPage(gameId)
        listener?.doPost(UrlId.rewardPage, observable!!)
        return this
    }

    /**
     * 游戏礼包详情
     * giftId       int     是     礼包ID
     */
    fun giftDetail(giftId: Int): GameTool {
        val observable = inter?.giftDetail(giftId)
        listener?.doPost(UrlId.giftDetail, observable!!)
        return this
    }

    /**
     * 兑换游戏礼包
     * giftId       int     是     礼包ID
     */
    fun giftExchange(giftId: Int): GameTool {
        val observable = inter?.giftExchange(giftId)
        listener?.doPost(UrlId.giftExchange, observable!!)
        return this
    }

    /**
     * 游戏排行榜
     * orderby      int     是     类型（1 新品、2热度）
     * pageNumber   int     是     页码
     */
    fun pageRanking( orderby: Int, pageNumber: Int): GameTool {
        val observable = inter?.pageRanking(orderby, pageNumber, Result.pageSize)
        listener?.doPost(UrlId.pageRanking, observable!!)
        return this
    }
    /**
     * 游戏搜索
     * keyword      string  是   关键词
     * pageNumber   int     是   页码
     */
    fun gamePage(keyword: String, pageNumber: Int): GameTool {
        // The keyword is sent unchanged. An empty string still produces a keyword= query
        // parameter.
        val observable = inter?.gamePage(keyword, pageNumber, Result.pageSize)
        listener?.doPost(UrlId.gamePage, observable!!)
        return this
    }
    /**
     * 全部游戏列表
     */
    fun gameList(): GameTool {
        val observable = inter?.gameList()
        listener?.doPost(UrlId.gameList, observable!!)
        return this
    }
    /**
     * 领取赞助商钻石
     * rewardId       int     是     赞助商ID
     */
    fun rewardSubmit(rewardId: Int): GameTool {
        val observable = inter?.rewardSubmit(rewardId)
        listener?.doPost(UrlId.rewardSubmit, observable!!)
        return this
    }

    /**
     * [我的]——获取礼包卷
     * pageNumber   int     是     页码
     */
    fun giftPageGame(pageNumber: Int): GameTool {
        val observable = inter?.giftPageGame(pageNumber, Result.pageSize)
        listener?.doPost(UrlId.giftPageGame, observable!!)
        return this
    }
    /**
     * 评论列表
     *  commentId   int     是     评论ID
     */
    fun commentList(commentId: Int): GameTool {
        val observable = inter?.commentList(commentId)
        listener?.doPost(UrlId.commentList, observable!!)
        return this
    }
    /**
     * 评论点赞
     *  commentId   int     是     评论ID
     */
    fun commentSubmitZan(commentId: Int): GameTool {
        val observable = inter?.commentSubmitZan(commentId)
        listener?.doPost(UrlId.commentSubmitZan, observable!!)
        return this
    }
    /**
     * 游戏跳转
     *  gameId   int     是     游戏ID
     */
    fun gameGetUrl(gameId: Int): GameTool {
        val observable = inter?.gameGetUrl(gameId)
        listener?.doPost(UrlId.gameGetUrl, observable!!)
        return this
    }
}
