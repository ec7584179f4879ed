@file:JvmName("AiNoDoubleClickListenerKt")

package com.dortefen.jobb.audit.airoom.utils

import android.view.View

/**
 * [View] 防连点 OnClickListener 的 Kotlin 扩展。
 *
 * @param block 点击回调 `(view) -> Unit`
 */
fun View.setNoDoubleClickListener(block: (View) -> Unit) {
    // Uses the default 1000 ms window. Each call starts a fresh timer.
    setOnClickListener(AiNoDoubleClickListener(realListener = { v -> block(v) }))
}
