/*
 * Lays out every adapter item left to right in rows, wrapping to a new row at the RecyclerView's
 * width and stopping once the row count would pass maxLine. onLayoutChildren does all the work in
 * one pass per layout. It scraps the attached views, then measures and places items in adapter
 * order, carrying the row's right edge, top and tallest height from one item to the next. No
 * scrolling is implemented, so items past maxLine are not placed.
 */
package com.dortefen.hrg.minicard.view.widget

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 可配置最大行数的自定义LayoutManager
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Gap in pixels between neighbouring items on a row; verticalSpace is the gap between rows.
     */
    var horizontalSpace = 0
    var verticalSpace = 0
    @JvmField
    var maxLine: Int = Int.MAX_VALUE // 最大行数，默认无限制

    // 当前行索引（从1开始）
    private var currentLine = 1

    init {
        isAutoMeasureEnabled = true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // 重置行计数
        currentLine = 1
        
        detachAndScrapAttachedViews(recycler)
        
        val width = width
        // 当前行已放置内容的右边界
        var x = 0
        var y = 0
        var lineHeight = 0

        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            measureChildWithMargins(view, 0, 0)

            val measuredWidth = getDecoratedMeasuredWidth(view)
            val measuredHeight = getDecoratedMeasuredHeight(view)

            // x is the item's right edge if it joins the current row; e.g. width 100, spacing 10
            // and three 40px items give 40, then 90, then 140, so the third item wraps.
            x = if (i == 0) measuredWidth else x + horizontalSpace + measuredWidth

            // 检查是否需要换行
            if (x <= width || i == 0) {
                // 布局view
                addView(view)
                // The first item is placed on row one even if it is wider than the view.
                layoutDecorated(view, x - measuredWidth, y, x, y + measuredHeight)
                lineHeight = maxOf(lineHeight, measuredHeight)
            } else {
                // 需要换行
                currentLine++
                if (currentLine > maxLine) {
                    break // 超过最大行数，停止布局
                }

                // If every item so far on the row had zero height, the new item's own height
                // becomes the row step.
                if (lineHeight == 0) {
                    lineHeight = measuredHeight
                }
                y += lineHeight + verticalSpace
                addView(view)
                layoutDecorated(view, 0, y, measuredWidth, y + measuredHeight)
                lineHeight = measuredHeight
                x = measuredWidth
            }
        }
    }
}
