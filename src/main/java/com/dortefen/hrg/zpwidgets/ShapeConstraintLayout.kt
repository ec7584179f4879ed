/*
 * A ConstraintLayout whose background is driven by a ShapeBgWidgetHelper, built in every
 * constructor from the layout attributes and default style attribute. Each update method writes
 * values into the helper and then calls its updateBackground. Single-value setters ignore null and
 * keep the earlier value. The four-corner radius setter turns each null into 0f.
 */
package com.dortefen.hrg.zpwidgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 支持 形状、渐变背景、圆角 的 [ConstraintLayout]
 */
open class ShapeConstraintLayout : ConstraintLayout, ShapeBgWidgetUpdater {
    /**
     * Null until setup runs, so the safe calls make every update method a no-op before then.
     */
    private var helper: ShapeBgWidgetHelper? = null

    constructor(context: Context) : super(context) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        setup(context, attrs, defStyleAttr)
    }

    /**
     * Shared by all constructors. With the one-argument constructor, attrs stays null and
     * defStyleAttr stays 0.
     */
    private fun setup(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        helper = ShapeBgWidgetHelper(this, attrs, defStyleAttr)
        helper?.updateBackground()
    }

    override fun updateBgShapeType(shape: Int?) {
        shape?: return

        helper?.shapeType = shape
        helper?.updateBackground()
    }

    override fun updateBgSolidColor(color: Int?) {
        color?: return

        helper?.solidColor = color
        helper?.updateBackground()
    }

    override fun updateBgSolidColorDisable(color: Int?) {
        color?: return

        helper?.solidColorDisable = color
        helper?.updateBackground()
    }

    override fun updateBgSolidColorPressed(color: Int?) {
        color?: return

        helper?.solidColorPressed = color
        helper?.updateBackground()
    }

    override fun updateBgSolidColorSelected(color: Int?) {
        color?: return

        helper?.solidColorSelected = color
        helper?.updateBackground()
    }

    override fun updateBgSolidGradient(startColor: Int?, endColor: Int?,
                                       type: Int,
                                       orientation: Int) {
        // If either color is null, nothing is stored, not even type and orientation.
        startColor?: return
        endColor?: return

        helper?.solidGradientStartColor = startColor
        helper?.solidGradientEndColor = endColor
        helper?.solidGradientType = type
        helper?.solidGradientOrientation = orientation
        helper?.updateBackground()
    }

    override fun updateBgRadius(radius: Float?) {
        radius?: return

        helper?.radius = radius
        helper?.updateBackground()
    }

    /**
     * Always writes all four corners: (8f, null, 8f, null) gives top-left and bottom-right 8f and
     * the other two 0f.
     */
    override fun updateBgRadius(radiusTopLeft: Float?, radiusTopRight: Float?, radiusBottomRight: Float?, radiusBottomLeft: Float?) {
        helper?.radiusTopLeft = radiusTopLeft ?: 0f
        helper?.radiusTopRight = radiusTopRight ?: 0f
        helper?.radiusBottomRight = radiusBottomRight ?: 0f
        helper?.radiusBottomLeft = radiusBottomLeft ?: 0f
        helper?.updateBackground()
    }

}
