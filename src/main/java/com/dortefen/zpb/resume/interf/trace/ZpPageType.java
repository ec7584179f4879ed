/*
 * Declares page type strings, one per screen or dialog, as interface constants. The fields written
 * with public static final and those written without are the same, because interface fields always
 * carry those modifiers. Each is a compile-time constant, so it is copied into any class that
 * reads it.
 */
package com.dortefen.zpb.resume.interf.trace;

/**
 * Desc Zpb_b相关常量
 */
public interface ZpPageType {
    /**
     * 找人页
     */
    public static final String ZP_B_FIND_TALENTS = "zp_b_find_talents";

    public static final String ZP_B_MID_TALENTS_SEARCH = "zp_b_mid_talents_search";

    public static final String ZP_B_SEARCH_RESULT = "zp_b_search_result";

    public static final String ZP_B_RESUME_DETAILS = "zp_b_resume_details";

    public static final String ZP_B_TECH_PT = "zp_b_tech_pt";

    public static final String ZP_B_GJ_GUIDE = "zp_b_gj_guide";

    /**
     * The only value here with a hyphen and without the zp_b_ prefix.
     */
    public static final String POP_UP = "pop-up";
    /**
     * 简历列表-投递页-pageType
     */
    String ZP_B_INTENTION_LIST_DELIVER = "zp_b_intention_list_deliver";

    /**
     * 简历列表-谁看过页-pageType
     */
    String ZP_B_INTENTION_LIST_SEE = "zp_b_intention_list_see";

    /**
     * 简历列表-下载页-pageType
     */
    String ZP_B_INTENTION_LIST_DOWNLOAD = "zp_b_intention_list_download";

    /**
     * Uses the same applicantlist stem as the b_applicantlist_* event names in ActionType.
     */
    String ZP_B_APPLICANTLIST = "zp_b_applicantlist";

    /**
     * 二次联系对话框-pageType
     */
    String ZP_B_ENCRYPT_CALL_ALERT = "zp_b_encrypt_call_alert";

    /**
     * list-城市切换页-pageType
     */
    String ZP_B_CITY_SELECTION = "zp_b_city_selection";

    /**
     * 聊天页
     */
    String ZP_B_CHAT_DETAIL = "zp_b_chat_detail";
}
