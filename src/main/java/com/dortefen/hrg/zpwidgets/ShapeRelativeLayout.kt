/*
 * Applies the same helper-backed background scheme to a RelativeLayout. setup builds a
 * ShapeBgWidgetHelper for this view and calls updateBackground for the first time. Each
 * ShapeBgWidgetUpdater method stores its values on that helper before calling updateBackground.
 * Values persist on the helper, so successive calls combine rather than replace each other.
 */
package com.dortefen.hrg.zpwidgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class ShapeRelativeLayout : RelativeLayout, ShapeBgWidgetUpdater {

    /**
     * Owned by this layout alone; all setters go through it and do nothing if it is null.
     */
    private var helper: ShapeBgWidgetHelper? = null

    constructor(context: Context) : super(context) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setup(context,attrs, defStyleAttr)
    }

    /**
     * The defaults let the one- and two-argument constructors call setup with null attrs and style
     * attribute 0.
     */
    private fun setup(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        helper = ShapeBgWidgetHelper(this, attrs, defStyleAttr)
        helper?.updateBackground()
    }

    override fun updateBgShapeType(shape: Int?) {
        if (shape == null) return
        helper?.shapeType = shape
        helper?.updateBackground()
    }

    /**
     * A null color is ignored rather than cleared, so this method cannot remove a color once it
     * has been set.
     */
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
        // Gradient values are written only as a complete set; a missing color drops the type and
        // orientation too.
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
        // Every corner is written on each call, with null meaning 0f, so updateBgRadius(null, 12f,
        // null, null) rounds only the top-right corner by 12.
        helper?.apply {
            this.radiusTopLeft = radiusTopLeft ?: 0f
            this.radiusTopRight = radiusTopRight ?: 0f
            this.radiusBottomRight = radiusBottomRight ?: 0f
            this.radiusBottomLeft = radiusBottomLeft ?: 0f
            updateBackground()
        }
    }
}
