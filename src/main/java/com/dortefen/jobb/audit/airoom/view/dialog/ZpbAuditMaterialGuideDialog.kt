package com.dortefen.jobb.audit.airoom.view.dialog

import android.app.Activity
import android.net.Uri
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.airoom.task.ZpbAuditMaterialGuideVo
import com.dortefen.jobb.audit.view.widgets.base.fresco.JobDraweeView
import com.dortefen.jobb.information.view.widgets.base.BaseDialog

/**
 * 拍摄指引面板：开门指引按页展示（每页标题、说明、图），材料指引展示小标题和引导图
 */
class ZpbAuditMaterialGuideDialog(
    activity: Activity,
    private val guide: ZpbAuditMaterialGuideVo,
    private val mode: Mode,
    private val onDismiss: (() -> Unit)? = null,
) : BaseDialog(activity, R.style.zpb_audit_job_dialog_common) {

    enum class Mode {
        DOOR,
        MATERIAL
    }

    private val content = LinearLayout(activity)
    private val imageHeight = (200 * activity.resources.displayMetrics.density).toInt()

    init {
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(padding, padding, padding, padding)
        content.setBackgroundColor(0xFFFFFFFF.toInt())
        addText(guide.sheetTitle, 18f)
        addText(guide.content, 14f)
        if (mode == Mode.DOOR) {
            guide.validDoorPages().forEach { page ->
                addText(page.sheetTitle, 16f)
                addText(page.content, 14f)
                addImage(page.imageUrl)
            }
        } else {
            guide.imageUrls?.forEachIndexed { index, url ->
                addText(guide.titles?.getOrNull(index), 16f)
                addImage(url)
            }
        }
        val scroll = ScrollView(activity)
        scroll.addView(content)
        setContentView(scroll)
        setCanceledOnTouchOutside(true)
        setOnDismissListener { onDismiss?.invoke() }
    }

    private fun addText(text: String?, sizeSp: Float) {
        if (text.isNullOrBlank()) {
            return
        }
        val tv = TextView(context)
        tv.text = text
        tv.textSize = sizeSp
        tv.setTextColor(0xFF333333.toInt())
        content.addView(tv)
    }

    private fun addImage(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        val image = JobDraweeView(context)
        image.setImageURI(Uri.parse(url))
        content.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight))
    }
}
