package com.dortefen.hrg.dialogctr.utils

import android.app.Activity
import android.app.Dialog
import android.view.View

object ShowUtil {

    /**
     * 窗口所依附的 token 仍有效（视图已挂到窗口上）
     */
    @JvmStatic
    fun isTokenValid(view: View?): Boolean {
        return view?.windowToken != null && view.isAttachedToWindow
    }

    /**
     * 页面存活且弹窗未展示时展示，返回是否已展示
     */
    @JvmStatic
    fun showDialog(dialog: Dialog?, activity: Activity?): Boolean {
        if (dialog == null || activity == null || activity.isFinishing || activity.isDestroyed) return false
        if (dialog.isShowing) return true
        return try {
            dialog.show()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun dismissDialog(dialog: Dialog?, activity: Activity?) {
        if (dialog == null || !dialog.isShowing) return
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
