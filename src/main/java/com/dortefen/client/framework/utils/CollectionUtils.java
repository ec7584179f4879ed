package com.dortefen.client.framework.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 集合判断
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * 两个集合元素相同且每个元素个数相同（不计顺序）时为true，均为null也为true
     */
    public static boolean isEqualCollection(Collection<?> a, Collection<?> b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }
        Map<Object, Integer> counts = new HashMap<>();
        for (Object o : a) {
            Integer c = counts.get(o);
            counts.put(o, c == null ? 1 : c + 1);
        }
        for (Object o : b) {
            Integer c = counts.get(o);
            if (c == null) {
                return false;
            }
            if (c == 1) {
                counts.remove(o);
            } else {
                counts.put(o, c - 1);
            }
        }
        return counts.isEmpty();
    }
}
