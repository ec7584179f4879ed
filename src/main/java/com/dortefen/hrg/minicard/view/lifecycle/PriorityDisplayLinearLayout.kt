/*
 * Measures a horizontal LinearLayout so that, when its visible children carry different
 * widthDisplayPriority values and their summed desired width exceeds the space, the
 * highest-priority children keep their natural width and lower ones are squeezed or collapsed to
 * zero. onMeasure first scans the visible children for differing priorities. Only then, and only
 * in horizontal orientation, does it measure each child at its natural size, sort the children by
 * descending priority and pass them to measureHorizontal. Otherwise, or if anything throws,
 * LinearLayout's own measuring runs. The priority lives in PriorityLayoutParams, which the
 * layout-params overrides always produce.
 */
package com.dortefen.hrg.minicard.view.lifecycle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortefen.hrg.minicard.utils.XMINICardLog

class PriorityDisplayLinearLayout : LifecycleLinearLayout {

    constructor(context: Context) : super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            // 检查可见子View的展示优先级是否不同
            var hasNonZeroPriority = false
            // -1 marks that no visible child has been seen yet, and it stays -1 when every child
            // is GONE.
            var firstPriority = -1

            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // GONE children take part neither in the priority check nor in the custom
                // measuring.
                if (child.visibility == GONE) continue

                val lp = child.layoutParams as? PriorityLayoutParams
                // A child whose params are not PriorityLayoutParams counts as priority 0.
                val priority = lp?.widthDisplayPriority ?: 0

