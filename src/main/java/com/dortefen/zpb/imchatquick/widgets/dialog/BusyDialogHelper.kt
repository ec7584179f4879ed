package com.dortefen.zpb.imchatquick.widgets.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * 加载中对话框：show 为 true 时显示，false 时关闭。
 */
class BusyDialogHelper(private val activity: Activity) {
    private var dialog: Dialog? = null

    fun setOnBusy(show: Boolean, cancel: Boolean) {
        if (activity.isDestroyed || (show && activity.isFinishing)) return
        if (show) {
            val d = dialog ?: Dialog(activity).apply { setContentView(ProgressBar(activity)) }
            dialog = d
            d.setCancelable(cancel)
            if (!d.isShowing) d.show()
        } else {
            dialog?.takeIf { it.isShowing }?.dismiss()
        }
    }
}
