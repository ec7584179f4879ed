/*
 * Shows a form field's error message beside an icon, or hides the whole view when there is no
 * message. The preview flag picks a smaller style: a different icon drawable and 12sp text instead
 * of 14sp.
 */
package com.dortefen.jobb.audit.view.widgets.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dortefen.jobb.audit.R

class AuditFormErrorTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val ivTips: ImageView
    private val tvTips: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.zpb_audit_layout_form_error_tips_view, this)
        ivTips = findViewById(R.id.iv_audit_form_err_tips)
        tvTips = findViewById(R.id.tv_error_prompt)
    }

    /**
     * Null, empty or whitespace-only tips set the view GONE and leave the old text and icon in
     * place. A later call with real text sets all of them again.
     */
    fun updateUi(isPreview: Boolean, tips: String?) {
        if (tips == null || tips.isBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            tvTips.text = tips
            if (isPreview) {
                ivTips.background =
                    ContextCompat.getDrawable(context, R.drawable.zpb_audit_form_fail_reason_preview)
                tvTips.textSize = 12f
            } else {
                ivTips.background =
                    ContextCompat.getDrawable(context, R.drawable.zpb_audit_form_fail_reason)
                tvTips.textSize = 14f
            }
        }
    }
}
