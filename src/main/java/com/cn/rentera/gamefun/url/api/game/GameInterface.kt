package com.cn.rentera.gamefun.url.api.game

import com.google.gson.JsonElement

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 游戏相关
 */
interface GameInterface {
    /**
     *  推荐游戏列表
     *  pageNumber  页码
     */
    @GET(GameApi.pageRecommend)
    fun pageRecommend(@Query("pageNumber") pageNumber: Int,
                        @Query("pageSize") pageSize: Int): Observable<JsonElement>

    /**
     *  游戏详情
     *  gameId
     */
    @GET(GameApi.gameDetail)
    fun gameDetail(@Query("gameId") gameId: Int): Observable<JsonElement>
    /**
     * 游戏加心
     * gameId       int     是     1
     * flag         bool    是     1
     */
    @FormUrlEncoded
    @POST(GameApi.gameSubmitAssess)
    fun gameSubmitAssess(@Field("gameId") gameId: Int,
                @Field("flag") flag: Boolean) : Observable<JsonElement>

    /**
     * 游戏评价
     * gameId       int     是     游戏ID
     * content      字符串    是     文本内容
     */
    @FormUrlEncoded
    @POST(GameApi.saveEvaluate)
    fun saveEvaluate(@Field("gameId") gameId: Int,
                     @Field("content") content: String) : Observable<JsonElement>

    /**
     * 评论回复
     * commentId       int     是     1
     * content         string     是     1
     */
    @FormUrlEncoded
    @POST(GameApi.saveComment)
    fun saveComment(@Field("commentId") commentId: Int,
                 @Field("content") content: String) : Observable<JsonElement>

    /**
     * 游戏收藏
     * gameId       int     是     1
     */
    @FormUrlEncoded
    @POST(GameApi.submitCollect)
    fun submitCollect(@Field("gameId") gameId: Int) : Observable<JsonElement>

    /**
     * 游戏评论列表
     * gameId       int     是     游戏ID
     * pageNumber   int     是     页码
     */
    @GET(GameApi.commentPage)
    fun commentPage(@Query("gameId") gameId: Int,
                         @Query("pageNumber") pageNumber: Int,
                         @Query("pageSize") pageSize: Int): Observable<JsonElement>

    /**
     * 收藏列表
     * pageNumber   int     是     页码
     */
    @GET(GameApi.pageCollect)
    fun pageCollect( @Query("pageNumber") pageNumber: Int,
                     @Query("pageSize") pageSize: Int): Observable<JsonElement>

    /**
     * 游戏礼包列表
     * gameId       int     是     游戏ID
     * pageNumber   int     是     页码
     */
    @GET(GameApi.giftPage)
    fun giftPage(@Query("gameId") gameId: Int,
                    @Query("pageNumber") pageNumber: Int,
                    @Query("pageSize") pageSize: Int): Observable<JsonElement>

    /**
     * 赞助商列表
     * gameId       int     是     游戏ID
     */
    @GET(GameApi.rewardPage)
    fun rewardPage(@Query("gameId") gameId: Int): Observable<JsonElement>

    /**
     * 游戏礼包详情
     * giftId       int     是     礼包ID
     */
    @GET(GameApi.giftDetail)
    fun giftDetail(@Query("giftId") giftId: Int): Observable<JsonElement>

    /**
     * 兑换游戏礼包
     * giftId       int     是     礼包ID
     */
    @FormUrlEncoded
    @POST(GameApi.giftExchange)
    fun giftExchange(@Field("giftId") giftId: Int): Observable<JsonElement>

    /**
     * 游戏排行榜
     * orderby      int     是     类型（1 新品、2热度）
     * pageNumber   int     是     页码
     */
    @GET(GameApi.pageRanking)
    fun pageRanking(@Query("orderby") orderby: Int,
                          @Query("pageNumber") pageNumber: Int,
                          @Query("pageSize") pageSize: Int): Observable<JsonElement>

    /**
     * 游戏搜索
     * keyword      string  是   关键词
     * pageNumber   int     是   页码
     */
    @GET(GameApi.gamePage)
    fun gamePage(@Query("keyword") keyword: String,
             @Query("pageNumber") pageNumber: Int,
             @Query("pageSize") pageSize: Int): Observable<JsonElement>

    /**
     * 全部游戏列表
     */
    @GET(GameApi.gameList)
    fun gameList(): Observable<JsonElement>

    /**
     * 领取赞助商钻石
     * rewardId       int     是     赞助商ID
     */
    @FormUrlEncoded
    @POST(GameApi.rewardSubmit)
    fun rewardSubmit(@Field("rewardId") rewardId: Int): Observable<JsonElement>

    /**
     * [我的]——获取礼包卷
     * pageNumber   int     是     页码
     */
    @GET(GameApi.giftPageGame)
    fun giftPageGame(@Query("pageNumber") pageNumber: Int,
                     @Query("pageSize") pageSize: Int): Observable<JsonElement>

    /**
     * 评论列表
     *  commentId   int     是     评论ID
     */
    @GET(GameApi.commentList)
    fun commentList(@Query("commentId") commentId: Int): Observable<JsonElement>


    /**
     * 评论点赞
     *  commentId   int     是     评论ID
     */
    @FormUrlEncoded
    @POST(GameApi.commentSubmitZan)
    fun commentSubmitZan(@Field("commentId") commentId: Int): Observable<JsonElement>

    /**
     * 游戏跳转
     *  gameId   int     是     游戏ID
     */
    @GET(GameApi.gameGetUrl)
    fun gameGetUrl(@Query("gameId") gameId: Int): Observable<JsonElement>
}
