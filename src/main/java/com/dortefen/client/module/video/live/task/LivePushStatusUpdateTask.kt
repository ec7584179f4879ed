/*
 * Builds the /zplive/stream/update request carrying a liveId and the new push status value.
 */
package com.dortefen.client.module.video.live.task

class LivePushStatusUpdateTask(
        val liveId:Long?,
        val status: Int?,
) : LiveBaseEncryptTask<Any>("/zplive/stream/update") {
    override fun processParams() {
        addParams("liveId",liveId)
        addParams("status",status)
    }
}
