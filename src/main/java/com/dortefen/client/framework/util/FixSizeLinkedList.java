package com.dortefen.client.framework.util;

import java.util.LinkedList;

/**
 * A list that keeps at most maxSize items: adding to a full list drops the oldest first.
 */
public class FixSizeLinkedList<T> extends LinkedList<T> {

    private final int maxSize;

    public FixSizeLinkedList(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(T t) {
        while (maxSize > 0 && size() >= maxSize) {
            removeFirst();
        }
        return super.add(t);
    }
}