                if (firstPriority == -1) {
                    firstPriority = priority
                } else if (priority != firstPriority) {
                    // One differing pair is enough to need custom measuring, so the loop stops
                    // there. For example, priorities 1, 1, 2 set the flag at the third child.
                    hasNonZeroPriority = true
                    break
                }
            }

            // 只有当排列方向为水平且优先级不相同时才使用自定义测量
            val isHorizontal = orientation == HORIZONTAL
            // When all visible priorities are equal, or the orientation is vertical, priorities
            // have no effect and the default measuring is used.
            if (hasNonZeroPriority && isHorizontal) {
                val widthMode = MeasureSpec.getMode(widthMeasureSpec)
                val widthSize = MeasureSpec.getSize(widthMeasureSpec)
                val heightMode = MeasureSpec.getMode(heightMeasureSpec)
                val heightSize = MeasureSpec.getSize(heightMeasureSpec)

                val childInfoList = mutableListOf<ChildInfo>()

                // 对每个子View进行独立测量
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child.visibility == GONE) {
                        continue
                    }

                    // If a child's params are not LinearLayout params, this cast throws, and the
                    // catch below falls back to the default measure.
                    val lp = child.layoutParams as LayoutParams
                    val priority = (lp as? PriorityLayoutParams)?.widthDisplayPriority ?: 0
                    val childInfo = ChildInfo(child, priority)

                    // 先测量期望尺寸
                    measureChildWithMargins(
                        child,
                        widthMeasureSpec, 0,
                        heightMeasureSpec, 0
                    )

                    // 计算期望尺寸（包括margin）
                    childInfo.desiredWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
                    // Desired sizes include margins, so the comparison against availableWidth
                    // later accounts for them.
                    childInfo.desiredHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

                    childInfoList.add(childInfo)
                }

                // 按优先级排序（降序）
                val sortedChildInfoList = childInfoList.sortedByDescending { it.priority }

                // 重新测量子View
                measureHorizontal(
                    sortedChildInfoList, widthMeasureSpec, heightMeasureSpec,
                    widthSize, heightSize, widthMode, heightMode
                )
            } else {
                // 使用默认测量
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } catch (t: Throwable) {
            // Running super first makes sure a measured dimension is still set after a failure;
            // the error is then logged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            XMINICardLog.exception(t)
        }
    }

    private fun measureHorizontal(
        childInfoList: List<ChildInfo>,
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        widthSize: Int,
        heightSize: Int,
        widthMode: Int,
        heightMode: Int
    ) {
        // Padding is excluded from the width children may share. For example, widthSize 300 with
        // padding 10 and 10 gives 280.
        val availableWidth = widthSize - paddingLeft - paddingRight
        // In UNSPECIFIED mode this is 0, but getChildHeightSpec then passes the parent's spec
        // through instead of using it.
        val availableHeight = when (heightMode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> heightSize
            else -> 0
        }

        // 统计子View期望尺寸
        var totalHeightDesired = 0
        var maxWidthDesired = 0
        for (childInfo in childInfoList) {
            // totalHeightDesired sums the children's desired widths with margins. It decides
            // whether squeezing is needed and is also the content width reported at the end.
            totalHeightDesired += childInfo.desiredWidth
            maxWidthDesired = maxOf(maxWidthDesired, childInfo.desiredHeight)
        }

        // 分配空间
        if (totalHeightDesired > availableWidth) {
            // 按优先级分组
            val priorityGroups = mutableMapOf<Int, MutableList<ChildInfo>>()
            // The input is already sorted by descending priority, so each group keeps that order
            // and the map's insertion order runs from high to low.
            for (childInfo in childInfoList) {
                val priority = childInfo.priority
                if (!priorityGroups.containsKey(priority)) {
                    priorityGroups[priority] = mutableListOf()
                }
                priorityGroups[priority]!!.add(childInfo)
            }

            // 按优先级从高到低排序
            val sortedPriorities = priorityGroups.keys.sortedByDescending { it }

            // 第一优先级保持原始大小
            val firstPriority = sortedPriorities.first()
            // The top group is measured with the parent's unchanged width spec, so it keeps its
            // natural width even if that alone exceeds availableWidth.
            val firstGroup = priorityGroups[firstPriority]!!
            var firstGroupTotalWidth = 0
            for (childInfo in firstGroup) {
                val lp = childInfo.view.layoutParams as LayoutParams
                firstGroupTotalWidth += childInfo.desiredWidth
            }

            // 剩余宽度
            var remainingWidth = maxOf(availableWidth - firstGroupTotalWidth, 0)

            // 为第一优先级测量
            for (childInfo in firstGroup) {
                val child = childInfo.view
                val lp = child.layoutParams as LayoutParams
                val childHeightSpec = getChildHeightSpec(lp, availableHeight, heightMeasureSpec, heightMode)
                measureChildWithMargins(
                    child,
                    widthMeasureSpec, 0,
                    childHeightSpec, 0
                )
            }

            // 为其他优先级分配剩余宽度
            for ((priority, group) in priorityGroups) {
                // The map keeps insertion order from the sorted list, so groups are visited from
                // high to low priority. Each lower group splits what is left of remainingWidth
                // after the groups before it.
                if (priority == firstPriority) continue

                if (remainingWidth > 0) {
                    // 计算比例
                    var groupTotalWidth = 0
                    for (childInfo in group) {
                        groupTotalWidth += childInfo.desiredWidth
                    }
                    // A group takes the smaller of what is left and what it wants. With 120 left,
                    // a group wanting 200 gets 120 and nothing remains; a group wanting 80 gets 80
                    // and leaves 40 for the next group.
                    val groupWidth = minOf(remainingWidth, groupTotalWidth)

                    for (childInfo in group) {
                        val child = childInfo.view
                        val lp = child.layoutParams as LayoutParams
                        val childHeightSpec = getChildHeightSpec(lp, availableHeight, heightMeasureSpec, heightMode)

                        // 按比例分配宽度
                        val allocatedWidth = (groupWidth * childInfo.desiredWidth.toFloat() / groupTotalWidth).toInt()
                        // Share is proportional to width including margins. For example, with
                        // groupWidth 100 and two children of 30 and 90 (no margins), they get
                        // 25 and 75. toInt truncates, so the shares can sum slightly below
                        // groupWidth.
                        val childWidthSpec =
                            if (child is TextView) {
                                // A TextView gets its share as an upper bound and may end up
                                // narrower, while other views are forced to exactly their share.
                                // Both specs add this layout's horizontal padding to the share.
                                MeasureSpec.makeMeasureSpec(allocatedWidth + paddingLeft + paddingRight, MeasureSpec.AT_MOST)
                            } else {
                                MeasureSpec.makeMeasureSpec(allocatedWidth + paddingLeft + paddingRight, MeasureSpec.EXACTLY)
                            }

                        measureChildWithMargins(
                            child,
                            childWidthSpec, 0,
                            childHeightSpec, 0
                        )
                    }
                    // The full groupWidth is subtracted even when an AT_MOST child measured
                    // narrower than its share.
                    remainingWidth -= groupWidth
                } else {
                    // 没有剩余空间，宽度测量为0
                    for (childInfo in group) {
                        val child = childInfo.view
                        val lp = child.layoutParams as LayoutParams
                        val childHeightSpec = getChildHeightSpec(lp, availableHeight, heightMeasureSpec, heightMode)
                        // Groups reached after the space is used up are forced to zero width. They
                        // still get a height spec, so their heights count toward maxChildHeight.
                        val childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
                        measureChildWithMargins(
                            child,
                            childWidthSpec, 0,
                            childHeightSpec, 0
                        )
                    }
                }
            }
        } else {
            // 空间足够，按原始大小测量
            for (childInfo in childInfoList) {
                // Everything fits, so every child is measured with the parent's width spec and the
                // priority order makes no difference.
                val child = childInfo.view
                val lp = child.layoutParams as LayoutParams
                val childHeightSpec = getChildHeightSpec(lp, availableHeight, heightMeasureSpec, heightMode)
                measureChildWithMargins(
                    child,
                    widthMeasureSpec, 0,
                    childHeightSpec, 0
                )
            }
        }

        // 计算子View的最大高度
        val maxChildHeight = childInfoList.maxOf {
            // The list cannot be empty here, because this path needs at least two visible children
            // with different priorities.
            val lp = it.view.layoutParams as LayoutParams
            it.view.measuredHeight + lp.topMargin + lp.bottomMargin
        }

        // 设置自己的尺寸
        val finalWidth = when (widthMode) {
            // If the width is not EXACTLY, report the summed desired widths plus padding,
            // capped at widthSize when AT_MOST.
            MeasureSpec.EXACTLY -> widthSize
            // In AT_MOST mode the content width is capped at the parent's limit. For example,
            // desired 250 plus padding 20 against a limit of 240 gives 240.
            MeasureSpec.AT_MOST -> minOf(totalHeightDesired + paddingLeft + paddingRight, widthSize)
            else -> totalHeightDesired + paddingLeft + paddingRight
        }

        val finalHeight = when (heightMode) {
            // Only an EXACTLY height is taken as given; otherwise the tallest child with margins
            // plus vertical padding is used.
            MeasureSpec.EXACTLY -> heightSize
            else -> maxChildHeight + paddingTop + paddingBottom
        }

        // A measured size must be set here, because this path does not call super.onMeasure.
        setMeasuredDimension(finalWidth, finalHeight)
    }

    /**
     * A fixed child height becomes EXACTLY that height. MATCH_PARENT becomes EXACTLY
     * availableHeight, and wrap becomes AT_MOST availableHeight, when the parent height is
     * bounded; in UNSPECIFIED mode the parent's spec is passed through. availableHeight is
     * heightSize without the vertical padding subtracted.
     */
    private fun getChildHeightSpec(
        lp: LayoutParams,
        availableHeight: Int,
        heightMeasureSpec: Int,
        heightMode: Int
    ): Int {
        return when {
            lp.height >= 0 -> MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
            lp.height == LayoutParams.MATCH_PARENT -> {
                when (heightMode) {
                    MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY)
                    else -> heightMeasureSpec
                }
            }

            else -> {
                when (heightMode) {
                    MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST)
                    else -> heightMeasureSpec
                }
            }
        }
    }

    /**
     * Holds each visible child with its priority and the margin-inclusive size from the first,
     * unconstrained measuring pass.
     */
    private class ChildInfo(val view: View, val priority: Int) {
        var desiredWidth: Int = 0
        var desiredHeight: Int = 0
    }

    /**
     * Params inflated from XML become PriorityLayoutParams with priority 0, since only this
     * class's own code sets widthDisplayPriority.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return PriorityLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        // The defaults follow LinearLayout's convention: wrap-content width in horizontal mode and
        // match-parent width in vertical mode, with wrap-content height in both.
        return if (orientation == HORIZONTAL) {
            PriorityLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        } else {
            PriorityLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        return when {
            // Existing PriorityLayoutParams keep their priority through the copy constructor;
            // other params are converted with priority 0.
            p is PriorityLayoutParams -> PriorityLayoutParams(p)
            p is LayoutParams -> PriorityLayoutParams(p)
            else -> PriorityLayoutParams(p)
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        // Params that are not PriorityLayoutParams fail this check, so ViewGroup converts them
        // through generateLayoutParams(p) when a child is added.
        return p is PriorityLayoutParams
    }

    class PriorityLayoutParams : LayoutParams {
        /**
         * Higher values win space first when the row is too narrow. Children with equal values
         * share what is left in proportion to their desired widths.
         */
        var widthDisplayPriority: Int = 0

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(p: ViewGroup.LayoutParams) : super(p)
        constructor(other: MarginLayoutParams) : super(other)
        /**
         * Covers a PriorityLayoutParams passed under the LayoutParams type, so its priority is not
         * lost on copy.
         */
        constructor(lp: LayoutParams) : super(lp) {
            if (lp is PriorityLayoutParams) {
                widthDisplayPriority = (lp as PriorityLayoutParams).widthDisplayPriority
            }
        }

        constructor(other: PriorityLayoutParams) : super(other) {
            this.widthDisplayPriority = other.widthDisplayPriority
        }
    }
}
