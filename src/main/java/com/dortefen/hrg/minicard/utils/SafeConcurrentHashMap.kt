package com.dortefen.hrg.minicard.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * 线程安全且容忍 null 的 Map：null 键读取返回 null，写入 null 值即移除该键
 */
class SafeConcurrentHashMap<K, V> : ConcurrentHashMap<K, V>() {

    override fun get(key: K): V? {
        if (key == null) return null
        return super.get(key)
    }

    override fun put(key: K, value: V): V? {
        if (key == null) return null
        if (value == null) return super.remove(key)
        return super.put(key, value)
    }
}
