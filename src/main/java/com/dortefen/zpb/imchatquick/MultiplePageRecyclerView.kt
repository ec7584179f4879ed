/*
 * A horizontal carousel that snaps one page at a time, shrinks items as they move away from the
 * center and pads the end items so they can reach the center. Setup reads the spacing and side
 * scale from XML attributes. It then installs ProminentLayoutManager, two item decorations and a
 * PagerSnapHelper. The layout manager rescales its children after every layout pass and every
 * horizontal scroll. currentPosition casts to that layout manager to estimate the centered item.
 */
package com.dortefen.zpb.imchatquick

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

class MultiplePageRecyclerView : RecyclerView {
    private lateinit var snapHelper: PagerSnapHelper

    constructor(context: Context) : super(context) {
        setup(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        setup(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        setup(context, attrs)
    }

    private fun setup(context: Context, attrs: AttributeSet? = null) {
        // Without attributes, the defaults are 30 dp of spacing and a 0.1 scale-down for side
        // items; side_scale falls back to the same 0.1 when it is missing.
        var spacing = 30f.dp
        var sideScale = 0.1f
        attrs?.let { attrSet ->
            context.obtainStyledAttributes(attrSet, R.styleable.MultiplePageRecyclerView).apply {
                spacing = getDimension(R.styleable.MultiplePageRecyclerView_spacing, spacing)
                sideScale = getFloat(R.styleable.MultiplePageRecyclerView_side_scale, 0.1f)
                recycle()
            }
        }

        layoutManager = ProminentLayoutManager(
            context = context,
            scaleDownBy = sideScale
        )

        addItemDecoration(LinearHorizontalSpacingDecoration(spacing.toInt()))
        addItemDecoration(BoundsOffsetDecoration())

        snapHelper = PagerSnapHelper().apply {
            attachToRecyclerView(this@MultiplePageRecyclerView)
        }
    }

    /**
     * If exactly one item is fully visible, that item is returned. Otherwise the result is
     * estimated from the partly visible range. With items 3..4 visible, visibleCount is 1 and the
     * result is 4, or 0 when the range starts at 0. With items 2..5 visible, the result is 2 +
     * ceil(3 / 2) = 4.
     */
    fun currentPosition(): Int {
        val lm = layoutManager as ProminentLayoutManager
        val firstCompleteVisibleItemPos = lm.findFirstCompletelyVisibleItemPosition()
        val lastCompleteVisibleItemPos = lm.findLastCompletelyVisibleItemPosition()
        if (firstCompleteVisibleItemPos != RecyclerView.NO_POSITION && firstCompleteVisibleItemPos == lastCompleteVisibleItemPos) {
            return firstCompleteVisibleItemPos
        } else {
            val firstVisibleItemPos = lm.findFirstVisibleItemPosition()
            val lastVisibleItemPos = lm.findLastVisibleItemPosition()
            val visibleCount = lastVisibleItemPos - firstVisibleItemPos
            return when {
                visibleCount == 1 -> {
                    if (firstVisibleItemPos == 0) 0 else lastVisibleItemPos
                }
                else -> {
                    firstVisibleItemPos + ceil(visibleCount / 2.0f).toInt()
                }
            }
        }
    }

    /**
     * Gives each item half the spacing on each inner side, so neighbours end up a full
     * innerSpacing apart; the outer edges of the first and last items get nothing.
     */
    private class LinearHorizontalSpacingDecoration(private val innerSpacing: Int) :
        ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val pos = parent.getChildAdapterPosition(view)
            outRect.left = if (pos == 0) 0 else innerSpacing / 2
            outRect.right = if (pos == state.itemCount - 1) 0 else innerSpacing / 2
        }
    }

    /**
     * Adds (parent width − declared layoutParams width) / 2 before the first item and after the
     * last item so each end can scroll to the center. For example, a parent of 1080 and an item of
     * 800 give an offset of 140. RecyclerView adds this to the spacing decoration's insets.
     */
    private class BoundsOffsetDecoration : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val pos = parent.getChildAdapterPosition(view)
            val lp = view.layoutParams
            val itemViewWidth = lp.width
            val offset = (parent.width - itemViewWidth) / 2
            // With a single item, the 0 branch matches first, so that item gets only the left
            // offset.
            when (pos) {
                0 -> {
                    outRect.left = offset
                }
                state.itemCount - 1 -> {
                    outRect.right = offset
                }
            }
        }
    }

    private class ProminentLayoutManager(
        context: Context,
        private val minScaleDistanceFactor: Float = 1.5f,
        private val scaleDownBy: Float = 0.1f,
    ) : LinearLayoutManager(context, HORIZONTAL, false) {

        override fun onLayoutCompleted(state: State?) {
            super.onLayoutCompleted(state)
            scaleChildren()
        }

        override fun scrollHorizontallyBy(
            dx: Int,
            recycler: Recycler,
            state: State,
        ): Int {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            if (orientation == HORIZONTAL) {
                scaleChildren()
            }
            return scrolled
        }

        /**
         * The scale falls linearly from 1 at the center to 1 − scaleDownBy at
         * minScaleDistanceFactor × half-width, then stays there. For example, with width 1000, mid
         * is 500 and scaledDistance is 750. A child centered at 875 has d 375, scale 0.5 and
         * scaleValue 0.95.
         */
        private fun scaleChildren() {
            val mid = width / 2f
            val scaledDistance = minScaleDistanceFactor * mid
            var lastPushDX = 0f
            val cCount = childCount
            for (i in 0 until cCount) {
                val child = getChildAt(i)!!
                val childViewCenter = (child.left + child.right) / 2f
                val d = abs(childViewCenter - mid)
                val scale = (d / scaledDistance).coerceAtMost(1f)
                val scaleValue = 1 - scaleDownBy * scale
                child.scaleX = scaleValue
                child.scaleY = scaleValue
                // Moves a shrunken child toward the center by half the width it lost. For example,
                // a 400 px child at 0.95 shifts by 10 px, and the shift is negative for children
                // right of center.
                val pushX = (child.width * (1 - scaleValue)) / 2f * if (childViewCenter > mid) {
                    -1
                } else {
                    1
                }
                child.translationX = pushX + lastPushDX
                // A child pushed right also shifts the previous child; a child pushed left carries over to the next one
                lastPushDX = if (pushX > 0 && i >= 1) {
                    getChildAt(i - 1)!!.translationX += pushX * 2
                    0f
                } else if (pushX < 0) {
                    pushX * 2
                } else 0f
            }
        }

        /**
         * Lays out extra off-screen space so neighbours exist before they scroll in; for example,
         * a width of 1000 with scaleDownBy 0.1 gives about 1111 px.
         */
        override fun getExtraLayoutSpace(state: State): Int {
            return (width / (1 - scaleDownBy)).roundToInt()
        }
    }
}
