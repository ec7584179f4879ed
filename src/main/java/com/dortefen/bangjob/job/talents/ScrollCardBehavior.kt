/*
 * Drives a collapsible card in a CoordinatorLayout by moving the behavior's child vertically with
 * translationY. The child rests either just below a title view (folded) or below the title plus
 * the card (unfolded). layoutDependsOn finds the title, the card and the optional title parts by
 * their configured ids. Nested vertical scrolls then move the child, fade and shift the card and
 * title parts, and snap to fold or unfold at the bounds. When the CoordinatorLayout sits directly
 * inside a SwipeRefreshLayout, pull-to-refresh is enabled only once a downward drag reaches the
 * fully open card.
 */
package com.dortefen.bangjob.job.talents

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ScrollView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dortefen.bangjob.R
import com.dortefen.bangjob.job.view.TalentViewPager
import com.dortefen.bangjob.job.widgets.getDp
import com.dortefen.hrg.utils.log.Logger

/**
 * 可以下滑展开收起的卡片
 * 支持的子View类型有：RecyclerView(垂直)、ListView、ScrollView
 */
class ScrollCardBehavior : CoordinatorLayout.Behavior<View> {

    /**
     * Cached as a side effect of layoutDependsOn and onLayoutChild; while the title or card is
     * still null, its height counts as 0 in the offsets below.
     */
    private var mChild: View? = null
    private var mCardView: View? = null
    private var mTitleView: View? = null

    /*左侧主标题*/
    private var navLeftTitleView: View? = null

    /*中间主标题*/
    private var navMidTitleView: View? = null

    /*右上辅助信息*/
    private var navRightTitleView: View? = null
    /**
     * Set on attachment and cleared on the next layout, so the child is unfolded once, not on
     * every layout pass.
     */
    private var needLayout = false

    /**
     * Ids of the sibling title and card views; -1 means unset, and for the three title parts below
     * it also skips the findViewById lookup.
     */
    var mTitleLayoutId = -1
    var mCardLayoutId = -1

    var mTitleLeftId = -1
    var mTitleMiddleId = -1
    var mTitleRightId = -1

    /**
     * Used when the behavior is inflated from XML layout params; the ids come from the
     * ScrollCardBehavior styleable.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupAttr(context, attrs)
    }

    constructor() : super()

    constructor(
        layoutId: Int = -1,
        cardLayoutId: Int = -1,
        titleLeftId: Int = -1,
        titleMiddleId: Int = -1,
        titleRightId: Int = -1
    ) : super() {
        mTitleLayoutId = layoutId
        mCardLayoutId = cardLayoutId

        mTitleLeftId = titleLeftId
        mTitleMiddleId = titleMiddleId
        mTitleRightId = titleRightId
    }


    /**
     * A missing attribute keeps the field's current value, and a null context or attribute set
     * leaves every id at -1.
     */
    private fun setupAttr(context: Context?, attrs: AttributeSet?) {
        if (context == null || attrs == null) return

        val ty = context.obtainStyledAttributes(attrs, R.styleable.ScrollCardBehavior)

        mTitleLayoutId = ty.getResourceId(R.styleable.ScrollCardBehavior_title, mTitleLayoutId)

        mTitleLeftId = ty.getResourceId(R.styleable.ScrollCardBehavior_title_left, mTitleLeftId)
        mTitleMiddleId =
            ty.getResourceId(R.styleable.ScrollCardBehavior_title_middle, mTitleMiddleId)
        mTitleRightId =
            ty.getResourceId(R.styleable.ScrollCardBehavior_title_right, mTitleRightId)

        mCardLayoutId = ty.getResourceId(R.styleable.ScrollCardBehavior_cardView, mCardLayoutId)

        ty.recycle()
    }

    /**
     * Unfolded offset; with a 100px title and a 300px card, max is 400 and min (title height) is
     * 100.
     */
    private fun childMaxHeight(): Float {
        return ((mTitleView?.height ?: 0) + (mCardView?.height ?: 0)).toFloat()
    }

