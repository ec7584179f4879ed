/*
 * Lottie animation view that logs failures through XMINICardLog instead of letting them propagate,
 * and passes its window attach, detach and visibility events to a HostViewLifecycleProxy. URL
 * loading, playback and drawing are each wrapped in try/catch. Before loading or playback, a
 * logging failure listener is installed if none has been set yet. Each lifecycle event reaches the
 * proxy after the LottieAnimationView superclass has handled it, and callers register for these
 * events through setLifecycleCallback.
 */
package com.dortefen.hrg.adapter

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.dortefen.hrg.minicard.adapter.view.HostViewLifecycleProxy
import com.dortefen.hrg.minicard.adapter.view.IMINICardHostViewLifecycleOwner
import com.dortefen.hrg.minicard.adapter.view.IMINICardLifecycleCallback
import com.dortefen.hrg.minicard.utils.XMINICardLog

class MINICardLottieView(context : Context) : LottieAnimationView(context) ,IMINICardHostViewLifecycleOwner{
    private var failureListener: LottieListener<Throwable>? = null
    private val hostViewProxy = HostViewLifecycleProxy()

    override fun setAnimationFromUrl(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        try {
            // Passing null installs the default logging listener, so a failure reported to the
            // listener is logged.
            if (failureListener == null) {
                setFailureListener(null)
            }
            super.setAnimationFromUrl(url)
        } catch (e: Throwable) {
            XMINICardLog.exception(e)
        }
    }

    override fun playAnimation() {
        try {
            if (failureListener == null) {
                setFailureListener(null)
            }
            super.playAnimation()
        } catch (e: Throwable) {
            XMINICardLog.exception(e)
        }
    }

    override fun setFailureListener(failureListener: LottieListener<Throwable>?) {
        var listener = failureListener
        // A null argument is replaced with a listener that logs the throwable, so the stored
        // failureListener is never null after this call.
        if (listener == null) {
            listener = LottieListener { result -> XMINICardLog.exception(result) }
        }
        this.failureListener = listener
        super.setFailureListener(listener)
    }

    override fun onDraw(canvas: Canvas) {
        // Only Exception is caught here, unlike the Throwable catches above, so Errors thrown
        // while drawing still propagate.
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            XMINICardLog.exception(e)
        }

    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        onWindowVisibilityChangedProxy(visibility)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetachedFromWindowProxy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachedToWindowProxy(context)
    }

    /**
     * View attach状态监听
     */
    override fun onAttachedToWindowProxy(context: Context) {
        hostViewProxy.onAttachedToWindowProxy(context)
    }

    override fun onDetachedFromWindowProxy() {
        hostViewProxy.onDetachedFromWindowProxy()
    }

    override fun onWindowVisibilityChangedProxy(visibility: Int) {
        hostViewProxy.onWindowVisibilityChangedProxy(visibility)
    }

    override fun setLifecycleCallback(callback: IMINICardLifecycleCallback) {
        hostViewProxy.setLifecycleCallback(callback)
    }
}
