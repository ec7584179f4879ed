package com.dortefen.jobb.audit.airoom.view.dialog

import android.app.Activity
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView

import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.view.widgets.base.fresco.JobDraweeView
import com.dortefen.jobb.information.view.widgets.base.BaseDialog

/**
 * AI虚拟直播间远程：开始审核前的引导弹窗（头像、时间胶囊、文案、需准备的材料）
 */
class ZpbAIRemoteStartGuideDialog(
    activity: Activity,
    private val data: ZpbAIRemoteStartGuideData
) : BaseDialog(activity, R.style.zpb_audit_job_dialog_common) {

    init {
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        root.setBackgroundColor(0xFFFFFFFF.toInt())
        if (!data.avatarUrl.isNullOrBlank()) {
            val avatar = JobDraweeView(activity)
            avatar.setImageURI(Uri.parse(data.avatarUrl))
            root.addView(avatar, LinearLayout.LayoutParams(padding * 4, padding * 4))
        }
        addText(root, data.timeBadgeText)
        addText(root, data.greetingText)
        data.requiredItems?.forEach { addText(root, it) }
        setContentView(root)
        setCanceledOnTouchOutside(true)
    }

    private fun addText(root: LinearLayout, text: String?) {
        if (text.isNullOrBlank()) {
            return
        }
        val tv = TextView(context)
        tv.text = text
        tv.setTextColor(0xFF333333.toInt())
        root.addView(tv)
    }
}
