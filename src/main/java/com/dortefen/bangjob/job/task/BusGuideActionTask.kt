/*
 * Reports a popup button click and reads an ActionResult from the reply.
 */
package com.dortefen.bangjob.job.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask

/**
 *  气泡点击上传行为
 */
class BusGuideActionTask(btnActionParams: String? = null):AbsEncryptTask<ActionResult>("https://zpresidentactivity.jobs.example", "/resident/coupon/v1/popupButtonClick"){
    init {
        // Null is sent as an empty string.
        addParams("btnActionParams",btnActionParams?:"")
    }
}
