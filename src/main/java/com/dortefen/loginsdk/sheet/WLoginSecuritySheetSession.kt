/*
 * Pairs an overlay with a lifecycle observer and holds the overlay and the lifecycle owner only
 * weakly, so the session alone does not keep them alive. bindLifecycle stores the owner and the
 * observer and registers the observer. unbindLifecycle removes the observer while the owner still
 * exists, then clears both fields, so calling it again or before binding does nothing.
 */
package com.dortefen.loginsdk.sheet

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

internal class WLoginSecuritySheetSession(overlayView: WLoginSecuritySheetOverlay) {
    val overlayRef = WeakReference(overlayView)

    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private var lifecycleObserver: LifecycleEventObserver? = null

    fun bindLifecycle(lifecycleOwner: LifecycleOwner, observer: LifecycleEventObserver) {
        lifecycleOwnerRef = WeakReference(lifecycleOwner)
        lifecycleObserver = observer
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    fun unbindLifecycle() {
        val lifecycleOwner = lifecycleOwnerRef?.get()
        val observer = lifecycleObserver
        if (lifecycleOwner != null && observer != null) {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
        lifecycleOwnerRef = null
        lifecycleObserver = null
    }
}
