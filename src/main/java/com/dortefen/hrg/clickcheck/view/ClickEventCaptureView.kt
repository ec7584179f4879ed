/*
 * Wraps a page's view in a full-size FrameLayout that reports the raw screen coordinates of each
 * touch-down to ClickEventDataManager, but only for page names in the cached collect-page list.
 * generateWrapperView decides whether to wrap, tags the wrapper with page and screen, then nests
 * the original view inside it. dispatchTouchEvent records and passes every event on unchanged.
 */
package com.dortefen.hrg.clickcheck.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dortefen.hrg.clickcheck.ClickEventDataManager

internal class ClickEventCaptureView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(
        context, attrs, defStyleAttr
    ) {

    companion object {
        fun generateWrapperView(
            context: Context,
            originalView: View,
            pageName: String,
            screen: String = ""
        ): View {

            // Pages missing from the cache get the original view back, so nothing is captured
            // there.
            if (!ClickEventDataManager.getCachedCollectPages().contains(pageName)) {
                return originalView
            }

            val clickEventCaptureView = ClickEventCaptureView(context)
            clickEventCaptureView.setScreenInfo(pageName, screen)
            clickEventCaptureView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            clickEventCaptureView.addView(originalView)
            return clickEventCaptureView
        }
    }

    private var pageName = ""
    private var screen = ""

    private fun setScreenInfo(pageName: String, screen: String) {
        this.pageName = pageName
        this.screen = screen
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is recorded, so one tap with later moves yields a single record.
            ClickEventDataManager.recordClickEvent(pageName, ev.rawX, ev.rawY, screen)
        }
        // Always delegates, so recording never consumes or changes the touch.
        return super.dispatchTouchEvent(ev)
    }

}
