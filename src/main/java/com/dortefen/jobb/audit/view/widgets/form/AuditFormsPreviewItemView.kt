/*
 * Inflates a preview row that holds a group title and a nested AuditFormsView, and exposes both
 * through nullable properties for a caller to fill.
 */
package com.dortefen.jobb.audit.view.widgets.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.base.ZPBAuditBaseFragment

class AuditFormsPreviewItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
        context, attrs, defStyleAttr) {

    var formsView: AuditFormsView? = null
    var tvTitle: TextView? = null
    /**
     * This is only stored here; nothing in this class reads it or passes it on to formsView.
     */
    var fragment: ZPBAuditBaseFragment? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.zpb_audit_view_forms_list_preview_item, this)
        formsView = findViewById(R.id.audit_preview_forms_view)
        tvTitle = findViewById(R.id.audit_preview_group_title)
    }
}
