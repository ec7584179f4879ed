/*
 * Logs the packet and opens CommonWebViewActivity for the packet data's "url" value, passing the
 * whole data object along with the request.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Activity
import android.content.Context
import com.dortefen.bangjob.AppLike
import com.dortefen.client.framework.base.CommonWebViewActivity
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity
import com.dortefen.hrg.utils.log.Logger

class TestHandler : AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        Logger.d("ZPRouter_TestHandler", packet.toString())
        val reqBean = AbsBaseWebViewActivity.WebReqBean.build(packet.dataJSONNoNull.optString("url"), packet.dataJSONNoNull)
                ?: return
        // Prefers the given context when it is an Activity, then AppLike.topActivity, and falls
        // back to the plain context only when neither is available.
        CommonWebViewActivity.startActivity(context as? Activity ?: (AppLike.topActivity
                ?: context),
                reqBean)

    }
}
