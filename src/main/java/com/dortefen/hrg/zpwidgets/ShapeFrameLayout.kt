/*
 * A FrameLayout that routes shape, solid-color, state-color, gradient and corner-radius settings
 * into a ShapeBgWidgetHelper. Every constructor funnels into setup, which creates the helper from
 * the attributes and default style attribute and applies it once. Afterwards, each update method
 * assigns fields on the helper and then calls updateBackground. Nullable single values are skipped
 * when null, whereas the four-corner radius setter substitutes 0f.
 */
package com.dortefen.hrg.zpwidgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 支持 形状、渐变背景、圆角 的 [FrameLayout]
 */
open class ShapeFrameLayout : FrameLayout, ShapeBgWidgetUpdater {
    /**
     * Stays null while the superclass constructor runs; the safe calls guard that window.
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
     * defStyleRes goes only to the superclass; the helper receives attrs and defStyleAttr alone.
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
        // An early return on either null color keeps the previous gradient settings unchanged.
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
     * Example: (null, 12f, null, 12f) sets top-right and bottom-left to 12f and top-left and
     * bottom-right to 0f.
     */
    override fun updateBgRadius(radiusTopLeft: Float?, radiusTopRight: Float?, radiusBottomRight: Float?, radiusBottomLeft: Float?) {
        helper?.radiusTopLeft = radiusTopLeft ?: 0f
        helper?.radiusTopRight = radiusTopRight ?: 0f
        helper?.radiusBottomRight = radiusBottomRight ?: 0f
        helper?.radiusBottomLeft = radiusBottomLeft ?: 0f
        helper?.updateBackground()
    }

}
