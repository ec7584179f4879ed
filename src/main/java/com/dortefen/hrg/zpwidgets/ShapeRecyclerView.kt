/*
 * Gives a RecyclerView a background driven by ShapeBgWidgetHelper. Each constructor creates the
 * helper from the XML attributes and default style attribute, then calls updateBackground once.
 * Each later update method writes one group of values onto that same helper and calls
 * updateBackground again. The helper keeps every value written to it, so a call changes only its
 * own group and leaves shape type, colors, gradient and radii set earlier in place.
 */
package com.dortefen.hrg.zpwidgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 支持圆角、渐变、多状态背景的RecyclerView
 */
open class ShapeRecyclerView : RecyclerView, ShapeBgWidgetUpdater {

    /**
     * Created in setup by every constructor; the ?. calls below skip their work while it is null.
     */
    private var helper: ShapeBgWidgetHelper? = null

    /**
     * 构造函数1: 仅提供Context
     */
    constructor(context: Context) : super(context) {
        setup(context)
    }

    /**
     * 构造函数2: 提供Context和AttributeSet
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs)
    }

    /**
     * 构造函数3: 提供Context, AttributeSet和样式资源
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context, attrs, defStyleAttr)
    }

    /**
     * 初始化方法，集中处理所有构造函数的逻辑
     */
    private fun setup(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        // 初始化辅助类
        helper = ShapeBgWidgetHelper(this, attrs, defStyleAttr)
        // 更新背景
        helper?.updateBackground()
    }

    // 以下是ShapeBgWidgetUpdater接口方法实现

    override fun updateBgShapeType(shape: Int?) {
        // A null argument returns before anything is stored, so the previous shape type stays;
        // every single-value setter below uses the same guard.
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

    /**
     * Both colors must be non-null or the whole call is ignored, so type and orientation are not
     * stored either.
     */
    override fun updateBgSolidGradient(
        startColor: Int?,
        endColor: Int?,
        type: Int,
        orientation: Int
    ) {
        // 确保颜色值不为null
        if (startColor == null || endColor == null) return

        // 安全调用辅助类方法
        helper?.let {
            it.solidGradientStartColor = startColor
            it.solidGradientEndColor = endColor
            it.solidGradientType = type
            it.solidGradientOrientation = orientation
            it.updateBackground()
        }
    }

    override fun updateBgRadius(radius: Float?) {
        if (radius == null) return
        helper?.radius = radius
        helper?.updateBackground()
    }

    /**
     * Unlike the single-radius setter, null here is not skipped but becomes 0f, so
     * updateBgRadius(8f, null, 8f, null) gives top-left and bottom-right 8 and squares the other
     * two corners.
     */
    override fun updateBgRadius(
        radiusTopLeft: Float?,
        radiusTopRight: Float?,
        radiusBottomRight: Float?,
        radiusBottomLeft: Float?
    ) {
        helper?.let {
            // 提供默认值0f当参数为null时
            it.radiusTopLeft = radiusTopLeft ?: 0f
            it.radiusTopRight = radiusTopRight ?: 0f
            it.radiusBottomRight = radiusBottomRight ?: 0f
            it.radiusBottomLeft = radiusBottomLeft ?: 0f
            it.updateBackground()
        }
    }
}
