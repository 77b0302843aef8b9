/*
 * Pairs an RxJava Observable of raw JSON with an integer urlId, and setValue assigns both in one
 * call.
 */
package com.cn.rentera.gamefun.url.http

import com.google.gson.JsonElement

import io.reactivex.Observable

class ApiBean {
    var observable: Observable<JsonElement>? = null
    var urlId: Int = 0

    fun setValue(observable: Observable<JsonElement>, urlId: Int) {
        this.observable = observable
        this.urlId = urlId
    }
}
