/*
 * Null-safe view helpers that switch visibility by whether text is empty, build clickable text
 * spans that report clicks to WmdaAgent, attach one listener across a ConstraintLayout Group, and
 * set chainable gradient backgrounds.
 */
package com.dortefen.zpb.imchatquick.utils.extension

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.zpb.imchatquick.utils.DrawableGetUtil
import kotlin.ranges.IntRange

fun TextView?.setTextEmptyGone(s: String?) {
    // The text is still set while the view is hidden, so a later visible() shows the current
    // content.
    if (s.isNullOrEmpty()) this?.gone() else this?.visible()
    this?.setText(s)
}

fun TextView?.setTextEmptyInvisible(s: String?) {
    if (s.isNullOrEmpty()) this?.visibility = View.INVISIBLE else this?.visible()
    this?.setText(s)
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun ViewGroup.getTextChildAt(index:Int) = getChildAt(index) as? TextView

/**
 * Wraps the text in a SpannableString with one ClickableSpan; range is inclusive, so 2..4 covers
 * characters 2, 3 and 4 through end index 5.
 */
fun CharSequence.toClickSpan(
    range: IntRange,
    color: Int = Color.BLUE,
    isUnderlineText:Boolean = false,
    clickAction: (() -> Unit)?
): CharSequence = SpannableString(this).apply {
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WmdaAgent.onViewClick(widget)
                    clickAction?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = isUnderlineText
                }
            },
            range.first,
            range.last + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
}

fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    // Lookups go through rootView, so ids are searched in the whole view hierarchy; ids with no
    // matching view are skipped.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickListener(listener)
    }
}

/**
 * 支持泛型返回的设置渐变色背景
 */
inline fun <reified R: View> R.setGradientBackground(radiusPx: Float, fillColor: Int, cornerType: Int = 0): R {
    // Returns the receiver typed as R so that calls can be chained.
    background = DrawableGetUtil.getGradientDrawable(radiusPx, cornerType, fillColor)
    return this
}
