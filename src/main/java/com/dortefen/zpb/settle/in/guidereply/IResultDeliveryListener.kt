package com.dortefen.zpb.settle.`in`.guidereply

import com.dortefen.zpb.settle.`in`.guidereply.bean.ResultDeliveryVo

/**
 * Receives the outcome of the result-delivery guide request, which GuideReplyEntry delivers on the
 * main thread.
 */
interface IResultDeliveryListener {
    //请求成功
    fun onSuccess(resultVo: ResultDeliveryVo)

    //请求失败
    fun onFail(e: Throwable)
}
