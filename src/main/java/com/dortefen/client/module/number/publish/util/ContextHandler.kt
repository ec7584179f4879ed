/*
 * Keeps one main-looper Handler, created on first access to the object, for posting work onto the
 * main thread.
 */
package com.dortefen.client.module.number.publish.util

import android.os.Handler
import android.os.Looper

internal object ContextHandler {
    val handler = Handler(Looper.getMainLooper())
}
