/*
 * Reads a package name and a router URL from the payload and hands them, with the config from
 * OpenAppDataHandleTask.fetchCfg, to OpenAPPUtils.openAppOrMarket.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import com.dortefen.bangjob.common.operations.OpenAppDataHandleTask
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.zpb.settle.`in`.util.OpenAPPUtils

class OpenAPPOrMarketRouter : AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        val packageName: String = packet.dataJSONNoNull.optString("packageName", "")?:""
        var routerUrl: String=packet.dataJSONNoNull.optString("routerUrl", "")?:""
        // An empty package name ends the jump with no feedback; an empty routerUrl is still passed
        // on.
        if(packageName.isEmpty()){return }
        OpenAPPUtils.openAppOrMarket(
            context,
            packageName,
            routerUrl,
            OpenAppDataHandleTask.fetchCfg())
    }
}
