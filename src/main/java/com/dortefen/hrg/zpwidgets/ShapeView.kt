/*
 * Gives a plain View the helper-backed background. setup creates a ShapeBgWidgetHelper from attrs
 * and defStyleAttr and calls updateBackground. Each ShapeBgWidgetUpdater method then stores its
 * arguments on that helper and calls updateBackground again. The helper keeps earlier values, so
 * setting a solid color and then a radius leaves both stored for the next updateBackground.
 */
package com.dortefen.hrg.zpwidgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class ShapeView : View, ShapeBgWidgetUpdater {

    /**
     * Set once per constructor through setup; the ?. calls make each setter a no-op while it is
     * null.
     */
    private var helper: ShapeBgWidgetHelper? = null

    constructor(context: Context?) : super(context) {
        setup(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context, attrs, defStyleAttr)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setup(context,attrs, defStyleAttr)
    }


    private fun setup(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        helper = ShapeBgWidgetHelper(this, attrs, defStyleAttr)
        helper?.updateBackground()
    }

    override fun updateBgShapeType(shape: Int?) {
        if (shape == null) return
        helper?.shapeType = shape
        helper?.updateBackground()
    }

    override fun updateBgSolidColor(color: Int?) {
        if (color == null) return
        helper?.solidColor = color
        helper?.updateBackground()
    }

    /**
     * A null disabled-state color leaves the stored one untouched.
     */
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
        if (startColor == null || endColor == null) return
        helper?.apply {
            solidGradientStartColor = startColor
            solidGradientEndColor = endColor
            solidGradientType = type
            solidGradientOrientation = orientation
            updateBackground()
        }
    }

    /**
     * Only the single radius field is set here; the four per-corner fields are written by the
     * overload below, so this call leaves them as they were.
     */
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
        // Null corners become 0f; for example (6f, 6f, 6f, null) gives three corners a radius of 6
        // and a square bottom-left.
        helper?.apply {
            this.radiusTopLeft = radiusTopLeft ?: 0f
            this.radiusTopRight = radiusTopRight ?: 0f
            this.radiusBottomRight = radiusBottomRight ?: 0f
            this.radiusBottomLeft = radiusBottomLeft ?: 0f
            updateBackground()
        }
    }
}