    private fun childMinHeight(): Float {
        return mTitleView?.height?.toFloat() ?: 0F
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Besides recording the child, this caches the title (and its parts) and the card;
        // returning true for them makes the CoordinatorLayout lay them out before the child.
        mChild = child
        return when {
            dependency.id == mTitleLayoutId -> {
                mTitleView = dependency

                if (mTitleLeftId != -1) navLeftTitleView = dependency.findViewById(mTitleLeftId)
                if (mTitleMiddleId != -1) navMidTitleView =
                    dependency.findViewById(mTitleMiddleId)
                if (mTitleRightId != -1) navRightTitleView =
                    dependency.findViewById(mTitleRightId)

                true
            }
            dependency.id == mCardLayoutId -> {
                mCardView = dependency
                true
            }
            else -> false
        }
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: View,
        layoutDirection: Int
    ): Boolean {
        /* 当 ScrollCardBehavior 第一次附加到 LayoutParams 时，才重置Child到初始位置 */
        if (needLayout) {
            // The first layout after attachment places the child at the unfolded offset with the
            // card fully visible.
            unFold(child)
            needLayout = false
        }
        /* 记录子View，便于下面外部可调用展开和收起方法 */
        mChild = child
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onAttachedToLayoutParams(params: CoordinatorLayout.LayoutParams) {
        super.onAttachedToLayoutParams(params)
        /* 标记需要初始化位置 */
        needLayout = true
    }

    override fun onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams()
    }

    /**
     * Accepts only scrolls whose axes flag is exactly the vertical value 2; a scroll flagged on
     * both axes is refused and gets no pre-scroll or stop callbacks.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        /* 表明支持垂直滑动事件的拦截处理，表明只监听垂直方向滑动事件 */
        return axes == SCROLL_AXIS_VERTICAL
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return super.onDependentViewChanged(parent, child, dependency)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // dy > 0 is an upward finger movement; zero or negative takes the downward branches.
        val isScrollUp = dy > 0 //滑动事件向上

