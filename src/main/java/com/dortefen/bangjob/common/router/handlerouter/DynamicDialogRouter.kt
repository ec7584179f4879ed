/*
 * Fetches dialog content for the packet's data and queues a dialog built from the result on the
 * overflow controller. hand sends the whole data JSON as a string to fetchDyData. On success,
 * showDyDialog wraps dialog creation so it runs with the activity the controller provides, under
 * the page name parsed from the response. Fetch errors are only printed.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import com.dortefen.client.framework.dialogctr.OverflowCtr
import com.dortefen.client.framework.dialogctr.PageNameDefine
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.hrg.dialogctr.NetResultData
import com.dortefen.hrg.dialogctr.dynamic.DynamicDialogHelper

class DynamicDialogRouter : AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        val businessParams = packet.dataJSONNoNull
        val paramStr = businessParams.toString()
        DynamicDialogHelper.fetchDyData(paramStr).subscribe({ data ->
            showDyDialog(data)
        }, {
            it.printStackTrace()
        })
    }

    /**
     * data may be null; it goes unchanged to createDyDialog and to PageNameDefine.parser through a
     * null-checked page read.
     */
    private fun showDyDialog(data: NetResultData?) {
        OverflowCtr.offerLocal(OverflowCtr.warpDialogRx { act ->
            DynamicDialogHelper.createDyDialog(act,data)
        }, PageNameDefine.parser(data?.page))
    }
}
