/*
 * Adds the helper-backed background to a TextView and also forwards text settings to the same
 * helper: drawable size, text style and per-state text colors. Every constructor runs setup, which
 * creates the ShapeBgWidgetHelper and calls updateBackground once. Afterwards the background
 * setters and the text methods all write into that one helper, so background and text settings
 * live side by side and persist across calls. Background setters call updateBackground after
 * storing a value, while the text color method ends with the helper's updateTextViewTextColor
 * instead.
 */
package com.dortefen.hrg.zpwidgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * 支持圆角背景、渐变、状态切换的TextView
 */
open class ShapeTextView : TextView, ShapeBgWidgetUpdater {

    // 辅助类实例
    private var helper: ShapeBgWidgetHelper? = null

    /**
     * 构造函数1: 仅提供Context
     */
    constructor(context: Context?): super(context) {
        setup(context)
    }

    /**
     * 构造函数2: 提供Context和AttributeSet
     */
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        setup(context, attrs)
    }

    /**
     * 构造函数3: 提供Context, AttributeSet和样式资源
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        setup(context, attrs, defStyleAttr)
    }

    /**
     * 构造函数: 提供Context, AttributeSet、defStyleAttr、defStyleRes
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setup(context,attrs, defStyleAttr)
    }


    /**
     * 初始化方法
     */
    private fun setup(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        helper = ShapeBgWidgetHelper(this, attrs, defStyleAttr)
        helper?.updateBackground()
    }

    // 扩展的文本特定样式方法

    /**
     * 更新Drawable的宽高
     */
    fun updateTextViewDrawablesWH(drawableHeight: Int?, drawableWidth: Int?) {
        // Arguments keep the same order, height before width, and nulls are forwarded unchanged.
        helper?.updateTextViewDrawablesWH(drawableHeight,drawableWidth)
    }

    /**
     * 设置文本样式
     */
    fun updateTextViewTextStyle(style: Int) {
        helper?.updateTextViewTextStyle(style)
    }

    /**
     * 设置文本颜色，支持不同状态
     * @param color 默认状态颜色
     * @param colorDisable 禁用状态颜色
     * @param colorPressed 按下状态颜色
     * @param colorSelected 选中状态颜色
     * @param colorChecked 选择状态颜色
     */
    fun updateTextViewTextColor(color: Int?, colorDisable: Int?, colorPressed: Int?, colorSelected: Int?, colorChecked: Int?) {
        // 通过Helper设置各种状态的文字颜色
        helper?.textColor = color
        helper?.textColorDisable = colorDisable
        helper?.textColorPressed = colorPressed
        helper?.textColorSelected = colorSelected
        helper?.textColorChecked = colorChecked
        // This runs once after all five state colors are stored, so the helper sees the full set
        // together. There is no null guard here: each field was overwritten, so a null replaces
        // any earlier color for that state.
        helper?.updateTextViewTextColor()
    }

    // 实现ShapeBgWidgetUpdater接口方法

    override fun updateBgShapeType(shape: Int?) {
        // Null skips the call so the current shape type stays; the other single-value setters
        // follow the same rule.
        if (shape == null) return
        helper?.shapeType = shape
        helper?.updateBackground()
    }

    override fun updateBgSolidColor(color: Int?) {
        if (color == null) return
        helper?.solidColor = color
        helper?.updateBackground()
    }

    override fun updateBgSolidColorDisable(color: Int?) {
        if (color == null) return
        helper?.solidColorDisable = color
        helper?.updateBackground()
    }

    override fun updateBgSolidColorPressed(color: Int?) {
        if (color == null) return
        helper?.solidColorPressed = color
        helper?.updateBackground()
    }

    override fun updateBgSolidColorSelected(color: Int?) {
        if (color == null) return
        helper?.solidColorSelected = color
        helper?.updateBackground()
    }

    override fun updateBgSolidGradient(
        startColor: Int?,
        endColor: Int?,
        type: Int,
        orientation: Int
    ) {
        // Both gradient colors are required; otherwise type and orientation are dropped as well.
        if (startColor == null || endColor == null) return
        helper?.apply {
            solidGradientStartColor = startColor
            solidGradientEndColor = endColor
            solidGradientType = type
            solidGradientOrientation = orientation
            updateBackground()
        }
    }

    override fun updateBgRadius(radius: Float?) {
        if (radius == null) return
        helper?.radius = radius
        helper?.updateBackground()
    }

    override fun updateBgRadius(
        radiusTopLeft: Float?,
        radiusTopRight: Float?,
        radiusBottomRight: Float?,
        radiusBottomLeft: Float?
    ) {
        // Each null corner is stored as 0f, so updateBgRadius(4f, 4f, null, null) rounds only the
        // top corners by 4 and makes the bottom ones square.
        helper?.apply {
            this.radiusTopLeft = radiusTopLeft ?: 0f
            this.radiusTopRight = radiusTopRight ?: 0f
            this.radiusBottomRight = radiusBottomRight ?: 0f
            this.radiusBottomLeft = radiusBottomLeft ?: 0f
            updateBackground()
        }
    }
}
