/*
 * Draws a ProgressBar as a rounded pill: a full-width background track with a filled part on top
 * whose width follows the progress. Each constructor swaps in the inner
 * RoundedEdgeProgressDrawable as the progress drawable. It also schedules a one-off copy of the
 * bar's progress into the drawable. After that, the bar's own progress updates reach the drawable
 * through onLevelChange. The track color depends on the publish source read from ZpNumberPublish
 * when the drawable is created, and the fill color comes from a color resource.
 */
package com.dortefen.client.module.number.NRPublish.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar
import com.dortefen.client.module.number.publish.ZpNumberPublish
import com.dortefen.hrg.interfacelayer.R

/**
 * Every constructor runs the same two steps: it installs a new RoundedEdgeProgressDrawable, then
 * 200 ms later passes the bar's current progress to its setProgress.
 */
class ColorAwareProgressBar : ProgressBar {

    constructor(context: Context) : super(context) {
        progressDrawable = RoundedEdgeProgressDrawable()
        postDelayed({
            (progressDrawable as RoundedEdgeProgressDrawable).setProgress(progress.toFloat())
        }, 200)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        progressDrawable = RoundedEdgeProgressDrawable()
        postDelayed({
            (progressDrawable as RoundedEdgeProgressDrawable).setProgress(progress.toFloat())
        }, 200)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        progressDrawable = RoundedEdgeProgressDrawable()
        postDelayed({
            (progressDrawable as RoundedEdgeProgressDrawable).setProgress(progress.toFloat())
        }, 200)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        progressDrawable = RoundedEdgeProgressDrawable()
        postDelayed({
            (progressDrawable as RoundedEdgeProgressDrawable).setProgress(progress.toFloat())
        }, 200)
    }

    /**
     * The default bgColor is fixed once, when the drawable is built. A publish source of "2" or
     * "3" selects the first color, and any other value, null included, selects the second.
     */
    inner class RoundedEdgeProgressDrawable(
        private val bgColor: Int = Color.parseColor(
            if ("2".equals(ZpNumberPublish.getmProxy().getPublishSource()) || "3".equals(
                    ZpNumberPublish.getmProxy().getPublishSource()
                )
            ) {
                "#D2FAE9"
            } else {
                "#FFE2D9"
            }
        )
    ) : Drawable() {
        private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor
            style = Paint.Style.FILL
        }

        // The maximum is fixed at 100, so the setProgress clamp and the fill fraction in
        // drawProgress both treat progress as a percentage.
        private var maxProgress = 100.0f
        private var progress: Float = 0.0f

        // Half the height gives fully rounded ends; bounds 12 px tall give a radius of 6.
        private fun calculateRadius(): Float {
            return bounds.height() / 2f
        }

        // The fill color is read from resources only once, when the drawable is built; setAlpha
        // and setColorFilter change this paint and bgPaint together.
        private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color =
                context.resources.getColor(R.color.jobb_primary_color)
            this.style = Paint.Style.FILL
        }

        private fun getProgressColorPainter(): Paint {
            return progressPaint
        }

        override fun draw(canvas: Canvas) {
            drawBackground(canvas)
            drawProgress(canvas)
        }

        private fun drawBackground(canvas: Canvas) {
            val bgRect = bounds
            canvas.drawRoundRect(
                bgRect.left.toFloat(),
                bgRect.top.toFloat(),
                bgRect.right.toFloat(),
                bgRect.bottom.toFloat(),
                calculateRadius(),
                calculateRadius(),
                bgPaint
            )
        }

        private fun drawProgress(canvas: Canvas) {
            val progressRect = bounds
            // Bounds from 0 to 200 and progress 40 give a fraction of 0.4 and a right edge of 80;
            // coerceAtMost keeps the fill inside the track if progress ever goes above the
            // maximum.
            val fraction = progress / maxProgress
            val progressRight = progressRect.left + (progressRect.width() * fraction)
            canvas.drawRoundRect(
                progressRect.left.toFloat(),
                progressRect.top.toFloat(),
                progressRight.coerceAtMost(progressRect.right.toFloat()),
                progressRect.bottom.toFloat(),
                calculateRadius(),
                calculateRadius(),
                getProgressColorPainter()
            )
        }

        override fun setAlpha(alpha: Int) {
            getProgressColorPainter().alpha = alpha
            bgPaint.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            getProgressColorPainter().colorFilter = colorFilter
            bgPaint.colorFilter = colorFilter
            invalidateSelf()
        }

        @Deprecated("Deprecated in Java",
            ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
        )
        override fun getOpacity(): Int {
            return android.graphics.PixelFormat.TRANSLUCENT
        }

        // Clamps into 0..100 before redrawing, so 150 is drawn as 100 and -5 as 0.
        fun setProgress(progress: Float) {
            this.progress = progress.coerceIn(0f, maxProgress)
            invalidateSelf()
        }

        // ProgressBar reports progress to its drawable as a level from 0 to 10000, and dividing by
        // 100 maps that onto the 0..100 range here: level 2500 becomes 25. Returning true tells
        // the framework that the look changed.
        override fun onLevelChange(level: Int): Boolean {
            progress = level / 100.0f
            invalidateSelf()
            return true
        }
    }
}
