/*
 * Builds cache keys by suffixing an ID: 12 gives "12_detail" for details or "12_list" for lists.
 */
package com.dortefen.client.framework.utils;

public class JSDownResumeUtils {

    private JSDownResumeUtils() {
    }

    //职位详情 key
    public static String detailSeriesKey(int infoid) {
        return infoid + "_detail";
    }

    //职位列表页 key
    public static String listSeriesKey(int listid) {
        return listid + "_list";
    }

}
