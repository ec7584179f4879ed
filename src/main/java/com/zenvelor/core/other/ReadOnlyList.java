package com.zenvelor.core.other;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 对内部列表的只读视图
 */
public class ReadOnlyList<T> implements Iterable<T> {

    private final List<T> list;

    public ReadOnlyList(List<T> list) {
        this.list = list;
    }

    public int size() {
        return list.size();
    }

    public T get(int index) {
        return list.get(index);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(list).iterator();
    }
}
