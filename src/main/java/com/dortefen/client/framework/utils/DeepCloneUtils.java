package com.dortefen.client.framework.utils;

import java.util.ArrayList;
import java.util.List;

public class DeepCloneUtils {

    /**
     * 复制列表，之后对任一列表的增删不影响另一个
     */
    public static <T> List<T> cloneArrayList(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }
}
