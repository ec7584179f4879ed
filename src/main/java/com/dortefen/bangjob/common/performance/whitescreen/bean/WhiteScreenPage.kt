package com.dortefen.bangjob.common.performance.whitescreen.bean

class WhiteScreenPage(
    val projectId: String?,
    val pageName: String?,
    val pageTitle: String?,
)
