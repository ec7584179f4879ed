/*
 * A FrameLayout that the user can drag upward to dismiss its content. onInterceptTouchEvent
 * records the start at ACTION_DOWN and takes over the gesture once the finger has moved mostly
 * upward past the touch slop. onTouchEvent then moves the view by translationY. On release or
 * cancel, settleOrClose either slides the view off the top and reports a close, or springs it back
 * and reports a cancel. A VelocityTracker is obtained at down and recycled at up or cancel, and it
 * supplies the fling speed.
 */
package com.dortefen.hrg.dialogctr.dynamic.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max

/**
 * 专门承接"上滑手势关闭"的容器。
 */
class SwipeUpCloseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 上滑距离阈值（默认 0.15 * height，至少需要系统的 3 倍误差）
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    // 计算并判定是否需要松手时关闭
    private val dismissDistance: Float
        get() = max(height * CLOSE_DISTANCE_FRACTION, touchSlop * MIN_SLOP_FACTOR)

    // === 拖拽判定控制 ===
    private var intercepting = false
    /**
     * Raw screen coordinates stay stable while the view itself moves by translationY, whereas
     * local coordinates would shift under the finger.
     */
    private var dragStartRawY = 0f
    private var dragStartRawX = 0f
    /**
     * Once set, it blocks a second close animation or a repeated close callback from a later UP or
     * CANCEL.
     */
    private var closeTriggered = false

    private var velocityTracker: VelocityTracker? = null

    /** 拖动开始时的回调 */
    var onDragStartedListener: (() -> Unit)? = null
    /** 手指松开但未触发关闭，自动回弹时回调 */
    var onDragCancelledListener: (() -> Unit)? = null
    /** 上滑松手触发关闭时回调 */
    var onSwipedUpCloseListener: (() -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragStartRawX = ev.rawX
                dragStartRawY = ev.rawY
                intercepting = false
                // Stops any running settle animation so that a new touch does not fight it.
                animate().cancel()
                obtainVelocity(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(ev)
                // Positive means the finger moved up. slantX is the horizontal distance in
                // either direction.
                val upDelta = dragStartRawY - ev.rawY
                val slantX = abs(ev.rawX - dragStartRawX)
                // Y 偏移显然大于 X 且大于最小系统判定值，就认为是上滑
                if (!intercepting && upDelta > touchSlop && upDelta > slantX * 2) {
                    // For example, with a slop of 24, an upward move of 30 with a sideways move of
                    // 10 intercepts, because 30 > 24 and 30 > 20.
                    intercepting = true
                    onDragStarted()
                    // Returning true takes the gesture from the children; they get ACTION_CANCEL
                    // and later events go to onTouchEvent.
                    return true
                }
            }
        }
        // This stays true for the rest of the gesture and is reset only at the next ACTION_DOWN.
        return intercepting
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        velocityTracker?.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // 只有上滑才有视觉反馈，忽略下滑
                val dy = max(0f, dragStartRawY - ev.rawY)
                // For example, a finger moving from raw Y 500 to 420 gives translationY -80, while
                // moving below the start clamps to 0.
                translationY = -dy
            }
            MotionEvent.ACTION_UP -> {
                // Gives velocity in pixels per second; upward motion has a negative yVelocity.
                velocityTracker?.computeCurrentVelocity(1000)
                // A fling also needs more than twice the touch slop of travel, so a quick flick
                // that barely moves the view does not close it.
                val isFast = (velocityTracker?.yVelocity ?: 0f) < -minFlingVelocity && -translationY > touchSlop * 2
                settleOrClose(fastEnough = isFast)
                recycleVelocity()
            }
            MotionEvent.ACTION_CANCEL -> {
                settleOrClose(fastEnough = false)
                recycleVelocity()
            }
        }
        return true
    }

    private fun onDragStarted() {
        animate().cancel()
        onDragStartedListener?.invoke()
    }

    private fun settleOrClose(fastEnough: Boolean) {
        if (closeTriggered) return

        val dist = -translationY
        // For example, with a height of 800 and a slop of 24, dismissDistance is max(120, 72) =
        // 120, so a drag of 130 closes.
        if (dist >= dismissDistance || fastEnough) {
            closeTriggered = true
            animate().translationY(-height.toFloat()).setDuration(CLOSE_ANIM_DURATION).start()
            // The delay matches the animation, so the listener runs after the view has left the
            // screen.
            postDelayed({ onSwipedUpCloseListener?.invoke() }, CLOSE_ANIM_DURATION)
        } else {
            animate().translationY(0f).setDuration(CLOSE_ANIM_DURATION).start()
            onDragCancelledListener?.invoke()
        }
    }

    private fun obtainVelocity(ev: MotionEvent) {
        recycleVelocity()
        // Recycling first releases any tracker still held from a gesture that never reached UP or
        // CANCEL.
        velocityTracker = VelocityTracker.obtain().apply { addMovement(ev) }
    }

    private fun recycleVelocity() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    companion object {
        private const val CLOSE_DISTANCE_FRACTION = 0.15f
        private const val MIN_SLOP_FACTOR = 3f
        private const val CLOSE_ANIM_DURATION = 150L
    }
}
