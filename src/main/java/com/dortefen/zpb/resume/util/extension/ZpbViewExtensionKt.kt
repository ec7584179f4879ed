/*
 * View helpers: colors, rounded or gradient backgrounds and state selectors built through
 * DrawableGetUtil, clickable spans, visibility tied to text, and two kinds of click throttling.
 * setSelector runs the SelectorDsl block first, then builds one drawable per configured
 * DrawableDsl and wraps them in StateListDrawableDecorator. setOnSingleClickListener sends every
 * click through singleClick, which compares against the file-level lastClickTime. Because that
 * timestamp is shared, a click on any view using it can suppress a click on another view within
 * the window.
 */
package com.dortefen.zpb.resume.util.extension

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.jakewharton.rxbinding3.view.clicks
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.zpb.resume.util.DrawableGetUtil
import com.dortefen.zpb.resume.util.SafeOperateUtil

import java.util.concurrent.TimeUnit

/**
 * Default suppression window in milliseconds for setOnSingleClickListener.
 */
const val SINGLE_CLICK_TIME: Long = 500

@Volatile
var lastClickTime = 0L

/**
 * 设置安全颜色
 */
fun TextView.setSafeTextColor(color: String?) {
    // Null or empty input returns early and leaves the current text color unchanged.
    if (TextUtils.isEmpty(color)) {
        return
    }
    setTextColor(SafeOperateUtil.parseColor(color))
}

/**
 * 渐变色背景
 */
fun <R : View> R.setGradientBackground(
    radius: Float,
    fillColor: Int,
    cornerType: Int = 0
): R {
    background = DrawableGetUtil.getGradientDrawable(radius, cornerType, fillColor)
    return this
}

/**
 * 背景图设置
 * radius 圆角
 * fillColor 填充色
 * strokeColor 描边色
 * strokeWidth 描边宽度
 */
fun <R : View> R.setGradientBackground(
    radius: Float,
    fillColor: Int,
    strokeColor: Int,
    strokeWidth: Int,
    cornerType: Int = 0
): R {
    background = DrawableGetUtil.getNeedDrawable(
        DrawableGetUtil.getCornersByType(cornerType, radius),
        fillColor,
        strokeWidth,
        strokeColor
    )
    return this
}

/**
 * radius 圆角
 * cornerType 圆角类型
 * gradientColors 渐变色数组
 * orientation 渐变方向
 */
fun <R : View> R.setGradientBackground(
    radius: Float,
    gradientColors: IntArray,
    orientation: GradientDrawable.Orientation,
    cornerType: Int = 0
): R {
    background = DrawableGetUtil.getGradientDrawable(
        orientation,
        DrawableGetUtil.getCornersByType(cornerType, radius),
        gradientColors
    )
    return this
}

fun CharSequence.toClickSpan(
    range: IntRange,
    color: Int = Color.BLUE,
    isUnderlineText: Boolean = false,
    clickAction: (() -> Unit)?
): CharSequence {
    val spanableString = SpannableString(this)
    // The span's color and underline come from the parameters, replacing the default link style in
    // updateDrawState. The click is passed to WmdaAgent even when clickAction is null.
    spanableString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            WmdaAgent.onViewClick(widget)
            clickAction?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = isUnderlineText
        }
    }, range.first, range.last + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return spanableString
}

fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    // Ids are looked up from rootView, so views outside this view's root are skipped rather than
    // failing.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickListener(listener)
    }
}

fun View.slowClick(onClick: () -> Unit) {
    // throttleFirst passes the first click in each 1000 ms window and drops the rest, independent
    // of lastClickTime.
    clicks().throttleFirst(1000, TimeUnit.MILLISECONDS)?.subscribe {
        onClick()
    }
}

fun TextView?.setTextEmptyGone(s: CharSequence?) {
    if (s.isNullOrEmpty()) {
        this?.visibility = View.GONE
    } else {
        this?.visibility = View.VISIBLE
    }
    // Text is assigned even when the view is hidden; a null receiver makes the whole call a no-op.
    this?.text = s
}

fun TextView?.setTextEmptyInvisible(s: CharSequence?) {
    if (s.isNullOrEmpty()) {
        this?.visibility = View.INVISIBLE
    } else {
        this?.visibility = View.VISIBLE
    }
    this?.text = s
}

fun <R : View> R.setSelector(dsl: SelectorDsl.() -> Unit): R {
    val selectorDsl = SelectorDsl().also(dsl)
    // With neither block configured, the existing background is kept.
    if (selectorDsl.normal == null && selectorDsl.state == null) {
        return this
    }
    val normalDsl = SelectorDsl.DrawableDsl()
    val stateDsl = SelectorDsl.DrawableDsl()
    selectorDsl.normal?.let { normalDsl.apply(it) }
    selectorDsl.state?.let { stateDsl.apply(it) }
    // strokeWidth is truncated to Int, so 1.5 becomes 1. If only state is set, the normal drawable
    // still comes from DrawableDsl defaults.
    val normalDrawable = DrawableGetUtil.getNeedDrawable(
        DrawableGetUtil.getCornersByType(
            normalDsl.cornerType, normalDsl.radius
        ),
        normalDsl.fillColor,
        normalDsl.strokeWidth.toInt(),
        normalDsl.strokeColor
    )
    if (selectorDsl.normal != null && selectorDsl.state == null) {
        //只有一个背景色
        background = normalDrawable
        return this
    }
    val stateDrawable = DrawableGetUtil.getNeedDrawable(
        DrawableGetUtil.getCornersByType(
            stateDsl.cornerType, stateDsl.radius
        ),
        stateDsl.fillColor,
        stateDsl.strokeWidth.toInt(),
        stateDsl.strokeColor
    )
    background =
        StateListDrawableDecorator(selectorDsl.stateType, normalDrawable, stateDrawable)
    return this
}

fun ViewPager2.setReallyImplNestedScrollEnable(enable: Boolean) {
    try {
        //viewPager2的隐藏变量，RecyclerViewImpl
        val recyclerViewField = this.javaClass.getDeclaredField("mRecyclerView");
        recyclerViewField.isAccessible = true;
        val recyclerView = recyclerViewField.get(this);
        (recyclerView as RecyclerView).isNestedScrollingEnabled = enable
    } catch (throwable: Throwable) {
        Logger.e(throwable)
    }
}


/**
 * 对View的点击事件的拓展，能够防止快速、重复点击等造成的事件响应
 * 重复的阈值定为500ms
 */
fun <T : View> T.setOnSingleClickListener(duration: Long = SINGLE_CLICK_TIME, l: ((View) -> Unit)?) {
    this.setOnClickListener { view ->
        singleClick(duration) {
            l?.invoke(view)
        }
    }
}

private fun singleClick(
    duration: Long,
    callBack: () -> Unit
) {
    val currentClick = System.currentTimeMillis()
    // The second check lets a click through when the clock has moved backward.
    if (currentClick - lastClickTime > duration || currentClick < lastClickTime) {
        callBack()
    }
    // Updated even for suppressed clicks, so steady tapping keeps blocking: with 500 ms, taps at
    // 0, 400 and 800 fire only at 0.
    lastClickTime = currentClick
}
