/*
 * Renders one material option row and turns taps into selection requests. The init block inflates
 * the row layout into this view and installs a click handler. The owner calls updateUi to set the
 * name, the status icon, the text colour and a rounded background whose fill colour and stroke
 * width follow the state. A tap never changes the visuals by itself: it only reports the requested
 * state to the Listener. The owner must then call updateUi again for the change to show.
 */
package com.dortefen.jobb.audit.airoom.view.auxiliary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.utils.DrawableGetUtil
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils

/**
 * 单个可选材料项的布局 View
 */
class ZpbAuxiliaryMaterialOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 自身容器
    private val containerView: ConstraintLayout
    private val tvOptionName: TextView
    private val ivStatus: ImageView

    /**
     * Cached from the last updateUi call, so the click handler knows whether to ignore the tap
     * (disabled) and which state to request (the inverse of selected).
     */
    private var isDisabled = false
    private var isSelected = false

    interface Listener {
        fun onSelectChange(isSelect: Boolean);
    }

    private var mListener: Listener? = null

    fun setListener(listener: Listener) {
        mListener = listener
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.zpb_audit_item_auxiliary_material_option, this, true)

        containerView = findViewById(R.id.cl_material_option_item)
        tvOptionName = findViewById(R.id.tv_material_option_name)
        ivStatus = findViewById(R.id.iv_option_status_icon)

        // If the row is selected the tap requests false, otherwise true. Nothing happens when no
        // listener is set or the row is disabled.
        setOnClickListener {
            if (!isDisabled) {
                mListener?.onSelectChange(!isSelected)
            }
        }
    }

    /**
     * 根据当前状态，更新此子项的视觉样式
     */
    fun updateUi(name: String, isSelected: Boolean, isDisabled: Boolean) {
        this.isSelected = isSelected;
        this.isDisabled = isDisabled;

        tvOptionName.text = name

        // Disabled is checked first, so an option passed as both selected and disabled shows the
        // already-selected icon and the disabled style.
        if (isDisabled) { // 历史已选项：禁用态
            ivStatus.visibility = VISIBLE
            ivStatus.setImageResource(R.drawable.zpb_audit_ai_remote_support_already_select)
            updateContainerStyle(isSelected = false, isDisabled = true)
        } else if (isSelected) { // 当前确认选择项：已选中态
            ivStatus.visibility = VISIBLE
            ivStatus.setImageResource(R.drawable.zpb_audit_ai_remote_support_select)
            updateContainerStyle(isSelected = true, isDisabled = false)
        } else { // 普通可选项：默认态
            ivStatus.visibility = GONE
            updateContainerStyle(isSelected = false, isDisabled = false)
        }

        // 根据禁用状态调整文字颜色
        tvOptionName.setTextColor(
            if (isDisabled) context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color)
            else context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color)
        )
    }

    /**
     * Because updateUi never passes both flags as true, the order of these checks does not matter
     * there. Selected and disabled rows get a 1.5dp stroke, while the default row gets 1dp. All
     * rows use an 8dp corner radius.
     */
    private fun updateContainerStyle(isSelected: Boolean, isDisabled: Boolean) {
        val bgColor: Int
        val strokeWidth: Float
        if (isSelected) {
            bgColor = ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)
            strokeWidth = 1.5f
        } else if (isDisabled) {
            bgColor = ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_tertiary_color);
            strokeWidth = 1.5f
        } else { // 普通可选项：默认态
            bgColor = ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d4_color)
            strokeWidth = 1f
        }
        // A new drawable replaces the background on every state update.
        containerView.setBackground(
            DrawableGetUtil.getRoundRectDrawable(
                ScreenUtils.dp2px(8f),
                bgColor,
                false,
                ScreenUtils.dp2px(strokeWidth)
            )
        )
    }
}
