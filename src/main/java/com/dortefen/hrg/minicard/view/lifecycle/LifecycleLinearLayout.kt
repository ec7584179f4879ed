/*
 * Forwards a LinearLayout's window attach, detach and visibility events to a per-instance
 * HostViewLifecycleProxy, calling super first each time.
 */
package com.dortefen.hrg.minicard.view.lifecycle

import android.content.Context
import android.widget.LinearLayout
import com.dortefen.hrg.minicard.adapter.view.HostViewLifecycleProxy
import com.dortefen.hrg.minicard.adapter.view.IMINICardHostViewLifecycleOwner

/**
 * The class is open so subclasses inherit the forwarding, and a subclass that overrides these
 * callbacks must still call super or the proxy stops hearing them.
 */
open class LifecycleLinearLayout(context: Context) : LinearLayout(context),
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
