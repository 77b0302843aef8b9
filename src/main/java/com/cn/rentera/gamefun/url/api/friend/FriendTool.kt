/*
 * Builds friend and chat requests through FriendInterface and hands each Observable to the
 * HttpRequestListener, tagged with its UrlId, returning itself for chaining. Both fields follow
 * the same null rules as EventTool's.
 */
package com.cn.rentera.gamefun.url.api.friend

import com.cn.rentera.gamefun.url.Result
import com.cn.rentera.gamefun.url.api.UrlId
import com.cn.rentera.gamefun.url.listener.HttpRequestListener

class FriendTool(inter: FriendInterface, listener: HttpRequestListener){

    var inter : FriendInterface? = inter
    var listener : HttpRequestListener? = listener

    fun friendList() : FriendTool{
        val call = inter?.friendList()
        listener?.doPost(UrlId.friendList, call!!)
        return this
    }

    fun friendPageChat(toAccountId: Int, chatId: Int?) : FriendTool{
        // Page size always comes from Result.pageSize, and a null chatId leaves that parameter out
        // of the query.
        val call = inter?.friendPageChat(toAccountId, chatId, Result.pageSize)
        listener?.doPost(UrlId.friendPageChat, call!!)
        return this
    }

    fun friendSendChat(toAccountId: Int, content: String) : FriendTool{
        val call = inter?.friendSendChat(toAccountId, content)
        listener?.doPost(UrlId.friendSendChat, call!!)
        return this
    }
}
