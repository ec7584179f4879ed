/*
 * Pools reusable MINICard instances by string key, with each key owning a node cache limited to
 * singleKeyCapacity. putMINICard wraps the card in a CacheNode and creates the key's cache on
 * first use. obtain hands back a card only from a node that reports itself idle. Both methods
 * synchronize on the map, and name is used only in log output.
 */
package com.dortefen.hrg.minicard.utils

import com.dortefen.hrg.minicard.card.MINICard

class MINICardRecyclePool(private val singleKeyCapacity: Int, private val name: String = "") {
    private val cacheNodes = HashMap<String, MINICardRecycleNodeCache<CacheNode>>()

    /**
     * Counts keys, not cached cards.
     */
    fun getSize(): Int {
        return cacheNodes.size
    }

    fun putMINICard(key: String, card: MINICard<*, *>) {
        synchronized(cacheNodes) {
            var nodeCache = cacheNodes[key]
            if (nodeCache == null) {
                nodeCache = MINICardRecycleNodeCache(singleKeyCapacity)
                cacheNodes[key] = nodeCache
            }
            // CacheNode is a data class, so equal key and card compare equal; putting the same
            // card twice moves it to the tail instead of duplicating it.
            nodeCache.add(CacheNode(key, card))
            XMINICardLog.d("[MINICardRecyclePool] 缓存池(${name}_$key)(容量:$singleKeyCapacity) SIZE: ${nodeCache.size()} 新增卡片：$key")
        }
    }

    fun obtain(key: String): MINICard<*, *>? {
        synchronized(cacheNodes) {
            val nodeCache = cacheNodes[key]
            if (nodeCache != null) {
                XMINICardLog.d("[MINICardRecyclePool] (容量:$singleKeyCapacity) 命中缓存, " + "缓存池(${name}_$key)SIZE: ${nodeCache.size()}")
                // Returns null when the key exists but no node is idle, even though the hit
                // message was logged.
                return nodeCache.obtain()?.data
            }
            XMINICardLog.d("[MINICardRecyclePool] (容量:$singleKeyCapacity) 未找到可复用卡片, " + "缓存池(${name}_$key)SIZE: 0")
        }
        return null
    }

    fun clear() {
        synchronized(cacheNodes) {
            cacheNodes.clear()
        }
    }


    data class CacheNode(
        val key: String, var data: MINICard<*, *>?
    ) : IRecycleCacheNode {
        // Idle when the card has a root view that is not attached to any parent.
        override fun isIdle(): Boolean {
            return data?.rootView != null && data?.rootView?.parent == null
        }
    }
}
