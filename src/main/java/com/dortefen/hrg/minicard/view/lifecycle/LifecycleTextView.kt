/*
 * Makes a TextView report window attach, detach and visibility changes to its own
 * HostViewLifecycleProxy, always after TextView's own handling.
 */
package com.dortefen.hrg.minicard.view.lifecycle

import android.content.Context
import android.widget.TextView
import com.dortefen.hrg.minicard.adapter.view.HostViewLifecycleProxy
import com.dortefen.hrg.minicard.adapter.view.IMINICardHostViewLifecycleOwner

class LifecycleTextView(context: Context) : TextView(context),
        IMINICardHostViewLifecycleOwner by HostViewLifecycleProxy() {

    /**
     * Attach and detach can each run more than once over the view's life as it is removed and
     * re-added, and the proxy hears every one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachedToWindowProxy(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetachedFromWindowProxy()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        onWindowVisibilityChangedProxy(visibility)
    }

}
