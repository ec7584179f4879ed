/*
 * Sizes a view to an aspect ratio when one of its dimensions is not given, deriving the missing
 * side from the measured size after layout. The view is left untouched when both dimensions are
 * explicit and positive, or when the scale is zero or less.
 */
package com.dortefen.hrg.minicard.card.impl

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dortefen.hrg.minicard.utils.XMINICardLog
import com.dortefen.hrg.minicard.utils.toFloat

object ScaleCalculateUtils {
    fun onMeasure(parent: View?, sScale: String, height: String, width: String) {
        var scale = if (sScale.toFloat() <= 0) 0f else sScale.toFloat()
        if (height != "wrap_content" && height.toFloat() > 0f && width != "wrap_content" && width.toFloat() > 0f) {
            return
        }
        if (scale <= 0) {
            return
        }
        // Posting defers the work until after measuring, so that measuredWidth and measuredHeight
        // hold real values.
        parent?.post(object : Runnable {
            override fun run() {
                try {
                    var finalWidth = 0f
                    var finalHeight = 0f
                    // With height open, a width of 300 px and a scale of 1.5 give a height of 200.
                    // With width open, a height of 200 and a scale of 1.5 give a width of 300.
                    // toInt truncates both results.
                    if (height == "wrap_content" || height.toFloat() == 0f) {
                        finalWidth = parent.measuredWidth.toFloat()
                        finalHeight = finalWidth / scale
                    } else if (width == "wrap_content" || width.toFloat() == 0f) {
                        finalHeight = parent.measuredHeight.toFloat()
                        finalWidth = finalHeight * scale
                    } else {
                        finalWidth = parent.measuredWidth.toFloat()
                        finalHeight = parent.measuredHeight.toFloat()
                    }
                    var layoutParams: ViewGroup.LayoutParams? = null
                    if (parent.layoutParams == null) {
                        layoutParams = LinearLayout.LayoutParams(finalWidth.toInt(), finalHeight.toInt())
                    } else {
                        layoutParams = parent.layoutParams
                        layoutParams.width = finalWidth.toInt()
                        layoutParams.height = finalHeight.toInt()
                    }
                    // Assigning layoutParams again, even the same object, makes the view request a
                    // new layout.
                    parent.layoutParams = layoutParams
                } catch (e: Throwable) {
                    XMINICardLog.exception(e)
                }
            }
        })
    }
}
