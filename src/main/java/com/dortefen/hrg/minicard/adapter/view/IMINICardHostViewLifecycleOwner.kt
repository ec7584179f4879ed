/*
 * Lifecycle owner fed by a host View's window visibility, attach and detach events.
 */
package com.dortefen.hrg.minicard.adapter.view

import android.content.Context

interface IMINICardHostViewLifecycleOwner: IMINCardLifecycleOwner {
    fun onWindowVisibilityChangedProxy(visibility: Int)
    fun onAttachedToWindowProxy(context: Context)
    fun onDetachedFromWindowProxy()
}
