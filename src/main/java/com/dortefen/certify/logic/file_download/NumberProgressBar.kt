/*
 * Custom view that draws a rounded bar of fixed height: a gray track, a filled part sized by
 * progress, and the percentage text centered on top. setProgress clamps the value and requests a
 * redraw. onDraw reads the fill color from the application on every draw.
 */
package com.dortefen.certify.logic.file_download

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dortefen.certify.CertifyApp

class NumberProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val bgPaint = Paint().apply {
        color = 0xFFE0E0E0.toInt()
        style = Paint.Style.FILL    //填充
        isAntiAlias = true    //抗锯齿
    }

    private val progressPaint = Paint().apply {
        style = Paint.Style.FILL    //填充
        isAntiAlias = true    //抗锯齿
    }

    private val textPaint = Paint().apply {
        style = Paint.Style.FILL    //填充
        isAntiAlias = true    //抗锯齿
        textSize = dp2px(14f)
        textAlign = Paint.Align.CENTER
    }

    /**
     * Also the base for the corner radius; half of it gives fully rounded ends.
     */
    private val barHeight = dp2px(24f)
    private var progress = 0
    /**
     * Shifts the baseline so the text sits at the vertical center. Ascent is negative, so
     * subtracting the midpoint of descent and ascent moves the baseline down.
     */
    private val textOffsetY by lazy {
        (textPaint.descent() + textPaint.ascent()) / 2
    }

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to exactly barHeight whatever the parent asks; width follows the parent
        // spec.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(barHeight.toInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRoundRect(RectF(0f, 0f, w, h), barHeight / 2, barHeight / 2, bgPaint)

        // 更新色值
        progressPaint.color = CertifyApp.getInstance().progressBarColor

        // For example, progress 40 on a 500 px wide bar fills 200 px.
        val pw = progress * w / 100
        canvas.drawRoundRect(RectF(0f, 0f, pw, h), barHeight / 2, barHeight / 2, progressPaint)

        val progressText = "$progress%"
        textPaint.color = Color.BLACK
        canvas.drawText(progressText, w / 2, h / 2 - textOffsetY, textPaint)
    }

    /**
     * For example, 24 dp at density 2 gives 48.5 px.
     */
    private fun dp2px(dp: Float): Float {
        return dp * resources.displayMetrics.density + 0.5f
    }

}
