/*
 * Wraps a value for single delivery: content stays public, while getContentIfNotHandled releases
 * it only once.
 */
package com.dortefen.client.module.number.publish.util

/**
 * 处理事件的工具类
 *
 * 事件只会被处理一次，即观察者多个也是如此，第一次获取之后，[hasBeenHandled]为true，事件将被视为已处理，再次获取时为null.
 */
open class NonStickyEvent<out T>(val content: T) {

    /**
     * 事件是否已经被处理？
     */
    private var hasBeenHandled = false

    /**
     * 如果事件没有被处理则返回事件数据，否则null
     */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) {
        null
    } else {
        // If content is itself null, the first call also returns null, so callers cannot tell it
        // apart from an event that was already handled.
        hasBeenHandled = true
        content
    }
}
