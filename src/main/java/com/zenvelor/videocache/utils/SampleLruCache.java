package com.zenvelor.videocache.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Thread-safe map holding at most maxSize entries; the least recently used one goes first.
 */
public class SampleLruCache<K, V> {

    private final LinkedHashMap<K, V> map;

    public SampleLruCache(final int maxSize) {
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V remove(K key) {
        return map.remove(key);
    }

    public synchronized int getSize() {
        return map.size();
    }

    public synchronized Set<Map.Entry<K, V>> getEntrySet() {
        return new java.util.LinkedHashSet<>(new ArrayList<>(map.entrySet()));
    }
}
