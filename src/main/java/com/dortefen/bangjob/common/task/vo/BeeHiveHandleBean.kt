package com.dortefen.bangjob.common.task.vo

/**
 * 蜂巢链接解析出的跳转协议
 */
data class BeeHiveHandleBean(val route: String?)
