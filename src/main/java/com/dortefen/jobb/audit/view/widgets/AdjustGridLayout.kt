/*
 * Lays out children in a grid, filled row by row in index order, where every column has the same
 * width. The column count is columnCount when positive, otherwise ceil(sqrt(childCount)). The row
 * count is rowCount when positive, otherwise enough rows to hold every child. onMeasure gives each
 * child an exact width and lets it pick its own height, and each row is as tall as its tallest
 * visible child. onLayout repeats the same column and row arithmetic to place the children, so any
 * change to one formula has to be made in both passes.
 */
package com.dortefen.jobb.audit.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

open class AdjustGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Zero or less for either count means it is derived from the child count.
     */
    var columnCount = 0
    var rowCount = 0
    var horizontalSpacing = 0
    var verticalSpacing = 0
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val childCount = childCount
        
        // 动态计算列数
        val columns = if (columnCount > 0) columnCount else Math.ceil(Math.sqrt(childCount.toDouble())).toInt().coerceAtLeast(1)
        // Children past rows × columns are measured but not counted in the height and not placed
        // by onLayout. Rows past the last child add zero height plus spacing.
        val rows = if (rowCount > 0) rowCount else Math.ceil(childCount.toDouble() / columns).toInt()
        
        // 计算每个子view的宽度
        val childWidth = (widthSize - (columns - 1) * horizontalSpacing) / columns
        
        var actualHeight = 0 // 实际内容高度
        val childHeights = mutableListOf<Int>()
        
        // 首先测量所有子视图
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val lp = child.layoutParams
                
                // 使用固定宽度测量子视图
                val childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
                
                // 让高度自适应内容
                val childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                
                child.measure(childWidthSpec, childHeightSpec)
            }
        }
        
        // 计算每行的最大高度和总高度
        var totalHeight = 0
        // GONE children still take their grid slot, because the slot comes from row * columns +
        // col. A row made only of GONE children counts as height 0.
        for (row in 0 until rows) {
            var maxHeightInRow = 0
            for (col in 0 until columns) {
                val index = row * columns + col
                if (index < childCount) {
                    val child = getChildAt(index)
                    if (child.visibility != GONE) {
                        maxHeightInRow = maxOf(maxHeightInRow, child.measuredHeight)
                    }
                }
            }
            childHeights.add(maxHeightInRow)
            totalHeight += maxHeightInRow
            // Spacing goes only between rows, so n rows add n - 1 gaps.
            if (row < rows - 1) {
                totalHeight += verticalSpacing
            }
        }
        
        // 使用实际计算的高度，但要考虑父容器的约束
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.EXACTLY -> {
                // 父容器指定了精确高度，使用指定值
                actualHeight = MeasureSpec.getSize(heightMeasureSpec)
            }
            MeasureSpec.AT_MOST -> {
                // 父容器指定了最大高度，使用较小值
                actualHeight = minOf(totalHeight, MeasureSpec.getSize(heightMeasureSpec))
            }
            MeasureSpec.UNSPECIFIED -> {
                // 父容器没有限制，使用计算出的实际高度
                actualHeight = totalHeight
            }
        }
        
        // The width is taken from the spec size in every mode.
        setMeasuredDimension(widthSize, actualHeight)
    }
    
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses measuredWidth so the columns match onMeasure. Positions are relative to this view,
        // so l and t are not added.
        val width = measuredWidth
        val childCount = childCount
        
        // 动态计算列数
        val columns = if (columnCount > 0) columnCount else Math.ceil(Math.sqrt(childCount.toDouble())).toInt().coerceAtLeast(1)
        val rows = if (rowCount > 0) rowCount else Math.ceil(childCount.toDouble() / columns).toInt()
        
        val childWidth = (width - (columns - 1) * horizontalSpacing) / columns
        
        var currentY = 0
        
        for (row in 0 until rows) {
            var maxHeightInRow = 0
            
                         for (col in 0 until columns) {
                 val index = row * columns + col
                 // Stopping at the first index past the end is enough, because every later slot is
                 // past it too.
                 if (index >= childCount) break
                
                val child = getChildAt(index)
                if (child.visibility != GONE) {
                    val childHeight = child.measuredHeight
                    
                    // For example, with childWidth 100 and spacing 10, column 2 starts at x = 220.
                    val x = col * (childWidth + horizontalSpacing)
                    val y = currentY
                    
                    // The child's measured width equals childWidth, because onMeasure measured it
                    // with EXACTLY.
                    child.layout(x, y, x + child.measuredWidth, y + childHeight)
                    
                    maxHeightInRow = maxOf(maxHeightInRow, childHeight)
                }
            }
            
            // Row heights are found the same way as in onMeasure, so the y offsets add up to the
            // measured total.
            currentY += maxHeightInRow
            if (row < rows - 1) {
                currentY += verticalSpacing
            }
        }
    }
    
    /**
     * Children get MarginLayoutParams, but neither pass reads the margins.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }
    
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }
}
