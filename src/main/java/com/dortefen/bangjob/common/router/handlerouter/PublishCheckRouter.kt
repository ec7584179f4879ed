/*
 * Runs PublishCheckTask for the payload's source value, -1 when absent, and when the result
 * carries a non-empty router string, jumps to that route with ZPRouter using the original context.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import android.text.TextUtils
import com.dortefen.bangjob.job.task.PublishCheckTask
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler

class PublishCheckRouter : AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {

        var source = packet.dataJSONNoNull.optInt("source", -1)
        PublishCheckTask(source).exeForObservable().subscribe({
            if(!TextUtils.isEmpty(it?.router)) {
                ZPRouter.jump(context, it?.router)
            }
        }, {
            it?.printStackTrace()
        })
    }
}
