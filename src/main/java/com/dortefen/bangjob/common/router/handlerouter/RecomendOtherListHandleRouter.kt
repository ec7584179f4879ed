/*
 * Shows ChatDetailRecommendDialog for the payload's rid and infoId; a missing rid becomes an empty
 * string and a missing infoId becomes 0, and the dialog is shown without checking either.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import com.dortefen.bangjob.job.widgets.ChatDetailRecommendDialog
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler

class RecomendOtherListHandleRouter : AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        val dataJson = packet.dataJSONNoNull
        val rid = dataJson.optString("rid", "")
        val infoId = dataJson.optLong("infoId", 0)
        ChatDetailRecommendDialog.show(context, rid, infoId)
    }
}
