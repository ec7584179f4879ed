/*
 * One option row: a checkbox image beside a text. A click does not change the checkbox itself. It
 * only reports the requested state to the listener, and the row is redrawn only when its owner
 * calls updateUi.
 */
package com.dortefen.jobb.audit.view.widgets.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dortefen.jobb.audit.R

class AuditFormOptionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val ivCheckBoxView: ImageView
    private val tvContentView: TextView
    private var mListener: Listener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.zpb_audit_layout_audit_form_option_item_view, this)
        ivCheckBoxView = findViewById(R.id.iv_audit_checkbox)
        tvContentView = findViewById(R.id.tv_audit_option_content)
        // The whole row is the click target. It reports the opposite of the current selection, so
        // a selected row reports false. Without a listener the click is ignored.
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
     * Selection is shown only by the background drawable, which is picked again from isSelected on
     * each updateUi call.
     */
    private fun updateCheckBoxBg() {
        if (ivCheckBoxView.isSelected) {
            ivCheckBoxView.background = resources.getDrawable(R.drawable.zpb_audit_sys_btn_radionbutton_selected)
        } else {
            ivCheckBoxView.background = resources.getDrawable(R.drawable.zpb_audit_sys_btn_radionbutton_unselected)
        }
    }

    interface Listener {
        /**
         * 当前选中状态发生改变
         */
        fun onSelectChange(isSelect: Boolean)
    }
}
