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
