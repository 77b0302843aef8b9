/*
 * Callback that tool classes use to hand over a built request together with its urlId.
 */
package com.cn.rentera.gamefun.url.listener

import com.google.gson.JsonElement

import io.reactivex.Observable

interface HttpRequestListener {

    fun doPost(urlId: Int, observable: Observable<JsonElement>)
}
