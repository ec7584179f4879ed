package com.dortefen.zpb.settle.`in`.guidereply

import com.dortefen.zpb.settle.`in`.guidereply.bean.GuideReplyVo

/**
 * Receives the outcome of the auto-reply guide request, which GuideReplyEntry delivers on the main
 * thread.
 */
interface IGuideReplyListener {
    //请求成功
    fun onSuccess(replyVo: GuideReplyVo)

    //请求失败
    fun onFail(e: Throwable)
}
