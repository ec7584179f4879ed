/*
 * Encrypted request for the job post guide router, returning Result.
 */
package com.dortefen.bangjob.job.task

import com.dortefen.client.framework.rx.task.BaseEncryptTask

class PublishCheckTask(val source:Int? = null) : BaseEncryptTask<Result>(
    "job.postPositionGuideRouter"){

    override fun processParams() {
        // source is sent only when set and not -1.
        if(source!=null && source!=-1) {
            addParams("source", source)
        }
    }

    override fun getRetrofitBaseUrl(): Int {
        return 1
    }
}
