/*
 * An empty-state panel that inflates its layout into itself and exposes setters for the message
 * text and an optional action button.
 */
package com.dortefen.zpb.resume.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortefen.zpb.resume.R

class ResumeNoDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.zpb_resume_no_data_view, this, true)
    }

    /**
     * These lookups must stay below the init block, since initializers run in declaration order;
     * run earlier, they would find no views and fail on the non-null type.
     */
    private val tvNoResume : TextView = findViewById(R.id.tv_no_resume)
    private val wbtNoResume : TextView = findViewById(R.id.wbt_no_resume)

    fun setNoResumeText(text: String) {
        tvNoResume.text = text
    }

    fun setButtonText(text: String) {
        wbtNoResume.text = text
    }

    /**
     * false uses GONE, so the button gives up its space in the layout instead of leaving a gap.
     */
    fun setButtonVisible(visible: Boolean) {
        if (visible) {
            wbtNoResume.visibility = View.VISIBLE
        } else {
            wbtNoResume.visibility = View.GONE
        }
    }

    fun setButtonClickListener(listener: OnClickListener) {
        wbtNoResume.setOnClickListener(listener)
    }
}
