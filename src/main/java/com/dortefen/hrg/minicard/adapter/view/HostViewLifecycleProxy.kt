/*
 * Turns a host view's window callbacks into card lifecycle events: visibility changes become
 * onResume or onPause, and attach and detach pass straight through. Nothing fires until
 * setLifecycleCallback is called.
 */
package com.dortefen.hrg.minicard.adapter.view

import android.content.Context
import android.view.View

class HostViewLifecycleProxy: IMINICardHostViewLifecycleOwner {
    private var lifecycleCallback: IMINICardLifecycleCallback? = null
    private var isVisible = false
    override fun onWindowVisibilityChangedProxy(visibility: Int) {
        lifecycleCallback?.apply {
            // isVisible removes duplicates: VISIBLE then VISIBLE gives one onResume, and INVISIBLE
            // or GONE then gives one onPause. It only updates while a callback is set.
            if (visibility == View.VISIBLE && !isVisible) {
                isVisible = true
                onResume()
            } else {
                if (visibility != View.VISIBLE && isVisible) {
                    isVisible = false
                    onPause()
                }
            }
        }
    }

    override fun onAttachedToWindowProxy(context: Context) {
        lifecycleCallback?.apply {
            onAttachWindow(context)
        }
    }

    override fun onDetachedFromWindowProxy() {
        lifecycleCallback?.apply {
            onDetachWindow()
        }
    }

    override fun setLifecycleCallback(callback: IMINICardLifecycleCallback) {
        lifecycleCallback = callback
    }
}
