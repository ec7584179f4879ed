/*
 * Reads one string from the packet's data, hands it to a background task and, when the task's
 * result has a non-empty route, jumps to that route with the same context. Task errors are only
 * logged.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import android.text.TextUtils
import com.dortefen.bangjob.common.task.BeeHiveHandleTask
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.hrg.utils.log.Logger

class BeehiveHandleRouter : AbsUIRouterPathHandler() {
    /**
     * JSON key whose value goes to the task. A missing key gives an empty string, and that empty
     * string is still passed on.
     */
    private val beehiveHandleKey = "bizStr"

    override fun hand(context: Context, packet: ZPRouterPacket) {
        val json = packet.dataJSONNoNull
        val bizStr = json.optString(beehiveHandleKey, "")
        BeeHiveHandleTask(bizStr).exeForObservable()
                .subscribe({ bean ->
                    if (!TextUtils.isEmpty(bean?.route)) {
                        // The route is only checked for emptiness here, so ZPRouter decides what
                        // to do with any other value.
                        ZPRouter.jump(context, bean?.route)
                    }
                }, { throwable ->
                    Logger.e(throwable?.message)
                })
    }
}
