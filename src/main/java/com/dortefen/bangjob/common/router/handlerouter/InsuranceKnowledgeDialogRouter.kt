/*
 * Passes the packet's "type" to the settle-in helper's insurance knowledge dialog and returns
 * early when type is empty or the context is not a FragmentActivity.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.zpb.settle.`in`.helper.SettleInHelper

// 按type展示保险知识点弹窗
class InsuranceKnowledgeDialogRouter : AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        val json = packet.dataJSONNoNull
        val type = json.optString("type", "") ?: ""
        // type is checked before the context, so an empty type returns even when called from a
        // FragmentActivity.
        if (type.isEmpty()) {
            return
        }
        val activity = context as? FragmentActivity
        activity ?: return
        SettleInHelper.showInsuranceKnowledgeDialog(activity, type)
    }
}
