/*
 * Collection helpers that run an action on at most limitSize elements, read by index with null in
 * place of an exception, and merge a nullable map.
 */
@file:JvmName("ZpbCollectExtensionKt")

package com.dortefen.zpb.resume.util.extension

/**
 * 遍历指定数量的元素
 */
inline fun <T> Iterable<T>.forEachToLimitSize(limitSize: Int, action: (i: Int, value: T) -> Unit) {
    var index = 0
    for (value in this) {
        // Elements past limitSize are still iterated but skipped; a zero or negative limit runs
        // nothing.
        if (iterator().hasNext() && index >= 0 && index < limitSize) {
            action(index, value)
            index++
        }
    }
}

fun <T> Array<T>.getSafely(position: Int): T? {
    var result: T?
    try {
        result = this[position]
    } catch (e: Exception) {
        result = null
    }
    return result
}

fun <T> List<T>.getSafely(position: Int): T? {
    var result: T?
    try {
        result = this[position]
    } catch (e: Exception) {
        result = null
    }
    return result
}

fun <K, V> MutableMap<in K, in V>.putAllSafely(map: Map<out K, V>?) {
    if (map != null) {
        putAll(map)
    }
}
