/*
 * Wraps EventInterface so that each contest or exam request is built and handed to an
 * HttpRequestListener, tagged with its UrlId. Every method returns the tool itself, so calls can
 * be chained. contestPage turns optional filters into a query map, and the paged methods fill in
 * Result.pageSize themselves.
 */
package com.cn.rentera.gamefun.url.api.event

import com.cn.rentera.gamefun.url.Result
import com.cn.rentera.gamefun.url.api.UrlId
import com.cn.rentera.gamefun.url.listener.HttpRequestListener
import com.cn.ql.frame.utils.StringUtils

class EventTool(inter: EventInterface, listener: HttpRequestListener){

    /**
     * Both fields are nullable vars. If inter is null while listener is set, call!! throws
     * NullPointerException. If listener is null, doPost is skipped and call!! is never evaluated.
     */
    var inter : EventInterface? = inter
    var listener : HttpRequestListener? = listener

    fun listCategory() : EventTool{
        val call = inter?.listCategory()
        listener?.doPost(UrlId.listCategory, call!!)
        return this
    }

    fun contestPage(status: Int, date: String?, keyword: String?,
                    categoryId: Int?, pageNumber: Int): EventTool{
        // Only filters that are set get added. For example, status 2 on page 1 with no other
        // filters sends status=2, pageNumber=1 and pageSize.
        val map = hashMapOf<String, String>()
        if (status != -1){
            map["status"] = status.toString()
        }
        if (!StringUtils.isEmpty(date)){
            map["date"] = date.toString()
        }
        if (!StringUtils.isEmpty(keyword)){
            map["keyword"] = keyword.toString()
        }
        // -1 or null means no category filter
        if (categoryId != null && categoryId != -1){
            map["categoryId"] = categoryId.toString()
        }
        map["pageNumber"] = pageNumber.toString()
        map["pageSize"] = Result.pageSize.toString()

        // Building the Observable sends nothing; the request runs only once it is subscribed,
        // which this class never does.
        val call = inter?.contestPage(map)
        listener?.doPost(UrlId.contestPage, call!!)
        return this
    }

    fun contestDetail(contestId: Int): EventTool{
        val call = inter?.contestDetail(contestId)
        listener?.doPost(UrlId.contestDetail, call!!)
        return this
    }

    fun examInfo(contestId: Int): EventTool{
        val call = inter?.examInfo(contestId)
        listener?.doPost(UrlId.examInfo, call!!)
        return this
    }

    fun examSubmit(contestId: Int, grade: Int, cardNum: Int, json: String): EventTool{
        val call = inter?.examSubmit(contestId, grade, cardNum, json)
        listener?.doPost(UrlId.examSubmit, call!!)
        return this
    }

    fun examSuccessNum(): EventTool{
        val call = inter?.examSuccessNum()
        listener?.doPost(UrlId.examSuccessNum, call!!)
        return this
    }

    fun examPageMy(pageNumber: Int): EventTool{
        val call = inter?.examPageMy(pageNumber, Result.pageSize)
        listener?.doPost(UrlId.examPageMy, call!!)
        return this
    }

    fun examMyExam(examId: Int): EventTool{
        val call = inter?.examMyExam(examId)
        listener?.doPost(UrlId.examMyExam, call!!)
        return this
    }
}
