package com.dortefen.zpb.settle.`in`.guidereply

import com.dortefen.zpb.settle.`in`.guidereply.bean.IMGuideInfoVo

/**
 * Receives the outcome of the IM guide content request, which GuideReplyEntry delivers on the main
 * thread.
 */
interface IIMGuideInfoListener {
    //请求成功
    fun onSuccess(guideVo: IMGuideInfoVo)

    //请求失败
    fun onFail(e: Throwable)
}
