package com.dortefen.bangjob.common.performance.bean

open class PfBaseData(
    val projectId: String? = null,
    val pageName: String? = null,
    val pageTitle: String? = null,
    val pfType: PfType? = null,
    val message: String? = null,
    val extends: String? = null,
    val uid: String? = null,
    val createTime: String? = null,
    val version: String? = null,
)
