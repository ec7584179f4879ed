/*
 * Keeps at most capacity nodes in a list ordered from oldest to most recently used. Adding a node
 * that is not already present when the list is full drops the head. Re-adding an equal node, or
 * obtaining one, moves it to the tail, so the head is the least recently touched node.
 */
package com.dortefen.hrg.minicard.utils

import java.util.LinkedList

class MINICardRecycleNodeCache<V : IRecycleCacheNode>(private val capacity: Int) {

    private val cacheList = LinkedList<V>()

    fun add(v: V) {
        synchronized(cacheList) {
            if (!cacheList.contains(v)) {
                // For example, with capacity 2 and list [a, b], adding c removes a and gives [b,
                // c], whether or not a was idle.
                if (cacheList.size >= capacity) cacheList.pollFirst()
                cacheList.add(v)
            } else {
                cacheList.remove(v)
                cacheList.add(v)
            }
        }
    }

    /**
     * Read without taking the list lock.
     */
    fun size(): Int {
        return cacheList.size
    }

    /**
     * Returns the first idle node and moves it to the tail of the list.
     */
    fun obtain(): V? {
        synchronized(cacheList) {
            var mostIdleNode: V? = null
            for (node in cacheList) {
                if (node.isIdle()) {
                    mostIdleNode = node
                    break
                }
            }
            val node = mostIdleNode ?: return null
            cacheList.remove(node)
            cacheList.add(node)
            return node
        }
    }
}
