/*
 * Shows a form item read-only by copying its title, first content value, error reason and optional
 * tip into fixed child views. Data that is not an AuditFormItemVo leaves the views untouched.
 */
package com.dortefen.jobb.audit.view.auditform.holder

import android.view.View
import android.widget.TextView
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.utils.extension.setTextEmptyGone
import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder
import com.dortefen.jobb.audit.view.widgets.form.AuditFormErrorTipsView
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

/**
 * 文本形式的预览holder
 */
class AuditFormTextPreviewHolder(val view: View, val listener: AuditFormAdapter.Listener?) : BaseViewHolder<IAuditFormBaseBean>(view) {
    /**
     * The child views are looked up once, when the holder is created, so the layout must contain
     * all four ids.
     */
    val tvTitle: TextView = view.findViewById(R.id.tv_audit_text_title)
    val tvDesc: TextView = view.findViewById(R.id.tv_audit_text_desc)
    val tvContent: TextView = view.findViewById(R.id.tv_audit_text_content)
    val tvErrorReason: AuditFormErrorTipsView = view.findViewById(R.id.audit_error_prompt_tips)

    override fun onBind(data: IAuditFormBaseBean, position: Int) {
        super.onBind(data, position)
        (data as? AuditFormItemVo)?.let {
            tvTitle.text = it.contentName
            // Only the first content entry is shown; a null or empty list writes an empty string
            // so a reused row does not keep an earlier item's text.
            if (it.contentList?.isNotEmpty() == true) {
                tvContent.text = it.contentList?.get(0)?.content
            } else {
                tvContent.text = ""
            }
            tvErrorReason.updateUi(true, it.reason)
            tvDesc.setTextEmptyGone(it.tip)
        }
    }
}
