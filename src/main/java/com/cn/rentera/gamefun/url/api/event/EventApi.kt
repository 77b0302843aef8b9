/*
 * Holds the relative paths of the contest and exam endpoints as compile-time constants, so
 * Retrofit annotations in EventInterface can use them. The paths have no leading slash, so
 * Retrofit resolves them against the base URL's path.
 */
package com.cn.rentera.gamefun.url.api.event

interface EventApi {

    companion object {

        /** 竞赛获取分类下拉列表 */
        const val listCategory = "api/djyl/contest/listCategory"
        /** 竞赛分页查看 */
        const val contestPage = "api/djyl/contest/page"
        /** 竞赛查看详情 */
        const val contestDetail = "api/djyl/contest/detail"

        /** 查看竞赛花费及答题次数及题目 */
        const val examInfo = "api/djyl/contest/exam/info"
        /** 提交试卷 */
        const val examSubmit = "api/djyl/contest/exam/submit"
        /** 查看竞赛闯关成功人数 */
        const val examSuccessNum = "api/djyl/contest/exam/successNum"
        /** 分页查看我的闯关记录  */
        const val examPageMy = "api/djyl/contest/exam/pageMy"
        /** 查看我的闯关记录详情  */
        const val examMyExam = "api/djyl/contest/exam/myExam"

    }
}
