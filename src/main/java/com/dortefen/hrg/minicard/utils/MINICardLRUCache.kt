/*
 * Wraps android.util.LruCache so that each access holds both the wrapper's monitor and the inner
 * cache's lock; toString takes neither lock.
 */
package com.dortefen.hrg.minicard.utils

import android.util.LruCache

class MINICardLRUCache<K, T>(capacity: Int) {
    private val cache = LruCache<K, T>(capacity)

    @Synchronized
    fun put(key: K, v: T) {
        synchronized(cache) {
            cache.put(key, v)
        }
    }

    @Synchronized
    operator fun get(key: K): T? {
        synchronized(cache) {
            return cache[key]
        }
    }

    @Synchronized
    fun clear() {
        synchronized(cache) {
            cache.evictAll()
        }
    }

    override fun toString(): String {
        return "Cache(cache=$cache)"
    }
}
