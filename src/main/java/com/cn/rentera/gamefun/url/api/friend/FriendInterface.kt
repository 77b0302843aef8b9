/*
 * Declares the friend-list and chat endpoints for Retrofit, each returning an RxJava Observable of
 * raw JSON.
 */
package com.cn.rentera.gamefun.url.api.friend

import com.google.gson.JsonElement
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FriendInterface {

    @GET(FriendApi.friendList)
    fun friendList(): Observable<JsonElement>

    /**
     * Retrofit omits a query parameter whose value is null, so a null chatId or pageSize is simply
     * not sent.
     */
    @GET(FriendApi.friendPageChat)
    fun friendPageChat(
        @Query("toAccountId") toAccountId: Int,
        @Query("chatId") chatId: Int?,
        @Query("pageSize") pageSize: Int?
    ): Observable<JsonElement>

    @POST(FriendApi.friendSendChat)
    @FormUrlEncoded
    fun friendSendChat(
        @Field("toAccountId") toAccountId: Int,
        @Field("content") content: String
    ): Observable<JsonElement>
}
