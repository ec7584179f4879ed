/*
 * An option row that shows a text and a checkbox image, and reports each tap to a listener as the
 * opposite of its current selection. The row never changes its own state: the caller must call
 * updateUi with the new value before the checkbox redraws.
 */
package com.dortefen.jobb.audit.view.widgets.form.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dortefen.jobb.audit.R

/**
 * 辅助材料Dialog中的每个Item
 */
class AuditFormSupportOptionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setListener is called, so taps before then are ignored.
     */
    private var mListener: Listener? = null

    private val ivCheckBoxView: ImageView
    private val tvContentView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.zpb_audit_layout_form_support_option_item, this)

        ivCheckBoxView = findViewById(R.id.iv_audit_checkbox)
        tvContentView = findViewById(R.id.tv_audit_option_content)

        // Only the requested state is reported, for example a selected row sends false. The
        // checkbox stays as it was until updateUi is called.
        setOnClickListener {
            mListener?.onSelectChange(!ivCheckBoxView.isSelected)
        }
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    fun updateUi(content: String, isSelect: Boolean) {
        tvContentView.text = content
        ivCheckBoxView.isSelected = isSelect
        updateCheckBoxBg()
    }


    /**
     * Reads isSelected to pick the drawable, so it must run after the flag is set, as updateUi
     * does.
     */
    private fun updateCheckBoxBg() {
        ivCheckBoxView.background =
            if (ivCheckBoxView.isSelected) ivCheckBoxView.resources.getDrawable(R.drawable.zpb_audit_sys_btn_radionbutton_selected)
            else ivCheckBoxView.resources.getDrawable(R.drawable.zpb_audit_sys_btn_radionbutton_unselected)
    }

    interface Listener {
        fun onSelectChange(isSelect: Boolean)
    }
}
