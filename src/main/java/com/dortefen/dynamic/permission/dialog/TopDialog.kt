package com.dortefen.dynamic.permission.dialog

import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dortefen.dynamic.permission.R
import com.dortefen.dynamic.permission.data.PermissionTip

/**
 * 系统权限弹窗出现时，在屏幕顶部说明申请权限的用途
 */
class TopDialog : DialogFragment() {

    private val tips = ArrayList<PermissionTip>()

    fun setPermissionTitleAndMessage(vararg permissionTips: PermissionTip): TopDialog {
        tips.clear()
        tips.addAll(permissionTips)
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity, R.style.RequestDialog)
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundResource(R.color.permission_top_dialog_bg)
        val padding = (16 * resources.displayMetrics.density).toInt()
        root.setPadding(padding, padding, padding, padding)
        for (tip in tips) {
            val title = TextView(activity)
            title.text = tip.title
            title.setTextColor(resources.getColor(R.color.permission_top_dialog_title, null))
            title.textSize = 16f
            root.addView(title)
            val message = TextView(activity)
            message.text = tip.message
            message.setTextColor(resources.getColor(R.color.permission_top_dialog_message, null))
            message.textSize = 14f
            root.addView(message)
        }
        dialog.setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.window?.setGravity(Gravity.TOP)
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
