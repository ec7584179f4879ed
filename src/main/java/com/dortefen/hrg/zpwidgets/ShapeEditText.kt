/*
 * An EditText that hands its background settings to a ShapeBgWidgetHelper created from the XML
 * attributes and default style attribute. Every update method stores its value or values on the
 * helper and then calls updateBackground. Because of that order, a new value is stored before the
 * background update runs. Null arguments to the single-value setters leave the helper untouched.
 */
package com.dortefen.hrg.zpwidgets

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * 支持 形状、渐变背景、圆角 的 [EditText]
 */
open class ShapeEditText : EditText, ShapeBgWidgetUpdater {
    /**
     * Assigned in setup after the superclass constructor returns, so any call made earlier finds
     * it null and does nothing.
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
     * The context parameter is not passed to the helper; the helper receives the view itself.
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
        // Both colors must be non-null. One missing color cancels the whole update, including type
        // and orientation.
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
     * Nulls become 0f here instead of being skipped, so passing one value still resets the other
     * three corners.
     */
    override fun updateBgRadius(radiusTopLeft: Float?, radiusTopRight: Float?, radiusBottomRight: Float?, radiusBottomLeft: Float?) {
        helper?.radiusTopLeft = radiusTopLeft ?: 0f
        helper?.radiusTopRight = radiusTopRight ?: 0f
        helper?.radiusBottomRight = radiusBottomRight ?: 0f
        helper?.radiusBottomLeft = radiusBottomLeft ?: 0f
        helper?.updateBackground()
    }

}