        when {
            //卡片向上滑动,并当子布局完成滑动效果，卡片归位
            isScrollUp -> {
                // At or above the folded offset the child snaps to fold and nothing is consumed,
                // so the inner list scrolls; otherwise the child moves up by dy with no clamp,
                // e.g. 110 with dy 30 becomes 80 and the next upward event snaps it to 100.
                if (child.translationY <= childMinHeight()) {
                    fold(child)
                } else {
                    //卡片向上滚动,并根据滑动距离判断卡片的收起比例
                    animCardViewUp((child.translationY - childMinHeight()).toInt(), dy)
                    // Runs after the animation, which therefore sees the offset before this move.
                    child.translationY = child.translationY - dy
                    consumed[1] = dy
                }
                supportRefreshLayout(coordinatorLayout, false)
            }

            //卡片向下滑动,并当子布局向下滑动完成，卡片最大化
            /* 要滚动的子View不存在，或者不可向上滚动的时候，由卡片处理滑动 */
            !checkTargetScrollVertically(child) -> {

                //卡片向下滑动或者惯性情况下直接展开
                if (child.translationY >= childMaxHeight()) {
                    // Reached on a downward drag only while the child's inner scrollable is at its
                    // top; once past the unfolded offset it snaps open and re-enables refresh, so
                    // further pulls refresh instead of moving the card.
                    unFold(child)
                    supportRefreshLayout(coordinatorLayout, true)
                } else {
                    // Negative dy moves the child down and is consumed, e.g. offset 250 with dy
                    // -30 becomes 280.
                    animCardViewDown((child.translationY - childMinHeight()).toInt(), dy)
                    child.translationY = child.translationY - dy
                    consumed[1] = dy
                    supportRefreshLayout(coordinatorLayout, false)
                }
            }

            else -> supportRefreshLayout(coordinatorLayout, false)
        }
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) {
        //停止滑动时,超过一定距离展开，否则收起。
        val flag = child.translationY > childMaxHeight() / 2
        // On release, an offset at or below half the unfolded offset folds; above it the child
        // stays put. With max 400, release at 180 folds to 100 and release at 250 stays at 250.
        if (!flag) {
            fold(child = child)
            supportRefreshLayout(coordinatorLayout, false)
        }
    }

    /**
     * 判断子View是否可以向上滑动
     */
    private fun checkTargetScrollVertically(target: View): Boolean {
        // Called with the behavior's child, not the scroll target; the first list or scroll view
        // inside it decides, and canScrollVertically(-1) is true while its content is not at the
        // top.
        val scrollView: View? = findListOrScrollView(target)
        //子View中如果存在可以滚动的组件，那么就要优先处理
        if (scrollView != null) return scrollView.canScrollVertically(-1)
        //子View自身可以滚动
        return target.canScrollVertically(-1)
    }

    private fun findListOrScrollView(target: View?): View? {
        // Depth-first search returning the first AbsListView, RecyclerView or ScrollView in child
        // order, the view itself included.
        if (target is AbsListView || target is RecyclerView || target is ScrollView) return target

        if (target is TalentViewPager) {
            // Only the pager's currently shown page is searched; when it reports none, the search
            // goes on to the ViewGroup check below.
            val currentShowView = target.currentShowView
            if (currentShowView != null) return findListOrScrollView(currentShowView)
            Logger.d("current View is ViewPager, but currentView is null or no primary item found")
        }

        if (target is ViewGroup) {
            if (target.childCount <= 0) return null
            target.children.forEach { child ->
                findListOrScrollView(child)?.let {
                    return it
                }
            }
        }
        return null
    }

    /**
     * 手指向上滚动收起卡片：
     *  - trans 上移= 流速dy / 3
     *  - rate = (总滚动距离 - dy) / (卡片最大高度 - 卡片最小高度)
     *
     */
    private fun animCardViewUp(lastTotalDy: Int, dy: Int) {
        // lastTotalDy is the offset above the folded position; offset 250, min 100, max 400 and dy
        // 20 give (150 - 20) / 300 ≈ 0.43.
        val rate = (lastTotalDy - dy)/*总滚动距离*/ / (childMaxHeight() - childMinHeight()/*卡片高度*/)

        mCardView?.apply {
            // dy / 3 is integer division, so dy 20 lifts the card 6px; the card moves only while
            // it stays at or below a twentieth of the unfolded offset (20px for max 400),
            // otherwise it is just hidden.
            val trans = translationY - (dy) / 3
            if (trans >= (childMaxHeight() / 20))     /*向上抬不超过控件高度的x分之1*/ {
                translationY = trans
                alpha = rate
            } else {
                alpha = 0F
            }
        }

        // The left title fades in as the rate grows while the middle one fades out and drops by up
        // to 10dp.
        navLeftTitleView?.alpha = rate
        navMidTitleView?.alpha = (1 - rate)/*中间隐藏slide to unfold*/
        navMidTitleView?.translationY = getDp(10) * (rate)
    }

    /**
     * 向下滚动展开卡片
     */
    private fun animCardViewDown(lastTotalDy: Int, dy: Int) {
        // With dy -30 at offset 250 the rate is (150 + 30) / 300 = 0.6.
        val rate = (lastTotalDy - dy)/*总滚动距离*/ / (childMaxHeight() - childMinHeight()/*卡片高度*/)

        mCardView?.apply {
            // Negative dy moves the card down (dy -30 adds 10px); it follows only while at or
            // above the folded offset, and past that it is fully opaque.
            val trans = translationY - dy / 3
            if (trans <= childMinHeight()) {
                translationY = trans
                alpha = rate
            } else {
                alpha = 1F
            }
        }

        navLeftTitleView?.alpha = rate
        navMidTitleView?.alpha = (1 - rate)/*中间隐藏slide to unfold*/
        navMidTitleView?.translationY = getDp(10) * (rate)
    }

    /**
     * 是否处于收起状态
     */
    val isFold: Boolean
        get() = mChild?.let {
            // True when the child is at or above the folded offset; false when no child has been
            // recorded.
            try {
                return it.translationY <= childMinHeight()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } ?: false

    /**
     * Child at the title height, card hidden at half that height, middle title shown in place and
     * left title hidden; a null argument reuses the last recorded child.
     */
    fun fold(child: View?) {
        child?.let {
            mChild = it
        }
        mChild?.translationY = childMinHeight()

        mCardView?.apply {
            alpha = 0F
            translationY = childMinHeight() / 2
        }

        navLeftTitleView?.alpha = 0F
        navMidTitleView?.alpha = 1F
        navMidTitleView?.translationY = 0F
    }

    /**
     * Child below title plus card, card opaque right under the title, left title shown and middle
     * title hidden 10dp lower.
     */
    fun unFold(child: View?) {
        child?.let {
            mChild = it
        }
        mChild?.translationY = childMaxHeight()

        mCardView?.apply {
            alpha = 1F
            translationY = childMinHeight()
        }

        navLeftTitleView?.alpha = 1F
        navMidTitleView?.alpha = 0F
        navMidTitleView?.translationY = getDp(10)
    }

    /**
     * 适配RefreshLayout, 防止同时滑动出发上下拉刷新.
     *
     * @param layout 协作父布局CoordinatorLayout
     */
    private fun supportRefreshLayout(layout: CoordinatorLayout, enable: Boolean) {
        // Disabling refresh while the card moves keeps a downward drag from also starting a
        // pull-to-refresh.
        if (layout.parent !is SwipeRefreshLayout) return // 如果parent不是SwipeRefreshLayout, 该屏蔽逻辑不生效

        Logger.d("supportRefreshLayout:$enable")
        //SwipeRefreshLayout 开启/禁用 下拉刷新
        (layout.parent as SwipeRefreshLayout).let {
            it.isEnabled = enable
        }

    }

    private fun log(msg: String, tag: String? = null) {
    }

    companion object {
        /* 垂直滑动方向 */
        private const val SCROLL_AXIS_VERTICAL = 2
    }
}
