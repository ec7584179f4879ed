package com.dortefen.zpb.resume.talent.bean

/**
 * 找人才页职位筛选列表；isRequestFail 为 true 表示接口请求失败后的占位结果。
 */
data class FilterJobBean(val infoList: List<Info>?, val isRequestFail: Boolean? = false)
