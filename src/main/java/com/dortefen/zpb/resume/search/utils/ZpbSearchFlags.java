/*
 * Constants for resume search screens plus one check, with a private constructor;
 * isOpenResumeWithoutRoute is true only for exactly "open_resume_desc", and null gives false.
 */
package com.dortefen.zpb.resume.search.utils;

import android.text.TextUtils;

public final class ZpbSearchFlags {

    private ZpbSearchFlags() {}

    /**
     * 从搜索列表进入详情页面的标示
     */
    public static final int DETAIL_FROM_SEARCH_LIST = 1005;

    public static final String START_FILTER_DATA = "start_filter_data";

    public static final String FLAG_OPEN_RESUME_PAGE = "open_resume_desc";

    public static boolean isOpenResumeWithoutRoute(String value) {
        return TextUtils.equals(value, FLAG_OPEN_RESUME_PAGE);
    }
}
