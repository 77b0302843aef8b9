/*
 * Declares the contest and exam endpoints as Retrofit methods. Each returns an RxJava Observable
 * of raw JSON, so parsing happens wherever the result is consumed. EventTool builds these
 * Observables and hands them to a listener.
 */
package com.cn.rentera.gamefun.url.api.event

import com.google.gson.JsonElement
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EventInterface {

    // 竞赛获取分类下拉列表
    @GET(EventApi.listCategory)
    fun listCategory() : Observable<JsonElement>

    // 竞赛分页查看
    @GET(EventApi.contestPage)
    fun contestPage(@QueryMap params : Map<String, String>): Observable<JsonElement>

    // 竞赛查看详情
    @GET(EventApi.contestDetail)
    fun contestDetail(@Query("contestId") contestId: Int): Observable<JsonElement>

    // 查看竞赛花费及答题次数及题目
    @GET(EventApi.examInfo)
    fun examInfo(@Query("contestId") contestId: Int): Observable<JsonElement>
    // 提交试卷
    @POST(EventApi.examSubmit)
    @FormUrlEncoded
    fun examSubmit(
        @Field("contestId") contestId: Int,
        @Field("grade") grade: Int,
        @Field("cardNum") cardNum: Int,
        @Field("json") json: String
    ): Observable<JsonElement>
    // 查看竞赛闯关成功人数
    @GET(EventApi.examSuccessNum)
    fun examSuccessNum(): Observable<JsonElement>
    // 分页查看我的闯关记录
    @GET(EventApi.examPageMy)
    fun examPageMy(@Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Observable<JsonElement>
    // 查看我的闯关记录详情
    @GET(EventApi.examMyExam)
    fun examMyExam(@Query("examId") examId: Int): Observable<JsonElement>
}
