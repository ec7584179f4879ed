/*
 * Provides helpers to find an Activity's content frame and to run code on the main thread. The
 * content lookup falls back to Activity.findViewById when the window route gives null.
 */
@file:JvmName("SoftInputAssistKt")

package com.dortefen.client.module.number.publish.util

import android.app.Activity
import android.view.View

/**
 *  获取当前Activity的ContentView
 */
val Activity.contentRootView: View?
    get() = window?.decorView?.findViewById(android.R.id.content) ?: findViewById(android.R.id.content)


fun runOnMainThread(action: () -> Unit) {
    // Handler.post always queues the action, even when the caller is already on the main thread,
    // so it runs later rather than immediately.
    ContextHandler.handler.post(action)
}
