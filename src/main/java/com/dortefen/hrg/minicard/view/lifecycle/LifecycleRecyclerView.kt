/*
 * Gives a RecyclerView the same forwarding, so attach, detach and window visibility changes reach
 * a HostViewLifecycleProxy after RecyclerView's own handling.
 */
package com.dortefen.hrg.minicard.view.lifecycle

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.hrg.minicard.adapter.view.HostViewLifecycleProxy
import com.dortefen.hrg.minicard.adapter.view.IMINICardHostViewLifecycleOwner

class LifecycleRecyclerView(context: Context) : RecyclerView(context),
        IMINICardHostViewLifecycleOwner by HostViewLifecycleProxy() {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachedToWindowProxy(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetachedFromWindowProxy()
    }

    /**
     * The visibility value is the View constant VISIBLE, INVISIBLE or GONE, handed to the proxy
     * unchanged.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        onWindowVisibilityChangedProxy(visibility)
    }

}
