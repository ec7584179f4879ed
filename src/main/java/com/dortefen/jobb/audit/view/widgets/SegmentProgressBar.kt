/*
 * Shows step progress as a row of equal-width rounded segments separated by fixed white gaps.
 * setTotalSteps rebuilds every child view and recolors them. setCurrentStep only recolors:
 * segments up to and including the current index get the primary color, and the rest get the
 * tertiary color. setProgress calls the two in that order, because the step is checked against the
 * total that was just set.
 */
package com.dortefen.jobb.audit.view.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.dortefen.hrg.interfacelayer.R
import com.dortefen.hrg.zpwidgets.ShapeView
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils

class SegmentProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var totalSteps = 0
    /**
     * This value is kept across setTotalSteps. If it lies beyond a smaller new total, every
     * segment shows as done until setCurrentStep runs.
     */
    private var currentStep = 0
    private val segments = mutableListOf<ShapeView>()
    private val segmentGaps = mutableListOf<View>()

    private val viewHeight = ScreenUtils.dp2px(5f)
    private val spaceWidth = ScreenUtils.dp2px(5f)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    // 设置总步骤数
    fun setTotalSteps(steps: Int) {
        // Zero or negative totals are ignored, and the old segments stay in place.
        if (steps <= 0) return
        totalSteps = steps
        createSegments()
        updateProgress()
    }

    fun setCurrentStep(step: Int) {
        // Out-of-range steps are ignored, so a call made before any total is set has no effect.
        if (step < 0 || step >= totalSteps) return
        currentStep = step
        updateProgress()
    }

    private fun createSegments() {
        // Clears every child, including any added from outside, before rebuilding.
        removeAllViews()
        segments.clear()
        segmentGaps.clear()
        for (i in 0 until totalSteps) {
            val segment = ShapeView(context).apply {
                // Width 0 with weight 1 shares out equally the space left after the gaps. For
                // example, 3 steps have two 5dp gaps, and the rest is split into thirds.
                val params = LayoutParams(0, viewHeight).apply {
                    weight = 1f
                }
                layoutParams = params
                // A radius equal to the bar height fully rounds the segment ends.
                updateBgRadius(viewHeight.toFloat())
                updateBgSolidColor(ContextCompat.getColor(context,R.color.jobb_tertiary_color))
            }
            segments.add(segment)
            addView(segment)

            // 添加间隙（除了最后一个分段）
            if (i < totalSteps - 1) {
                val gap = View(context).apply {
                    layoutParams = LayoutParams(spaceWidth, viewHeight)
                    setBackgroundColor(Color.WHITE)
                }
                segmentGaps.add(gap)
                addView(gap)
            }
        }
    }

    // 更新进度
    private fun updateProgress() {
        segments.forEachIndexed { index, shapeView ->
            if (index <= currentStep) {
                shapeView.updateBgSolidColor(ContextCompat.getColor(context,R.color.jobb_primary_color))
            } else {
                shapeView.updateBgSolidColor(ContextCompat.getColor(context,R.color.jobb_tertiary_color))
            }
        }
    }

    // 公共方法：设置总步骤数和当前步骤
    fun setProgress(total: Int, current: Int) {
        // The total must come first, since setCurrentStep rejects any step at or past the current
        // total.
        setTotalSteps(total)
        setCurrentStep(current)
    }
}
