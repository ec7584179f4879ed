/*
 * Opens the shared alert dialog activity and passes it the packet's whole data JSON as one string,
 * so the activity reads the parameters itself.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Activity
import android.content.Context
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast
import com.dortefen.bangjob.AppLike
import com.dortefen.bangjob.common.view.activity.CommonAlertDialogActivity
import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler

class CommonAlertRouter : AbsUIRouterPathHandler() {
    // 统一弹窗路由
    override fun hand(context: Context, packet: ZPRouterPacket) {

        // 如果context不是Activity类型的，则尝试获取最前面的Activity
        val realContext = if (context is Activity) {
            context
        } else {
            // When there is no top activity either, the original non-Activity context is used as
            // it is.
            AppLike.topActivity?.run {
                this
            } ?: context
        }

        // This runs in debug builds only. It warns with a toast when the app is in the background,
        // but the alert is still started.
        if (Docker.isDebug() && !AppLike.isAppInForeground()) {
            IMCustomToast.show(realContext, "应用不在前台!!!")
        }

        val json = packet.dataJSONNoNull
        // The full data object is serialized, including any keys this router does not use.
        val alertParam = json.toString()
        CommonAlertDialogActivity.startActivity(realContext, alertParam)
    }
}
