package com.dortefen.bangjob.job.task

/**
 * 弹窗入口气泡点击 后的反参下 重定向url、toast
 */
data class ActionResult(val toast:String? = null, val redirectUrl:String? = null)
