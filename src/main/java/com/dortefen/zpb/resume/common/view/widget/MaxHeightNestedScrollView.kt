/*
 * A NestedScrollView whose measured height is capped at maxHeight by shrinking the height spec
 * before the normal measure. A maxHeight of zero or less turns the cap off.
 */
package com.dortefen.zpb.resume.common.view.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

/**
 * 设置最大高度的 NestedScrollView
 */
class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * 最大高度
     */
    var maxHeight = 0
        set(value) {
            // Re-layout only on a real change.
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //如果设置了最大高度，则重新设置当前测量的高度
        if (maxHeight > 0) {
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            // An unspecified parent spec means no limit, so AT_MOST maxHeight lets shorter content
            // keep its own height.
            val heightSpec = if (heightMode == MeasureSpec.UNSPECIFIED) {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                // Keep the parent's mode and take the smaller size: parent 800 with maxHeight 500
                // gives 500.
                MeasureSpec.makeMeasureSpec(
                    minOf(MeasureSpec.getSize(heightMeasureSpec), maxHeight),
                    heightMode
                )
            }
            super.onMeasure(widthMeasureSpec, heightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }

}
