/*
 * Draws a white rounded card with a soft drop shadow behind its children. On every layout pass, it
 * stretches the background image child to the card's full size. The shadow comes from a paint with
 * a shadow layer, and init sets up software rendering for it.
 */
package com.dortefen.loginsdk.sheet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.dortefen.loginsdk.R

class WLoginSecuritySheetCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val shadowBounds = RectF()
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(SHADOW_BLUR_DP.dpF(), SHADOW_OFFSET_DP.dpF(), SHADOW_OFFSET_DP.dpF(), SHADOW_COLOR)
    }

    init {
        // FrameLayout skips onDraw by default, so without this the shadow would never be painted.
        setWillNotDraw(false)
        // A software layer is used so the paint's shadow layer shows on the rounded rectangle, not
        // only on text.
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint)
    }

    override fun onDraw(canvas: Canvas) {
        shadowBounds.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(shadowBounds, CORNER_RADIUS_DP.dpF(), CORNER_RADIUS_DP.dpF(), shadowPaint)
        // The shadow is drawn before the children so they paint over it.
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The background image always fills the whole card.
        findViewById<View>(R.id.security_sheet_card_bg_image)?.layout(0, 0, width, height)
    }

    private fun Float.dpF(): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics)

    private companion object {
        const val CORNER_RADIUS_DP = 18f
        const val SHADOW_BLUR_DP = 12f
        const val SHADOW_OFFSET_DP = 5f
        const val SHADOW_COLOR = 0xFFF2F2F2.toInt()
    }
}
