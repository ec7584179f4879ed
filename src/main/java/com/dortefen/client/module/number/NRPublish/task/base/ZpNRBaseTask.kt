/*
 * Base for these publish tasks: sets the HTTP method to POST and adds exec1, which unwraps the
 * response wrapper into its data.
 */
package com.dortefen.client.module.number.NRPublish.task.base

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.hrg.zrequest.exception.ServerApiException

import io.reactivex.Observable

open class ZpNRBaseTask<T> : ZpPublishBaseTask<T>() {

    val RESULT_SUCCESS: Int = 0

    init {
        method = "POST"
    }

    fun exec1(): Observable<T> {
        return super.exec().map { wrapper ->
            val code = wrapper.code
            // Any non-zero code is thrown as ServerApiException with the server message, so
            // subscribers get it through onError and receive no data.
            if (RESULT_SUCCESS != code) {
                throw ServerApiException(code, wrapper.message)
            }
            wrapper.data
        }
    }
}
