/*
 * Dials the number found under "tel" in the packet data.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import com.dortefen.client.core.utils.AndroidUtil
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler

/**
 * 拨打电话路由
 */
class DialPhoneNumRouter : AbsUIRouterPathHandler() {

    override fun hand(context: Context, packet: ZPRouterPacket) {
        val json = packet.dataJSONNoNull
        var tel = json.optString("tel","") ?: ""
        // A missing key becomes "" through the default, and this check returns before
        // AndroidUtil.call is reached.
        if(tel.isEmpty()){
            return
        }
        AndroidUtil.call(tel,context)
    }
}
