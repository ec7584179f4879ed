/*
 * Runs every interceptor set in DynamicPermissionConfig before a permission request and reports
 * one combined result to the caller's callback. All interceptors share one wrapper callback. The
 * wrapper counts down continues and passes onContinue on once that count reaches zero. A single
 * intercept is passed on at once, and through the shared mIsInterrupt flag it stops the loop from
 * calling later interceptors if it happens synchronously.
 */
package com.dortefen.dynamic.permission.interceptor

import android.content.Context

import com.dortefen.dynamic.permission.DynamicPermissionConfig

/**
 * 拦截管理类
 */
object InterceptorManager {
    private var mIsInterrupt = false

    /**
     * 拦截处理
     */
    fun doInterceptor(
            context: Context,
            config: DynamicPermissionConfig?,
            permissions: Array<String>,
            privacyText: String,
            callback: InterceptorCallback
    ) {
        mIsInterrupt = false
        if (config == null || config.interceptorCallbacks().isNullOrEmpty()) {
            callback.onContinue()
            return
        }
        val defaultCallback = DefaultInterceptorCallback(callback)
        // Example: with three interceptors, pending starts at 3 and the caller's onContinue fires
        // on the third continue.
        defaultCallback.pending = config.interceptorCallbacks()?.size ?: 0
        config.interceptorCallbacks().forEach {
            // Set by an earlier interceptor that intercepted synchronously during this loop.
            if (mIsInterrupt) {
                return@forEach
            }
            it.onIntercept(context, permissions, privacyText, defaultCallback)
        }
    }


    private class DefaultInterceptorCallback(var callback: InterceptorCallback) : InterceptorCallback {
        var pending = 0

        override fun onContinue() {
            mIsInterrupt = false
            pending--
            if (pending == 0) {
                callback.onContinue()
            }
        }

        override fun onIntercept(permissions: Array<String>) {
            mIsInterrupt = true
            callback.onIntercept(permissions)
        }
    }
}
