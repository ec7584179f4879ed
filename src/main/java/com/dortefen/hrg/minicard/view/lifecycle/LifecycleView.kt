/*
 * Passes a plain View's window attach, detach and visibility changes to a HostViewLifecycleProxy
 * once View has handled them.
 */
package com.dortefen.hrg.minicard.view.lifecycle

import android.content.Context
import android.view.View
import com.dortefen.hrg.minicard.adapter.view.HostViewLifecycleProxy
import com.dortefen.hrg.minicard.adapter.view.IMINICardHostViewLifecycleOwner

/**
 * The delegated members come from that proxy, so callers can treat this view as an
 * IMINICardHostViewLifecycleOwner.
 */
class LifecycleView(context: Context) : View(context),
        IMINICardHostViewLifecycleOwner by HostViewLifecycleProxy() {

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
