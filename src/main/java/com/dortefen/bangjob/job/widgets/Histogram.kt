/*
 * Draws one vertical bar whose height is data as a share of MAX, animated upward a little on each
 * frame, with an optional background drawable behind it, a white label near its bottom and a value
 * label at its top edge. setData stores the target, resets the animated value to zero, rebuilds
 * the gradient shader and asks for a redraw. Each draw call then advances tempData and posts
 * another invalidate until it equals data. The gradient is rebuilt only in onSizeChanged and
 * setData, so the color setters take effect on the next of those calls.
 */
package com.dortefen.bangjob.job.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.dortefen.bangjob.R

class Histogram @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var mRectPaint: Paint = Paint()
    private var mTxtPaint: Paint = Paint()
    private var mDataPaint: Paint = Paint()
    private var data: Double = 0.0
    /**
     * Animated value that moves from 0 toward data; the drawn height scales with tempData / data.
     */
    private var tempData: Double = 0.0
    private var MAX: Double = 100.0
    private var corner: Int = dp2px(6f)//圆角
    private var txt: String = ""          //底部文字
    private var topTxt: String = ""       //顶部数据显示文字
    private var topFontSize: Float = sp2px(11f)    //顶部数据字体大小
    private var bottomFontSize: Float = sp2px(11f)   //底部文字字体大小
    private var bottomPadding: Int = dp2px(16f)
    private var mDataColor: Int = Color.BLUE //顶部文字颜色
    private var topMargin: Int = dp2px(9f)    //文字从顶部间距
    private var colorStart: Int = 0        //渐变色
    private var colorEnd: Int = 0
    private var colorCenter: Int = 0
    private var linearGradient: LinearGradient? = null
    private var shadowW: Int = dp2px(8f)//阴影宽
    private var shadowH: Int = 10
    private var showData: Boolean = true
    private var bgDrawable: Drawable? = null

    companion object {
        /**
         * Both converters read the system display metrics, not those of the view's context.
         */
        fun dp2px(dpValue: Float): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dpValue, Resources.getSystem().displayMetrics).toInt()
        }

        fun sp2px(spValue: Float): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    spValue, Resources.getSystem().displayMetrics)
        }
    }

    init {
        initPaint(context, attrs)
        bgDrawable = ContextCompat.getDrawable(context, R.drawable.bg_histogram_shadow)
    }

    private fun initPaint(context: Context, attrs: AttributeSet?) {
        mRectPaint.isAntiAlias = true
        mRectPaint.color = mDataColor

        mDataPaint.isAntiAlias = true
        mDataPaint.color = mDataColor
        mDataPaint.textSize = topFontSize

        mTxtPaint.isAntiAlias = true
        mTxtPaint.color = Color.WHITE
        mTxtPaint.textSize = bottomFontSize
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // With zero or above-MAX data nothing but the base view is drawn and no further frame is
        // posted, so the animation stops.
        if (data == 0.0 || data > MAX) {
            return
        }

        // grow the bar step by step until it reaches the target value
        if (tempData < data - 2) {
            // Steps are in data units, not pixels, and the value snaps to data once within 2, so
            // it never overshoots: data 5 goes 0, 2, 4, 5.
            tempData += 2
        } else {
            tempData = data
        }

        // Example: height 200 and topMargin 10 give maxH 190; data 50 of MAX 100 gives showH 95;
        // at tempData 20, temp is 20 / 50 * 95 = 38 px.
        val maxH = height - topMargin
        val showH = (data / MAX * maxH).toInt()
        val temp = (tempData / data * showH).toFloat()
        // The rounded bar is inset by shadowW on the left, right and bottom, and its top sits
        // shadowW below the top of the background rect, so the drawable shows around it.
        val recf = RectF(shadowW.toFloat(), height - temp + shadowW,
                width.toFloat() - shadowW, height.toFloat() - shadowW)

        val rect = Rect(0, (height - temp).toInt(), width, height)

        //画背景
        bgDrawable?.also {
            // Background and bottom label appear only once the bar height exceeds bottomPadding
            // plus the measured width of txt plus 5.
            if (temp > bottomPadding.toFloat() + mTxtPaint.measureText(txt) + 5) {
                it.bounds = rect
                it.draw(canvas)
            }
        }
        //画柱形
        canvas.drawRoundRect(recf, corner.toFloat(), corner.toFloat(), mRectPaint)
        //画文字
        if (temp > bottomPadding.toFloat() + mTxtPaint.measureText(txt) + 5) {
            // Centered horizontally, with its baseline bottomPadding above the view's bottom.
            canvas.drawText(txt,
                    width * 0.5f - mTxtPaint.measureText(txt) * 0.5f,
                    (height - bottomPadding).toFloat(),
                    mTxtPaint)
        }
        //画数据
        if (showData) {
            // The baseline works out to height - temp, the top edge of the background rect, so the
            // value rides up with the bar.
            canvas.drawText(topTxt,
                    width * 0.5f - mDataPaint.measureText(topTxt) * 0.5f,
                    (maxH - temp) + topMargin,
                    mDataPaint)
        }

        // After the snap in the step above, tempData equals data and the redraw loop ends.
        if (tempData < data) {
            postInvalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient's span depends on the view height.
        initGradient(h)
    }

    private fun initGradient(h: Int) {
        // A zero value in any of the three colors disables the gradient, leaving the solid
        // mRectPaint color; the gradient spans fixed view coordinates, so a short bar shows only
        // its bottom colors.
        linearGradient = if (colorStart != 0 && colorCenter != 0 && colorEnd != 0 && h > 0) {
            LinearGradient(0f, 0f, 0f, (h - topMargin).toFloat(),
                    intArrayOf(colorStart, colorCenter, colorEnd), null, Shader.TileMode.CLAMP)
        } else {
            null
        }
        mRectPaint.shader = linearGradient
    }

    fun setData(data: Double, MAX: Double, text: String) {
        this.data = data
        this.MAX = MAX
        // Each call restarts the growth animation from zero.
        this.tempData = 0.0
        this.topTxt = text

        // Before layout the height is 0, so no gradient is built here; onSizeChanged builds it
        // later.
        initGradient(this.height)
        postInvalidate()
    }

    /**
     * Like the other plain setters, this does not redraw; the change shows on the next draw.
     */
    fun setTxt(txt: String) {
        this.txt = txt
    }

    fun setTopTxt(txt: String) {
        this.topTxt = txt
    }

    fun setTopFontSize(topFontSize: Float) {
        this.topFontSize = topFontSize
        this.mDataPaint.textSize = this.topFontSize
    }

    fun setTopMargin(topHeight: Int) {
        this.topMargin = topHeight
    }

    fun setCorner(corner: Int) {
        this.corner = corner
    }

    fun setColorStart(colorStart: Int) {
        this.colorStart = colorStart
    }

    fun setColorCenter(colorCenter: Int) {
        this.colorCenter = colorCenter
    }

    fun setColorEnd(colorEnd: Int) {
        this.colorEnd = colorEnd
    }

    fun setShadow(shadowW: Int) {
        this.shadowW = shadowW
    }

    fun setBottomFontSize(bottomFontSize: Float) {
        this.bottomFontSize = bottomFontSize
        this.mTxtPaint.textSize = this.bottomFontSize
    }

    fun setBottomPadding(bottomPadding: Int) {
        this.bottomPadding = bottomPadding
    }

    /**
     * When a gradient shader is set, it overrides this color for the bar.
     */
    fun setDataColor(@ColorInt color: Int) {
        this.mDataColor = color
        this.mDataPaint.color = color
        this.mRectPaint.color = color
    }

    fun setShowData(showData: Boolean) {
        this.showData = showData
    }
}
