/*
 * Opens the payload's url in the system browser through OpenSystemBrowserUtils, tagging the call
 * with "router"; an absent or empty url makes the jump do nothing.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import android.text.TextUtils
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils

class OpenBrowserHandleRouter : AbsUIRouterPathHandler() {

    override fun hand(context: Context, packet: ZPRouterPacket) {
        val url = packet.dataJSONNoNull.optString("url", "")
        if (!TextUtils.isEmpty(url)) {
            OpenSystemBrowserUtils.openSystemBrowser(context, url, "router")
        }

    }
}
