/*
 * Keeps at most one bottom dialog from this manager on screen at a time. showDialog builds a
 * CommonBottomDialog from the data and stores it in currentDialog. The dismiss listener and
 * dismissDialog both set that field back to null, so a later showDialog can open a new one. The
 * rules, confirm and cancel actions each route through ZPRouter to their own URL.
 */
package com.dortefen.bangjob.common.view.actionsheet

import android.app.Activity
import android.content.Context
import com.dortefen.client.framework.base.CommonBottomDialog
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper
import com.dortefen.client.framework.jump.router.core.ZPRouter

/**
 * 全局单一底部弹窗管理器，保证只有一个弹窗展示
 */
object GlobalSingleBottomDialogManager {
    private var currentDialog: CommonBottomDialog? = null

    fun showDialog(context: Context, data: CommonBottomDialog.CommonBottomDialogData) {
        // Non-Activity contexts are ignored, because the checks below need the Activity's
        // finishing state, destroyed state and window.
        if (context !is Activity) return
        try {
            // 如果已有弹窗正在展示，直接返回，不再弹出新的
            if (currentDialog != null && currentDialog!!.isShowing) return
            // 检查Activity是否正在销毁或窗口不存在
            if (context.isFinishing || context.isDestroyed || context.window == null) {
                return
            }
            // Rules, confirm and cancel clicks navigate from this Activity to rulesUrl, rightUrl
            // and leftUrl.
            val dialog = CommonBottomDialog.Builder(context)
                .setTitle(data.title)
                .setContent(data.content)
                .setSource(data.source)
                .setRules(data.rules) {
                    ZPRouter.navigation(RouterSourceHelper.of(context), data.rulesUrl)
                }
                .setConfirmButton(data.rightBtn) {
                    ZPRouter.navigation(RouterSourceHelper.of(context), data.rightUrl)
                }
                .setCancelButton(data.leftBtn) {
                    ZPRouter.navigation(RouterSourceHelper.of(context), data.leftUrl)
                }
                .build()
            // The dialog is stored before show(), so a second showDialog call made while it is
            // displayed stops at the isShowing check.
            currentDialog = dialog

            // 监听弹窗消失事件，自动清理全局变量
            currentDialog?.setOnDismissListener {
                currentDialog = null
            }
            currentDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
            // Drops the reference to a dialog that failed to build or show.
            currentDialog = null
        }
    }

    /**
     * 关闭已展示的弹窗，并清理全局变量
     */
    fun dismissDialog() {
        try {
            currentDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Cleared even when dismiss throws. The dismiss listener may also set it to null,
            // which has the same effect.
            currentDialog = null
        }
    }
}
