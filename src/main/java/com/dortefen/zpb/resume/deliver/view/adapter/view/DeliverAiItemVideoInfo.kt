package com.dortefen.zpb.resume.deliver.view.adapter.view

/**
 * 功能描述:在线简历AI视频面试头部信息
 */
data class DeliverAiItemVideoInfo(val headImg: String?, val action: String?, val matchScore: Int?, val videoDuration: String?, val isDel: Boolean)
