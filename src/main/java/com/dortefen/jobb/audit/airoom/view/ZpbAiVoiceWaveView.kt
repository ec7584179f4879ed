package com.dortefen.jobb.audit.airoom.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

/**
 * AI说话时的声波动画：一排竖条按相位起伏
 */
class ZpbAiVoiceWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barCount = 5
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var phase = 0f
    private var animator: ValueAnimator? = null

    fun setWaveColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun startAnimation() {
        if (animator?.isRunning == true) {
            return
        }
        animator = ValueAnimator.ofFloat(0f, (2 * PI).toFloat()).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
        phase = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) {
            return
        }
        val slot = width.toFloat() / (barCount * 2 - 1)
        for (i in 0 until barCount) {
            // 静止时每条都是最低高度
            val level = if (animator == null) 0.2f else 0.2f + 0.8f * abs(sin(phase + i * 0.8f))
            val barHeight = height * level
            val left = i * 2 * slot
            val top = (height - barHeight) / 2
            canvas.drawRoundRect(left, top, left + slot, top + barHeight, slot / 2, slot / 2, paint)
        }
    }
}
