/*
 * Keeps at most capacity entries, using the LinkedHashMap's insertion order as recency order: put
 * and get remove and reinsert a key so it moves to the end, and eviction drops the first key.
 * Every method except toString is synchronized on the instance.
 */
package com.dortefen.hrg.minicard.utils

class LRUCache<T>(private var capacity: Int) {

    private val cache: LinkedHashMap<String, T> = LinkedHashMap()

    @Synchronized
    fun put(key: String, v: T) {
        if (containsKey(key)) {
            cache.remove(key)
        }
        // E.g. capacity 2: put a, put b, get a, then put c evicts b.
        if (cache.size >= capacity) {
            val it = cache.keys.iterator()
            it.next().let {
                cache.remove(it)
            }
        }
        cache[key] = v
    }

    @Synchronized
    fun get(key: String): T? {
        if (!containsKey(key)) {
            return null
        }
        val v = cache[key]
        v?.let {
            cache.remove(key)
            cache[key] = v
            return v
        }
        return null
    }

    @Synchronized
    fun containsKey(key: String): Boolean {
        return cache.containsKey(key)
    }

    @Synchronized
    fun clear() {
        cache.clear()
    }

    override fun toString(): String {
        return "Cache(cache=$cache)"
    }
}
