/*
 * Holds only string constants used as keys. Interface fields are implicitly public static final,
 * so callers can read them as ZpResumePreferKey.X. Each value is its constant's name in lowercase.
 */
package com.dortefen.zpb.resume.common.storage;

public interface ZpResumePreferKey {
    //求职search页面的suggest
    String JOB_SEARCH_SUGGEST_KEY = "job_search_suggest_key";
    //求职search页面的suggest，V2
    String JOB_SEARCH_SUGGEST_KEY_V2 = "job_search_suggest_key_v2";
    //求职search页面筛选区域结果
    String JOB_SEARCH_FILTER_CATE_KEY = "job_search_filter_cate_key";
    //记录查询区域时候当前的区域name
    String JOB_SEARCH_CITY_NAME_KEY = "job_search_city_name_key";
    String JOB_SEARCH_CITY_ID_KEY = "job_search_city_id_key";
    // 是否已经选点位
    String JOB_SEARCH_IS_SELECT_POINT_KEY = "job_search_is_select_point_key";
    // 是否展示视频的标示
    String JOB_SEARCH_IS_VIDEO_POINT_KEY = "job_search_is_video_point_key";
}
