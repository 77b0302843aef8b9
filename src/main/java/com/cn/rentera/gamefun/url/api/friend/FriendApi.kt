/*
 * Holds relative paths of the friend-list and chat endpoints used by FriendInterface's
 * annotations.
 */
package com.cn.rentera.gamefun.url.api.friend

interface FriendApi {

    companion object {

        const val friendList = "api/social/friend/list"
        const val friendPageChat = "api/social/friend/pageChat"
        const val friendSendChat = "api/social/friend/sendChat"

    }
}
