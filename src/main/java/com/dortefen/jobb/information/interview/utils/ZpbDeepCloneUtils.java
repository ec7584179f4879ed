/*
 * Copies a list by writing it to JSON and reading it back as elements of tclass, so the element
 * type must round-trip through JsonUtils.
 */
package com.dortefen.jobb.information.interview.utils;

import com.dortefen.client.core.utils.JsonUtils;

import java.util.List;

public class ZpbDeepCloneUtils {

    /**
     * 深拷贝ArrayList
     */
    public static <T> List<T> cloneArrayList(List<T> list, Class<T> tclass) {
        String jsonStr = JsonUtils.toJson(list);
        return JsonUtils.getListFromJson(jsonStr, tclass);
    }


}
