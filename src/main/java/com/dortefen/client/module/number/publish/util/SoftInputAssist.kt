package com.dortefen.client.module.number.publish.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 软键盘弹出时把ContentView的高度缩到可见区域，收起后恢复；随页面onResume/onPause/onDestroy挂上、摘下监听
 */
class SoftInputAssist(activity: Activity) {
    private var rootView: View? = activity.contentRootView
    private var originalHeight: Int? = null
    private var lastVisibleHeight = -1
    private val rect = Rect()

    private val listener = ViewTreeObserver.OnGlobalLayoutListener { possiblyResizeChildOfContent() }

    fun onResume() {
        rootView?.viewTreeObserver?.takeIf { it.isAlive }?.addOnGlobalLayoutListener(listener)
    }

    fun onPause() {
        rootView?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(listener)
    }

    fun onDestroy() {
        onPause()
        rootView = null
    }

    private fun possiblyResizeChildOfContent() {
        val view = rootView ?: return
        view.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.bottom
        if (visibleHeight == lastVisibleHeight) {
            return
        }
        lastVisibleHeight = visibleHeight
        val params = view.layoutParams ?: return
        val original = originalHeight ?: params.height.also { originalHeight = it }
        val full = view.rootView.height
        // 可见区域比整屏少出四分之一以上时认为软键盘弹出
        params.height = if (full - visibleHeight > full / 4) visibleHeight else original
        view.requestLayout()
    }
}
