/*
 * Builds the /zplive/stream/status request for one liveId, typed to Result.
 */
package com.dortefen.client.module.video.live.task

class LivePushStatusGetTask(
        val liveId:Long?
) : LiveBaseEncryptTask<Result>("/zplive/stream/status") {
    override fun processParams() {
        addParams("liveId",liveId)
    }
}
