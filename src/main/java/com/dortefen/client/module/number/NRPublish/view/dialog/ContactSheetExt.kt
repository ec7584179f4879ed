package com.dortefen.client.module.number.NRPublish.view.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 联系人底部弹窗：白色背景、上方两角圆角（12dp）
 */
fun applyContactSheetRadiusBg(dialog: BottomSheetDialog) {
    dialog.setOnShowListener {
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
        val r = 12 * sheet.resources.displayMetrics.density
        sheet.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        }
    }
}

/**
 * 沿ContextWrapper找到所在的Activity，找不到时为null
 */
fun Context.findHostActivity(): Activity? {
    var c: Context? = this
    while (c is ContextWrapper) {
        if (c is Activity) return c
        c = c.baseContext
    }
    return null
}

@JvmName("findHostActivityOf")
fun findHostActivity(context: Context?): Activity? = context?.findHostActivity()

/**
 * 所在Activity仍在时才显示弹窗
 */
fun Dialog.showOnHostActivity() {
    val activity = context.findHostActivity()
    if (activity == null || activity.isFinishing || activity.isDestroyed) return
    show()
}

/**
 * 等view当前的消息处理完再显示弹窗；view为null时直接显示
 */
fun Dialog.showOnHostActivityAfter(view: View?) {
    if (view == null) {
        showOnHostActivity()
    } else {
        view.post { showOnHostActivity() }
    }
}
