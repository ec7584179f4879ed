/*
 * String event keys for tracking settle-in interactions, grouped by screen: map location picking,
 * job category choice, staff scale and industry entry dialogs, the tagging half-screen,
 * company-name and notice popups, the chat assistant, job category and city pages, and the
 * relisting prompt. Each value is the exact event name recorded, so renaming a constant leaves
 * reports untouched while editing a value changes what is reported.
 */
package com.dortefen.zpb.settle.in.interf.trace;

public interface ActionType {
    // 地图选址埋点点击
    String B_LOCATION_VIEW = "b_enter_location_view";
    /**
     * Result, cancel and return clicks are separate keys, so each way of leaving the map picker is
     * counted on its own.
     */
    String B_LOCATION_RESULT_CLICK = "b_enter_location_result_click";
    String B_LOCATION_CANCEL_CLICK = "b_enter_location_cancel_click";
    String B_LOCATION_RETURN_CLICK = "b_enter_location_return_click";
    String B_LOCATION_SEARCH_BAR_CLICK = "b_enter_location_search_bar_click";
    String B_LOCATION_SEARCH_RESULT_CLICK = "b_enter_location_search_result_click";

    // 职位发布埋点点击
    String B_ENTER_POSITION_RELEASE_CHOOSE_POPUP_CATEGORY_CLICK = "b_enter_position_release_choose_popup_category_click";
    /**
     * Category clicks and search-page result clicks are kept apart, so browsing and searching
     * picks can be compared.
     */
    String B_ENTER_POSITION_RELEASE_CHOOSE_POPUP_SEARCH_PAGE_RESULT_CLICK = "b_enter_position_release_choose_popup_search_page_result_click";

    // 录入公司规模信息弹框埋点
    String B_ENTER_INFORMATION_STAFF_SCALE_CHOOSE_VIEW = "b_enter_information_staff_scale_choose_view";
    /**
     * Save and cancel each have a key, so the staff scale dialog's outcomes can be counted against
     * its view event.
     */
    String B_ENTER_INFORMATION_STAFF_SCALE_SAVE_CLICK = "b_enter_information_staff_scale_save_click";
    String B_ENTER_INFORMATION_STAFF_SCALE_CANCEL_CLICK = "b_enter_information_staff_scale_cancel_click";
    //录入行业信息弹框埋点
    String B_ENTER_INFORMATION_INDUSTRY_CHOOSE_VIEW = "b_enter_information_industry_choose_view";
    String B_ENTER_INFORMATION_INDUSTRY_CHOOSE_CLOSE_CLICK = "b_enter_information_industry_choose_close_click";
    String B_ENTER_INFORMATION_INDUSTRY_CHOOSE_ICON_CLICK = "b_enter_information_industry_choose_icon_click";
    String B_ENTER_INFORMATION_INDUSTRY_SAVE_CLICK = "b_enter_information_industry_save_click";

    //    打标弹窗
    String ZP_B_TAG_HALFSCREEN_VIEW = "zp_b_tag_halfscreen_view";
    String ZP_B_TAG_HALFSCREEN_CLOSE_CLICK = "zp_b_tag_halfscreen_close_click";
    String ZP_B_TAG_HALFSCREEN_SUBMIT_CLICK = "zp_b_tag_halfscreen_submit_click";
    /**
     * The samejob keys cover a second form of the tagging sheet, with its own view, submit and
     * close events.
     */
    String ZP_B_TAG_HALFSCREEN_SAMEJOB_VIEW = "zp_b_tag_halfscreen_samejob_view";
    String ZP_B_TAG_HALFSCREEN_SAMEJOB_SUBMIT_CLICK = "zp_b_tag_halfscreen_samejob_submit_click";
    String ZP_B_TAG_HALFSCREEN_SAMEJOB_CLOSE_CLICK = "zp_b_tag_halfscreen_samejob_close_click";

    //录入公司名称
    //录入公司名称弹窗
    String IM_NEW_CERTIFICATION_POP_SHOW = "im_new_certification_pop_show";
    String IM_NEW_CERTIFICATION_POP_GOBUTTON_CLICK = "im_new_certification_pop_gobutton_click";
    //仅发消息埋点
    String NOTICE_POP_IM_CERTIFICATION_SHOW = "notice_pop_im_certification_show";
    String NOTICE_POP_IM_CERTIFICATION_MAINBUTTON_CLICK = "notice_pop_im_certification_mainbutton_click";
    String NOTICE_POP_IM_CERTIFICATION_REJECTBUTTON_CLICK = "notice_pop_im_certification_rejectbutton_click";
    //效果通知弹窗
    String XIAOGUO_NOTICE_POP_SHOW = "xiaoguo_notice_pop_show";
    String XIAOGUO_NOTICE_POP_MAINBUTTON_CLICK = "xiaoguo_notice_pop_mainbutton_click";
    String XIAOGUO_NOTICE_POP_REJECTBUTTON_CLICK = "xiaoguo_notice_pop_rejectbutton_click";

    //IM托管聊天页相关埋点
    String ZP_B_ASSISTANT_CLICK = "zp_b_assistant_click";//助手icon点击
    String ZP_B_ASSISTANT_SPEAK_CLICK = "zp_b_assistant_speak_click";//话术icon点击
    String ZP_B_ASSISTANT_SPEAK_EXPO = "zp_b_assistant_speak_expo";//话术icon曝光
    /**
     * These two values contain a gzt segment that the constant names leave out, so match reported
     * data by value, not by name.
     */
    String ZP_B_CHAT_BAOXIANTANCHUANG_EXPO = "zp_b_gzt_chat_baoxiantanchuang_expo";//保险知识弹窗曝光
    String ZP_B_CHAT_BAOXIANTANCHUANG_CLICK = "zp_b_gzt_chat_baoxiantanchuang_click";//保险知识弹窗点击

    //    职位类别选择页
    String ZP_B_JOB_CATE_PAGE_SHOW = "zp_b_job_cate_page_show";
    String ZP_B_JOB_CATE_PAGE_CLOSE = "zp_b_job_cate_page_close";

    //  城市选择页
    String ZP_B_CITY_PAGE_SHOW = "zp_b_city_page_show";
    String ZP_B_CITY_PAGE_CLOSE = "zp_b_city_page_close";
    String ZP_B_CITY_SEARCH_CLICK = "zp_b_city_search_click";
    /**
     * This value keeps a mixed-case cityList segment, unlike the other keys, which are all
     * lowercase.
     */
    String ZP_B_CITY_CITYLIST_CITY_CLICK = "zp_b_city_cityList_city_click";
    String ZP_B_CITY_AREA_CLICK = "zp_b_city_area_click";
    /**
     * Area and district clicks are separate keys, one for each level of the city page.
     */
    String ZP_B_CITY_DISTRICT_CLICK = "zp_b_city_district_click";

    //    托管停单重新上架埋点
    String ZP_B_PROMPT_SHOW = "zp_b_prompt_show";
    /**
     * Show, click and close together cover every outcome of the relisting prompt.
     */
    String ZP_B_PROMPT_CLICK = "zp_b_prompt_click";
    String ZP_B_PROMPT_CLOSE_CLICK = "zp_b_prompt_close_click";
}
