/*
 * A LinearLayout whose background settings live in a ShapeBgWidgetHelper created during
 * construction. Each constructor calls setup, which builds the helper from the attributes and
 * default style attribute and applies it once. Later, each update method writes to the helper and
 * then calls updateBackground. A null single value is ignored, while null corner radii in the
 * four-value setter become 0f.
 */
package com.dortefen.hrg.zpwidgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Supports shape, gradient background and rounded corners, configured through the
 * ShapeBgWidgetUpdater methods.
 */
open class ShapeLinearLayout : LinearLayout, ShapeBgWidgetUpdater {
    /**
     * Null before setup, so update calls made during superclass construction are silently dropped.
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
     * Only attrs and defStyleAttr reach the helper; defStyleRes is used by the superclass alone.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        setup(context, attrs, defStyleAttr)
    }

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
        // Returns before any write when a color is missing, so type and orientation keep their old
        // values.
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
     * Every corner is written on each call: (4f, null, null, null) rounds only the top-left and
     * squares the rest at 0f.
     */
    override fun updateBgRadius(radiusTopLeft: Float?, radiusTopRight: Float?, radiusBottomRight: Float?, radiusBottomLeft: Float?) {
        helper?.radiusTopLeft = radiusTopLeft ?: 0f
        helper?.radiusTopRight = radiusTopRight ?: 0f
        helper?.radiusBottomRight = radiusBottomRight ?: 0f
        helper?.radiusBottomLeft = radiusBottomLeft ?: 0f
        helper?.updateBackground()
    }
}
