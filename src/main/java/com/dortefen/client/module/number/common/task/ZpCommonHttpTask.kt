/*
 * POST task whose exec1 turns each reply of the inherited exec stream into its data.
 */
package com.dortefen.client.module.number.common.task

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.hrg.zrequest.exception.ServerApiException

import io.reactivex.Observable

open class ZpCommonHttpTask<T>: ZpPublishBaseTask<T>() {

    val RESULT_SUCCESS = 0


    init {
        setMethod("POST")
    }

    fun exec1(): Observable<T> {
        val observable = super.exec()
        return observable.map {
            val resultCode = it.code
            if (RESULT_SUCCESS == resultCode){
                //请求成功
               return@map it.data
            }
            // Any nonzero code fails the Observable, so subscribers get a ServerApiException with
            // that code and message in onError.
            throw ServerApiException(resultCode, it.message)
        }
    }


}
