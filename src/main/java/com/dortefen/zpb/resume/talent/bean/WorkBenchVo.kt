/*
 * Wraps the talent workbench response and derives from its status and gray strings whether a
 * workbench applies.
 */
package com.dortefen.zpb.resume.talent.bean

/**
 * 人才工作台数据返回 实体
 */
data class WorkBenchVo(
        var status: String? = null,
        var gray: String? = null,
        var backgroundImg: String? = null,
        var talentNewWorkBench: NewTalentUserBenchVo? = null,
        var oldWorkbenchNew: OldTalentUserBenchVo? = null,
        var jobSeek: JobSeek? = null
) {
    /**
     * 是否展示人才工作台
     */
    val isGray: Boolean
        get() = "0" == gray

    val isNewTalentState: Boolean
        get() = "2" == status

    val isOldTalentState: Boolean
        get() = "3" == status

    /**
     * Needs gray "0" and status "2" or "3"; null values give false.
     */
    val haveWorkbench: Boolean
        get() = isGray && (isNewTalentState || isOldTalentState)
}
