/*
 * Draws a horizontal progress bar as a pill: a rounded background in one color, with a rounded
 * fill whose color changes by progress band. Every constructor swaps the bar's progress drawable
 * for RoundedEdgeProgressDrawable, then pushes the bar's current progress into it 200 ms later.
 * After that, progress reaches the drawable as a level through onLevelChange. Both paths write the
 * same progress field that draw reads. Alpha and color filter are stored on the drawable and
 * applied to whichever paint is used.
 */
package com.dortefen.zpb.imchatquick.resprate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar
import com.dortefen.hrg.interfacelayer.R

class ColorAwareProgressBar : ProgressBar {
    constructor(context: Context) : super(context) {
        progressDrawable = RoundedEdgeProgressDrawable(resources
            .getColor(R.color.jobb_line_color))
        // The cast requires progressDrawable to still be a RoundedEdgeProgressDrawable when this
        // runs. It passes the raw progress, which matches the level path only while the bar's max
        // is 100.
        postDelayed({
            (progressDrawable as RoundedEdgeProgressDrawable)
                .setProgress(progress.toFloat())
        }, 200)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        progressDrawable = RoundedEdgeProgressDrawable(resources
            .getColor(R.color.jobb_line_color))
        postDelayed({
            (progressDrawable as RoundedEdgeProgressDrawable)
                .setProgress(progress.toFloat())
        }, 200)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        progressDrawable = RoundedEdgeProgressDrawable(resources
            .getColor(R.color.jobb_line_color))
        postDelayed({
            (progressDrawable as RoundedEdgeProgressDrawable)
                .setProgress(progress.toFloat())
        }, 200)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        progressDrawable = RoundedEdgeProgressDrawable(resources
            .getColor(R.color.jobb_line_color))
        postDelayed({
            (progressDrawable as RoundedEdgeProgressDrawable)
                .setProgress(progress.toFloat())
        }, 200)
    }

    /**
     * Progress is kept on a 0..100 scale. maxProgress stays at 100, and only setProgress clamps to
     * it.
     */
    class RoundedEdgeProgressDrawable(private val bgColor: Int) : Drawable() {
        private val bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor
            style = Paint.Style.FILL
        }
        private var progress = 0f
        private var maxProgress = 100f
        private fun calculateRadius(): Float {
            return bounds.height() / 2f // 使用圆角半径为高度的一半，形成两端圆角
        }

        /**
         * A cache of fill paints keyed by color string, so each band's Paint is built only once.
         * There are at most four keys, because the fallback reuses the first band's color.
         */
        private val _colorPainterMap = HashMap<String, Paint>()
        private var progressAlpha = 255
        private var progressColorFilter: ColorFilter? = null
        private fun getProgressColorPainter(): Paint {
            // The value is truncated before banding, so 50.9 counts as 50 and stays in the first
            // band, while 51.0 moves to the second. Values outside 0..100 fall back to the first
            // band's color.
            val tempProgress = progress.toInt()

            /*  0-50为：红色；50-80为：橙色；80-90为：黄色；90-100为：绿色*/
            val colorHex =
                if (tempProgress in 0..50) "#FF3434"
                else if (tempProgress in 51..80) "#FF8000"
                else if (tempProgress in 81..90) "#FFD100"
                else if (tempProgress in 91..100) "#07C160"

                else "#FF3434"


            if (!_colorPainterMap.containsKey(colorHex))
                _colorPainterMap[colorHex] = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.parseColor(colorHex)
                    style = Paint.Style.FILL
                }
            // A band's paint may be built after setAlpha/setColorFilter, so both are applied here.
            return _colorPainterMap[colorHex]!!.apply {
                alpha = progressAlpha
                colorFilter = progressColorFilter
            }
        }

        override fun draw(canvas: Canvas) {
            // The background is drawn first so the fill is painted over it.
            drawBackground(canvas)
            drawProgress(canvas)
        }

        private fun drawBackground(canvas: Canvas) {
            val bounds = bounds
            canvas.drawRoundRect(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat(),
                calculateRadius(),
                calculateRadius(),
                bgPaint
            )
        }

        private fun drawProgress(canvas: Canvas) {
            val bounds = bounds


            // The width scales by progress over 100. For example, a bar 300 px wide at progress 40
            // gets a 120 px fill starting at the left edge.
            val progressWidth = bounds.width() * (progress / maxProgress)
            val progressRight = bounds.left + progressWidth


            // The fill uses the same half-height radius as the background, and coerceAtMost keeps
            // its right edge inside the bounds.
            canvas.drawRoundRect(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                progressRight.coerceAtMost(bounds.right.toFloat()),
                bounds.bottom.toFloat(),
                calculateRadius(),
                calculateRadius(),
                getProgressColorPainter()
            )
        }

        /**
         * The background paint changes at once. The fill alpha and filter are only stored, and
         * they are applied when getProgressColorPainter hands out a paint.
         */
        override fun setAlpha(alpha: Int) {
            progressAlpha = alpha
            bgPaint.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            progressColorFilter = colorFilter
            bgPaint.colorFilter = colorFilter
            invalidateSelf()
        }

        /**
         * Reported as translucent because the rounded ends leave uncovered corners.
         */
        @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        fun setProgress(progress: Float) {
            // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
            this.progress = progress.coerceIn(0f, maxProgress)
            invalidateSelf()
        }

        override fun onLevelChange(level: Int): Boolean {
            // The platform delivers drawable levels on a 0..10000 scale, so dividing by 100 gives
            // 0..100; for example, 4500 becomes 45. No clamp is applied on this path.
            progress = level.toFloat() / 100f
            invalidateSelf()
            return true
        }
    }
}
