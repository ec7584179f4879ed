/*
 * Forwards a LinearLayout's window attach, detach and visibility callbacks to a
 * HostViewLifecycleProxy, each only after the framework's own handling has run.
 */
package com.dortefen.hrg.minicard.view.lifecycle

import android.content.Context
import android.widget.LinearLayout
import com.dortefen.hrg.minicard.adapter.view.HostViewLifecycleProxy
import com.dortefen.hrg.minicard.adapter.view.IMINICardHostViewLifecycleOwner

/**
 * Each instance creates its own HostViewLifecycleProxy through delegation, and every
 * IMINICardHostViewLifecycleOwner call on this view goes to that proxy.
 */
class LifecycleImageView(context: Context) : LinearLayout(context),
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
