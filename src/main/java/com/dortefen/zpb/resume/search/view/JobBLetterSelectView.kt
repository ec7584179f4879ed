/*
 * Draws a vertical letter index bar and reports which letter the finger is over. setData stores
 * the letters and builds one child view per letter with itemBuilder, and every default child has
 * weight 1, so the rows split the height equally. Each touch maps its y to a row, updates
 * selectIndex and fires onLetterChanged; up or cancel clears isScroll and fires onLetterChangeEnd.
 * onDraw paints a rounded background and border, plus a three-row highlight thumb only while
 * isScroll is true.
 */
package com.dortefen.zpb.resume.search.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.resume.util.extension.dpf
import com.dortefen.zpb.resume.util.extension.parseAsColor

class JobBLetterSelectView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val letters = ArrayList<LetterItem>()
    /**
     * Set in init to the default TextView builder; a replacement only affects views created by
     * later setData calls.
     */
    var itemBuilder: (context: Context, LetterItem) -> View
    /**
     * True from the first handled touch until up or cancel; it gates the thumb and suppresses
     * repeat callbacks for the same row.
     */
    private var isScroll = false
    private var selectIndex = 0
    var onLetterChanged: ((item: LetterItem, y: Float) -> Unit)? = null
    var onLetterChangeEnd: (() -> Unit)? = null

    private val reUseRect = RectF()

    /**
     * Searches linearly with TextUtils.equals, which also accepts null letters; an unknown letter
     * leaves the selection unchanged.
     */
    fun setSelectItem(item: LetterItem) {
        // 未找到时 index 等于 letters.size
        var index = 0
        for (letterItem in letters) {
            if (TextUtils.equals(item.letter, letterItem.letter)) break
            index++
        }
        if (index >= letters.size) return
        selectIndex = index
        postInvalidate()
    }

    /**
     * Shared by all draw steps, so each step sets its own color and style before drawing.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = 0.5f.dpf
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        // Row index comes from touch y and the row height. For example, height 260 with 26
        // letters gives 10 px rows, so y 35 maps to index 3.
        var index = (ev.y / (height.toFloat() / letters.size)).toInt()
        Logger.d("LetterView", "--- action ---${ev.action}")

        // Up and cancel end the gesture even when the letter list is empty.
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            isScroll = false
            postInvalidate()
            onLetterChangeEnd?.invoke()
            Logger.d("LetterView", "--- onLetterChangeEnd ---")
            return true
        } else {
            if (letters.isEmpty()) return true
            // While dragging within one row, the listener is not called again, so it fires once
            // per row change.
            if (index == selectIndex && isScroll) return true
            // Clamps out-of-range rows: with 10 px rows and 26 letters, y 270 gives index 27,
            // which becomes 25.
            if (index < 0) index = 0
            if (index >= letters.size) {
                index = letters.size - 1
            }

            selectIndex = index
            isScroll = true
            // The reported y is capped at the view height when the finger goes below the bar.
            val y = if (ev.y <= height) ev.y else height.toFloat()
            onLetterChanged?.invoke(letters[index], y)
            Logger.d("LetterView", "--- selectIndex = $selectIndex, y = ${ev.rawY}, letter = ${letters[selectIndex]}")
            postInvalidate()
        }
        return true
    }


    fun setData(letters: List<LetterItem>) {
        this.letters.clear()
        this.letters.addAll(letters)
        // Old children are cleared so there is exactly one child per letter in the new list.
        removeAllViews()
        letters.forEach {
            addView(itemBuilder(context, it))
        }
    }

    init {
        orientation = VERTICAL
        // Needed so onDraw runs, since a LinearLayout skips its own drawing by default.
        setWillNotDraw(false)
        itemBuilder = {
            ctx: Context, item: LetterItem ->
            TextView(ctx).apply {
                textSize = 10.5f
                // A height of 0 with weight 1 gives each letter an equal share of the bar's
                // height.
                this.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    0).apply {
                    weight = 1f
                }
                this.setTextColor("#999999".parseAsColor())
                text = item.letter
                this.gravity = Gravity.CENTER
            }
        }
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawColor(Color.TRANSPARENT)
        drawBackground(canvas)
        drawBorder(canvas)
        if (isScroll) {
            drawThumb(canvas)
        }
    }

    private fun drawBackground(canvas: Canvas?) {
        reUseRect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.apply {
            color = "#FAFAFA".parseAsColor()
            style = Paint.Style.FILL
        }
        canvas?.drawRoundRect(
            reUseRect,
            9.dpf,
            9.dpf,
            paint
        )
    }

    private fun drawBorder(canvas: Canvas?) {
        paint.apply {
            color = "#AAAAAA".parseAsColor()
            style = Paint.Style.STROKE
        }

        // Insetting by half the 0.5 dp stroke keeps the whole border line inside the view.
        reUseRect.set(
            paint.strokeWidth / 2,
            paint.strokeWidth / 2,
            width - paint.strokeWidth / 2,
            height - paint.strokeWidth / 2
        )

        canvas?.drawRoundRect(
            reUseRect,
            9.dpf,
            9.dpf,
            paint
        )
    }

    private fun drawThumb(canvas: Canvas?) {
        val rThumbWidth = width
        // The thumb covers three rows.
        val rThumbHeight = (height.toFloat() / letters.size) * 3
        paint.apply {
            color = "#33FF552E".parseAsColor()
            style = Paint.Style.FILL
        }

        // The thumb starts one row above the selected row, so that row sits in the middle; at the
        // first row it starts at the top.
        val index = if (selectIndex - 1 < 0) 0 else selectIndex - 1
        var top = index * (height.toFloat() / letters.size)
        var bottom = top + rThumbHeight
        // Moves the thumb up a row at a time until it fits: with 26 letters and 10 px rows,
        // selecting row 25 gives top 240 and bottom 270, which shifts once to top 230 and bottom
        // 260.
        while (bottom > height) {
            top -= (height.toFloat() / letters.size)
            bottom = top + rThumbHeight
        }

        reUseRect.set(
            paint.strokeWidth / 2,
            top + paint.strokeWidth / 2,
            rThumbWidth - paint.strokeWidth / 2,
            bottom - paint.strokeWidth / 2
        )

        canvas?.drawRoundRect(
            reUseRect,
            9.dpf,
            9.dpf,
            paint
        )
    }

}
