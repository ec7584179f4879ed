/*
 * Extension helpers for views and text. They apply color strings only when present and build
 * solid, stroked or gradient backgrounds through DrawableGetUtil. Others attach a clickable
 * colored span to a text range, wire one listener to every view in a constraint Group, throttle
 * clicks, and set a TextView's visibility by whether its text is empty. The background setters
 * return the receiver so calls can be chained; the rest act on the view directly.
 */
package com.dortefen.jobb.audit.utils.extension

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Group
import com.jakewharton.rxbinding3.view.clicks
import com.dortefen.jobb.audit.utils.DrawableGetUtil
import com.dortefen.jobb.audit.utils.SafeOperateUtil
import com.dortefen.wmda.autobury.WmdaAgent
import java.util.concurrent.TimeUnit
import kotlin.ranges.IntRange

/** 设置TextView的文字颜色，颜色为空时不处理 */
fun TextView.setSafeTextColor(color: String?) {
    // Null or empty strings leave the current color untouched; the parsing itself is delegated to
    // SafeOperateUtil.parseColor.
    if (TextUtils.isEmpty(color)) {
        return
    }
    setTextColor(SafeOperateUtil.parseColor(color))
}

/**
 * 设置View背景色（限背景类型为GradientDrawable）
 */
fun View.setSafeShapeBgColor(color: String?) {
    if (TextUtils.isEmpty(color)) {
        return
    }
    // Backgrounds that are not a GradientDrawable, including no background at all, are left
    // unchanged.
    val shapeDrawable = background as? GradientDrawable
    shapeDrawable?.setColor(SafeOperateUtil.parseColor(color))
}

/** 获取ViewGroup指定index的TextView */
fun ViewGroup.getTextChildAt(index: Int) = getChildAt(index) as? TextView


/**
 * 纯色背景绘制实现
 * @param cornerType 圆角类型，默认0
 */
fun <R : View> R.setGradientBackground(
    radius: Float,
    @ColorInt fillColor: Int,
    @DrawableGetUtil.CornerType cornerType: Int = 0
) = apply {
    // The corner type and radius are passed to DrawableGetUtil, and apply returns the same view
    // for chaining.
    background = DrawableGetUtil.getGradientDrawable(radius, cornerType, fillColor)
}

/**
 * 带描边的纯色背景绘制实现
 * @param cornerType 圆角类型，默认0
 */
fun <R : View> R.setGradientBackground(
    radius: Float,
    @ColorInt fillColor: Int,
    @ColorInt strokeColor: Int,
    strokeWidth: Int,
    @DrawableGetUtil.CornerType cornerType: Int = 0
) = apply {
    // Corner radii come from getCornersByType before the fill color, stroke width and stroke color
    // are combined into one drawable.
    background =
        DrawableGetUtil.getNeedDrawable(
            DrawableGetUtil.getCornersByType(cornerType, radius),
            fillColor,
            strokeWidth,
            strokeColor
        )
}

/**
 * 渐变色背景绘制实现
 * @param cornerType 圆角类型，默认0
 */
fun <R : View> R.setGradientBackground(
    radius: Float,
    @ColorInt gradientColors: IntArray,
    orientation: GradientDrawable.Orientation,
    @DrawableGetUtil.CornerType cornerType: Int = 0
) = apply {
    // Same corner computation as the stroked variant, but the fill is a gradient across
    // gradientColors in the given orientation.
    background =
        DrawableGetUtil.getGradientDrawable(
            orientation,
            DrawableGetUtil.getCornersByType(cornerType, radius),
            gradientColors
        )
}

/**
 * 给文字部分添加点击事件
 */
fun CharSequence.toClickSpan(
    range: IntRange,
    @ColorInt color: Int = Color.BLUE,
    isUnderlineText: Boolean = false,
    clickAction: (() -> Unit)?
): CharSequence {
    // Copies the text into a new SpannableString, so the receiver itself is not modified.
    val clickSpanText = SpannableString(this)
    // range.last is included; for example 2..4 marks characters 2, 3 and 4.
    clickSpanText.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The clicked view is passed to WmdaAgent.onViewClick before the optional action runs;
            // with a null action only that call happens.
            WmdaAgent.onViewClick(widget)
            clickAction?.invoke()
        }

        // Draws the span text in the given color and underlines it only when isUnderlineText is
        // true.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = isUnderlineText
        }
    }, range.first, range.last + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return clickSpanText
}

/**
 * constraintGroup设置自己group内部所有view的onClick监听
 */
fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    // Each referenced id is looked up from the root view of the hierarchy and gets the same
    // listener, or has its listener cleared when listener is null.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}

/** 防抖点击，1秒内只响应第一次点击 */
fun View.slowClick(onClick: () -> Unit) {
    // throttleFirst passes the first click and drops the rest of each 1000 ms window, so clicks at
    // 0, 400 and 1100 ms run onClick at 0 and 1100.
    clicks()
        .throttleFirst(1000, TimeUnit.MILLISECONDS)
        ?.subscribe { onClick.invoke() }
}

/**
 * 设置文本是否为空时，不可见
 */
fun TextView?.setTextEmptyGone(s: String?) {
    // A null receiver skips both visibility and text; otherwise the text is assigned even when
    // empty, clearing whatever was shown.
    if (s.isNullOrEmpty()) {
        this?.visibility = View.GONE
    } else {
        this?.visibility = View.VISIBLE
    }
    this?.text = s
}

/**
 * 设置文本是否为空时，不可见
 */
fun TextView?.setTextEmptyInvisible(s: String?) {
    // Same as setTextEmptyGone but uses INVISIBLE, so the view keeps its layout space while
    // hidden.
    if (s.isNullOrEmpty()) {
        this?.visibility = View.INVISIBLE
    } else {
        this?.visibility = View.VISIBLE
    }
    this?.text = s
}
