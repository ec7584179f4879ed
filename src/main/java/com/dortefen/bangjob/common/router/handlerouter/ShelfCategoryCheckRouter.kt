/*
 * Opens JobShelfCategoryDialog for the payload's infoId, kept as a string; a missing infoId is
 * passed as an empty string rather than stopping the dialog.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.client.module.job.detail.view.dialog.JobShelfCategoryDialog

class ShelfCategoryCheckRouter : AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        val infoId = packet.dataJSONNoNull.optString("infoId", "")
        JobShelfCategoryDialog.showDialog(context, infoId?:"")
    }
}
