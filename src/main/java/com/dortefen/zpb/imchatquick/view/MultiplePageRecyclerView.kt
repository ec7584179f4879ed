/*
 * Implements a horizontal carousel that snaps one page at a time and shrinks items as they move
 * away from the centre. Every constructor routes to setup, which reads the spacing and side_scale
 * attributes, installs ProminentLayoutManager, the two offset decorations and a PagerSnapHelper.
 * The layout manager rescales and shifts children after each layout pass and scroll step, while
 * the decorations pad the end items so they can sit centred.
 */
package com.dortefen.zpb.imchatquick.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.utils.dp
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

class MultiplePageRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        setup(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setup(context, attrs)
    }

    private lateinit var snapHelper: PagerSnapHelper

    private fun setup(context: Context, attrs: AttributeSet?) {
        var spacing = 30f.dp
        var scaleDownBy = 0.1f
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.MultiplePageRecyclerView,
            )
            spacing = attributes.getDimension(R.styleable.MultiplePageRecyclerView_spacing, spacing)
            // The attribute fallback here is the literal 0.1, not the variable; scaleDownBy is how
            // much a far item shrinks, so 0.1 keeps every item at 90% size or more.
            scaleDownBy = attributes.getFloat(R.styleable.MultiplePageRecyclerView_side_scale, 0.1f)
            attributes.recycle()
        }
        layoutManager = ProminentLayoutManager(context, scaleDownBy = scaleDownBy)
        addItemDecoration(LinearHorizontalSpacingDecoration(spacing.toInt()))
        addItemDecoration(BoundsOffsetDecoration())
        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(this)
    }

    /**
     * If exactly one item is fully visible it wins; otherwise the middle of the visible range is
     * used, e.g. visible 3..5 gives 3 + ceil(2/2) = 4, and a visible pair 4,5 gives 5 unless the
     * pair starts at 0.
     */
    fun currentPosition(): Int {
        val layoutManager = layoutManager as ProminentLayoutManager
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        if (firstVisible != RecyclerView.NO_POSITION && firstVisible == lastVisible) {
            return firstVisible
        } else {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val diff = lastVisibleItemPosition - firstVisibleItemPosition
            return when (diff) {
                1 -> if (firstVisibleItemPosition == 0) 0 else lastVisibleItemPosition
                else -> firstVisibleItemPosition + ceil(diff / 2f).toInt()
            }
        }
    }

    private class BoundsOffsetDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemCount = state.itemCount

            val itemPosition = parent.getChildAdapterPosition(view)

            val params = view.layoutParams
            val childWidth = params.width
            // Offsets from both decorations add up; with a 1080 px parent and an 800 px child, the
            // first item gets 140 px on its left, which centres it. A single item matches only
            // position 0, so it gets no right padding.
            val edgeOffset = (parent.width - childWidth) / 2

            when (itemPosition) {
                0 -> outRect.left = edgeOffset
                itemCount - 1 -> outRect.right = edgeOffset
            }
        }
    }

    private class LinearHorizontalSpacingDecoration(
        private val innerSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition = parent.getChildAdapterPosition(view)

            // Half the spacing goes on each inner side, so neighbours sit the full configured
            // spacing apart (30 dp by default), with nothing on the outer edges.
            outRect.left = if (itemPosition == 0) 0 else innerSpacing / 2
            outRect.right = if (itemPosition == state.itemCount - 1) 0 else innerSpacing / 2
        }
    }

    private class ProminentLayoutManager(
        context: Context,
        @FloatRange(from = 1.0, fromInclusive = false) private val minScaleDistanceFactor: Float = 1.5f,
        @FloatRange(from = 0.0, to = 1.0) private val scaleDownBy: Float = 0.1f
    ) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

        override fun onLayoutCompleted(state: State?) {
            super.onLayoutCompleted(state)
            scaleChildren()
        }

        override fun scrollHorizontallyBy(
            dx: Int,
            recycler: RecyclerView.Recycler,
            state: State
        ): Int {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            if (orientation == HORIZONTAL) {
                scaleChildren()
            }
            return scrolled
        }

        private fun scaleChildren() {
            val mid = (width / 2f)
            var lastOffset = 0f
            val d0 = mid * minScaleDistanceFactor

            for (i in 0 until childCount) {
                val child: View? = getChildAt(i)
                val childMid = (child?.left!! + child.right) / 2f
                // Worked case: a width of 1000 gives mid 500 and d0 750; a child centred at 800
                // gets d 0.4 and scale 0.96, and any child 750 px or more from the centre has d
                // capped at 1.
                val d = (abs(childMid - mid) / d0).coerceAtMost(1f)
                val scale = 1f - scaleDownBy * d
                child.scaleX = scale
                child.scaleY = scale

                // Apply neighbour overlap for smooth pivot transition
                val pivot = (if (childMid > mid) -1 else 1) * child.width * (1 - scale) / 2f
                child.translationX = lastOffset + pivot

                // Save last offset without the pivot so it overlaps nicely
                if (pivot > 0 && i >= 1) {
                    getChildAt(i - 1)?.let {
                        it.translationX = it.translationX + (pivot * 2f)
                    }
                } else if (pivot < 0) {
                    lastOffset = pivot * 2f
                    continue
                }
                lastOffset = 0f
            }
        }

        override fun getExtraLayoutSpace(state: State): Int {
            // Lays out extra off-screen space so that neighbours exist to be scaled, e.g. 1000 /
            // 0.9 ≈ 1111 px.
            return (width / (1 - scaleDownBy)).roundToInt()
        }
    }

}
