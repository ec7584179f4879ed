package com.dortefen.zpb.resume.talent.bean

import com.dortefen.zpb.resume.search.bean.ZpbSearchFilterData
import com.dortefen.zpb.resume.search.bean.ZpbTalentSelectedData

/**
 * 职位列表与筛选项两个接口合并后的结果。
 */
data class FilterJobBeanWrapper(
    val filterJobBean: FilterJobBean?,
    val talentSelectedData: ZpbTalentSelectedData?,
    val todayCanChatSelectedData: ZpbTalentSelectedData?,
    val filterData: ZpbSearchFilterData?
)
