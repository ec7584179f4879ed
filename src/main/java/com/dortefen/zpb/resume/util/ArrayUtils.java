package com.dortefen.zpb.resume.util;

import java.util.Collection;
import java.util.List;

public class ArrayUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean notEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * 越界或列表为空时返回 null
     */
    public static <T> T getItem(List<T> list, int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }
}
