/*
 * Holds the string names of tracing events, grouped into nested interfaces by screen or feature,
 * so callers write qualified names such as ActionType.ACTION_FIND.CLICK_JOBID. Every field is
 * implicitly public, static and final, and each nested interface is implicitly static, so nothing
 * here holds state, needs an instance or depends on call order. Each value is a compile-time
 * constant, so the compiler copies it into any class that reads it, and a changed value only takes
 * effect in code recompiled against it. Any comparison or log sees the string values, not the Java
 * names, and in several places the two do not match.
 */
package com.dortefen.zpb.resume.interf.trace;

/**
 * Declares no methods, only nested interfaces, so it serves purely as a namespace for the groups
 * below.
 */
public interface ActionType {

    /**
     * All three values share the stem zp_b_gjguid: a bare name plus _button and _close variants.
     * The stem is gjguid, while ZpPageType.ZP_B_GJ_GUIDE spells it gj_guide.
     */
    interface ACTION_GJ_GUIDE {
        String zp_b_gjguid = "zp_b_gjguid";
        String zp_b_gjguid_button = "zp_b_gjguid_button";
        String zp_b_gjguid_close = "zp_b_gjguid_close";
    }

    /**
     * Values carry a zp_b_gzt_talents prefix, which keeps them apart from the near-identical names
     * in ACTION_GROWTH_OLD_WORKBENCH; for example zp_b_gzt_talents_ckjl_click here against
     * zp_b_gzt_ckjl_click there.
     */
    interface ACTION_ZIZHU_OLD_WORKBENCH {
        String ZP_B_GZT_TALENTS_KEYBANNER_CLICK = "zp_b_gzt_talents_keybanner_click";
        String ZP_B_GZT_TALENTS_EXPO = "zp_b_gzt_talents_expo";
        String ZP_B_GZT_TALENTS_CKJL_CLICK = "zp_b_gzt_talents_ckjl_click";
        String ZP_B_GZT_TALENTS_HFXX_CLICK = "zp_b_gzt_talents_hfxx_click";
    }

    /**
     * Two names, a bare event and its _click variant; each value is its constant name in
     * lowercase.
     */
    interface ACTION_ZIZHU_NEW_WORKBENCH {
        String ZP_B_GZT_NEW = "zp_b_gzt_new";
        String ZP_B_GZT_NEW_CLICK = "zp_b_gzt_new_click";
    }

    /**
     * Holds two parallel naming families: short new_* names and longer zp_b_gzt_talents_* names. A
     * match on one family's string never hits the other.
     */
    interface ACTION_JOB_INSURANCE {
        String NEW_BX_CLICK = "new_bx_click";
        String NEW_BX_VIEW = "new_bx_view";
        String NEW_TAGQUERY_CLICK = "new_tagquery_click";
        String NEW_TAGQUERY_VIEW = "new_tagquery_view";

        /**
         * In this second family exposure is spelled expo, where the short names above use view;
         * new_bx_view pairs with zp_b_gzt_talents_baoxiantag_expo.
         */
        String ZP_B_GZT_TALENTS_BAOXIANTAG_CLICK = "zp_b_gzt_talents_baoxiantag_click";
        String ZP_B_GZT_TALENTS_BAOXIANTAG_EXPO = "zp_b_gzt_talents_baoxiantag_expo";
        String ZP_B_GZT_TALENTS_TAGQUERY_CLICK = "zp_b_gzt_talents_tagquery_click";
        String ZP_B_GZT_TALENTS_TAGQUERY_EXPO = "zp_b_gzt_talents_tagquery_expo";
    }

    /**
     * The grouping does not follow the string prefix: most values start zp_b_gzt_, but the last
     * three start zp_b_zhaorencai_60stc_.
     */
    interface ACTION_GROWTH_OLD_WORKBENCH {
        String ZP_B_GZT_TANCHUANG_EXPO = "zp_b_gzt_tanchuang_expo";
        String ZP_B_GZT_TANCHUANG_CLICK = "zp_b_gzt_tanchuang_click";
        String ZP_B_GZT_EXPO = "zp_b_gzt_expo";
        String ZP_B_GZT_KEYBANNER_CLICK = "zp_b_gzt_keybanner_click";
        String ZP_B_GZT_HHXX_CLICK = "zp_b_gzt_hhxx_click";
        String ZP_B_GZT_CKJL_CLICK = "zp_b_gzt_ckjl_click";
        String ZP_B_GZT_YINDAO_CLICK = "zp_b_gzt_yindao_click";
        String ZP_B_GZT_YINDAO_EXPO = "zp_b_gzt_yindao_expo";
        String ZP_B_GZT_XGTS_CLICK = "zp_b_gzt_xgts_click";
        /**
         * The 60stc names come as three: exposure of the button, a click on the button, and
         * exposure of the element itself with no button segment.
         */
        String ZP_B_ZHAORENCAI_60STC_BUTTON_EXPO = "zp_b_zhaorencai_60stc_button_expo";
        String ZP_B_ZHAORENCAI_60STC_BUTTON_CLICK = "zp_b_zhaorencai_60stc_button_click";
        String ZP_B_ZHAORENCAI_60STC_EXPO = "zp_b_zhaorencai_60stc_expo";
    }

    /**
     * The largest group, and its values use several prefixes: zp_b_find_talents_, zp_b_findlist_,
     * zp_b_load_, b_find_talents_, b_talents_, b_find_nearby_, job_b_ and the bare click_jobid.
     * Any match by prefix must allow for each of them.
     */
    interface ACTION_FIND {
        String ZP_B_FIND_TALENTS_KSZP_CLICK = "zp_b_find_talents_kszp_click";
        String ZP_B_FIND_TALENTS_REFRESH_CLICK = "zp_b_find_talents_refresh_click";
        String ZP_B_FIND_TALENTS_NONE_EXPO = "zp_b_find_talents_none_expo";
        String ZP_B_FIND_TALENTS_GUIDE_MAINBUTTON_CLICK = "zp_b_find_talents_guide_mainbutton_click";
        String ZP_B_FIND_TALENTS_JDFAIL_EXPO = "zp_b_find_talents_jdfail_expo";
        String ZP_B_FIND_TALENTS_GUIDE_EXPO = "zp_b_find_talents_guide_expo";
        String ZP_B_FIND_TALENTS_SHANGJIAYINDAO_EXPO = "zp_b_find_talents_shangjiayindao_expo";
        String ZP_B_FIND_TALENTS_SHANGJIAYINDAO_CLICK = "zp_b_find_talents_shangjiayindao_click";
        String ZP_B_FIND_TALENTS_BCCHANGE_CLICK = "zp_b_find_talents_bcchange_click";
        String ZP_B_FINDLIST_EXPAND_EXPO = "zp_b_findlist_expand_expo";
        String ZP_B_FINDLIST_EXPAND_CLICK = "zp_b_findlist_expand_click";
        String ZP_B_FIND_TALENTS_TAGAREA_CLOSE_CLICK = "zp_b_find_talents_tagarea_close_click";
        String ZP_B_FIND_TALENTS_TAGAREA_VIEW = "zp_b_find_talents_tagarea_view";
        String ZP_B_FIND_TALENTS_TAGAREA_CLICK = "zp_b_find_talents_tagarea_click";
        String ZP_B_LOAD_NO_MORE_BT_CLICK = "zp_b_load_no_more_bt_click";
        String ZP_B_LOAD_NO_MORE_BT_VIEW = "zp_b_load_no_more_bt_view";
        String B_FIND_TALENTS_PAGE_VIEW = "b_find_talents_page_view";
        /**
         * The constant names begin ZP_B, but both values begin job_b_. A search for these events
         * must use job_b_coupon_winds_view and job_b_coupon_winds_click.
         */
        String ZP_B_COUPON_WINDS_VIEW = "job_b_coupon_winds_view";
        String ZP_B_COUPON_WINDS_CLICK = "job_b_coupon_winds_click";
        /**
         * The value has no prefix at all, so a filter on b_ or zp_b_ will not catch it.
         */
        String CLICK_JOBID = "click_jobid";
        String B_TALENTS_FILTER_EXPO = "b_talents_filter_expo";
        String B_TALENTS_FILTER_CLICK = "b_talents_filter_click";
        /**
         * This show and button-click pair and the filter names around it start b_talents_ and omit
         * find, unlike the b_find_talents_* names further down.
         */
        String B_TALENTS_TO_SEARCH_BLOCKING_DIALOG_SHOW = "b_talents_to_search_blocking_dialog_show";
        String B_TALENTS_TO_SEARCH_BLOCKING_DIALOG_BTN_CLICK = "b_talents_to_search_blocking_dialog_btn_click";
        String B_TALENTS_SEARCH_FILTER_GUIDE_EXPO = "b_talents_search_filter_guide_expo";
        String B_TALENTS_SEARCH_FILTER_GUIDE_CLOSE = "b_talents_search_filter_guide_close";
        String B_TALENTS_SEARCH_FILTER_GUIDE_CLICK = "b_talents_search_filter_guide_click";

        String B_FIND_TALENTS_TIP_CLICK = "b_find_talents_tip_click";
        String B_FIND_TALENTS_SEARCH_CLICK = "b_find_talents_search_click";
        String B_FIND_TALENTS_CHAT_CLICK = "b_find_talents_chat_click";
        String B_FIND_NEARBY_LIST_ITEM_SHOW = "b_find_nearby_list_item_show";
        String B_FIND_TALENTS_CV_CARD_CLICK = "b_find_talents_cv_card_click";
        String B_FIND_TALENTS_NULL_VIEW = "b_find_talents_null_view";
        String B_FIND_TALENTS_NULL_PUBLISHJOB_CLICK = "b_find_talents_null_publishjob_click";
        String B_FIND_TALENTS_TOP_OPERATION_POSITION_EXPO = "b_find_talents_top_operation_position_expo";
        String B_FIND_TALENTS_TOP_OPERATION_POSITION_CLICK = "b_find_talents_top_operation_position_click";
        String B_FIND_TALENTS_TOP_OPERATION_POSITION_CLOSE_CLICK = "b_find_talents_top_operation_position_close_click";
        /**
         * These three values keep a capital C and T in Chat_Today. String.equals is
         * case-sensitive, so a lowercased copy of the name would not match.
         */
        String B_FIND_TALENTS_CHAT_TODAY_FILTER_SHOW = "b_find_talents_Chat_Today_filter_show";
        String B_FIND_TALENTS_CHAT_TODAY_FILTER_QMARK_CLICK = "b_find_talents_Chat_Today_filter_qmark_click";
        String B_FIND_TALENTS_CHAT_TODAY_FILTER_CLICK = "b_find_talents_Chat_Today_filter_click";

        /**
         * Same show, qmark_click and click pattern as the Chat_Today trio above, but here every
         * value is lowercase.
         */
        String B_FIND_TALENTS_EXCELLENT_RESUME_FILTER_SHOW = "b_find_talents_excellent_resume_filter_show";
        String B_FIND_TALENTS_EXCELLENT_RESUME_FILTER_QMARK_CLICK = "b_find_talents_excellent_resume_filter_qmark_click";
        String B_FIND_TALENTS_EXCELLENT_RESUME_FILTER_CLICK = "b_find_talents_excellent_resume_filter_click";
    }

    /**
     * Covers the search home page (b_mid_talents_search_*) and the result page. The city selection
     * and video JD names at the end carry their own prefixes.
     */
    interface ACTION_RESUME_SEARCH {

        /* 简历搜索首页 */
        String B_MID_TALENTS_SEARCH_SHOW = "b_mid_talents_search_show";
        String B_MID_TALENTS_SEARCH_INPUT_CLICK = "b_mid_talents_search_Input_click";
        String B_MID_TALENTS_SEARCH_HISTORY_CLICK = "b_mid_talents_search_history_click";
        String B_MID_TALENTS_SEARCH_DELETEHISTORY_CLICK = "b_mid_talents_search_deletehistory_click";
        String B_MID_TALENTS_SEARCH_BUTTON_CLICK = "b_mid_talents_search_button_click";


        String B_MID_TALENTS_SEARCH_JOBTYPE_CLICK = "b_mid_talents_search_jobtype_click";
        String B_MID_TALENTS_SEARCH_CITY_CLICK = "b_mid_talents_search_city_click";
        String B_MID_TALENTS_SEARCH_RELOCATION_CLICK = "b_mid_talents_search_relocation_click";
        /**
         * Three full/part-time names: a show, a click on the entry, and a plain click. Only the
         * _entry_ segment separates the two clicks.
         */
        String B_MID_TALENTS_SEARCH_FULL_PART_TIME_SHOW = "b_mid_talents_search_full_part_time_show";
        String B_MID_TALENTS_SEARCH_FULL_PART_TIME_ENTRY_CLICK = "b_mid_talents_search_full_part_time_entry_click";
        String B_MID_TALENTS_SEARCH_FULL_PART_TIME_CLICK = "b_mid_talents_search_full_part_time_click";

        /* 简历搜索结果页 */
        String B_FIND_TALENTS_SEARCH_RESULTNULL_VIEW = "b_talents_search_resultnull_view";
        /**
         * Like the field just above, whose value is b_talents_search_resultnull_view, this block's
         * values drop find and start b_talents_search_.
         */
        String B_TALENTS_SEARCH_RESULTNULL_GUIDE_CLICK = "b_talents_search_resultnull_guide_click";
        /**
         * Result-page copies of the ACTION_FIND filter events, told apart only by the
         * b_talents_search_result_ prefix. Chat_Today again keeps its capitals.
         */
        String B_TALENTS_SEARCH_RESULT_CHAT_TODAY_FILTER_SHOW = "b_talents_search_result_Chat_Today_filter_show";
        String B_TALENTS_SEARCH_RESULT_CHAT_TODAY_FILTER_QMARK_CLICK = "b_talents_search_result_Chat_Today_filter_qmark_click";
        String B_TALENTS_SEARCH_RESULT_CHAT_TODAY_FILTER_CLICK = "b_talents_search_result_Chat_Today_filter_click";
        String B_TALENTS_SEARCH_RESULT_EXCELLENT_RESUME_FILTER_SHOW = "b_talents_search_result_excellent_resume_filter_show";
        String B_TALENTS_SEARCH_RESULT_EXCELLENT_RESUME_FILTER_QMARK_CLICK = "b_talents_search_result_excellent_resume_filter_qmark_click";
        String B_TALENTS_SEARCH_RESULT_EXCELLENT_RESUME_FILTER_CLICK = "b_talents_search_result_excellent_resume_filter_click";


        /**
         * Constant names here start B_FIND_TALENTS, but the values start b_talents_search. This
         * mismatch holds down to B_FIND_TALENTS_SEARCH_FILTER_CLICK.
         */
        String B_FIND_TALENTS_SEARCH_RESULT_VIEW = "b_talents_search_result_view";
        String B_FIND_TALENTS_SEARCH_RESULTCARD_CLICK = "b_talents_search_resultcard_click";
        String B_FIND_TALENTS_SEARCH_RESULTCARD_BUTTON_CLICK = "b_talents_search_resultcard_button_click";
        /**
         * Differs from ACTION_FIND.B_TALENTS_FILTER_CLICK only by the search segment:
         * b_talents_search_filter_click against b_talents_filter_click.
         */
        String B_FIND_TALENTS_SEARCH_FILTER_CLICK = "b_talents_search_filter_click";

        /**
         * City selection events. ZpPageType.ZP_B_CITY_SELECTION holds the same stem with a zp_
         * prefix.
         */
        String B_CITY_SELECTION_VIEW = "b_city_selection_view";
        String B_CITY_SELECTION_CITYTYPE_CLICK = "b_city_selection_citytype_click";
        String B_CITY_SELECTION_LIST_CLICK = "b_city_selection_list_click";

        /**
         * Video JD names: one page view plus two distinct clicks, one on chat and one on the page.
         */
        String B_SEARCH_VIDEOJD_PAGE_VIEW = "b_search_videojd_page_view";
        String B_SEARCH_VIDEOJD_CHAT_CLICK = "b_search_videojd_chat_click";
        String B_SEARCH_VIDEOJD_PAGE_CLICK = "b_search_videojd_page_click";
    }

    /**
     * The slide events form a left/right pair. The two page events shorten click to clk, so a
     * search for _click misses the back button.
     */
    interface ACTION_RESUME_DETAIL {
        String ZP_B_RESUMEDETAIL_LEFTSLIDE = "zp_b_resumedetail_leftslide";
        String ZP_B_RESUMEDETAIL_RIGHTSLIDE = "zp_b_resumedetail_rightslide";
        String ZP_B_RESUME_DETAIL_PAGE_CREATE = "zp_b_resume_detail_page_create";
        String ZP_B_RESUME_DETAIL_PAGE_BACK_BTN_CLK = "zp_b_resume_detail_page_back_btn_clk";
    }

    /**
     * Two families: b_applicantlist_* for the list, and b_resume_encrypt_call_alert_* for the
     * alert. The alert has one show and four button clicks: call, switch to real, switch to
     * encrypt and cancel.
     */
    interface ACTION_ENCRYPT_CALL_LIST {
        /**
         * The value spells requst without the second e, so a search for request will not find it.
         */
        String B_APPLICANTLIST_REQUST_CLICK = "b_applicantlist_requst_click";
        String B_APPLICANTLIST_NUMBER_SHOW = "b_applicantlist_number_show";
        String B_APPLICANTLIST_NUMBER_CLICK = "b_applicantlist_number_click";
        String B_APPLICANTLIST_CLOSE_CLICK = "b_applicantlist_close_click";
        String B_RESUME_ENCRYPT_CALL_ALERT_SHOW = "b_resume_encrypt_call_alert_show";
        String B_RESUME_ENCRYPT_CALL_ALERT_CALL_CLICK = "b_resume_encrypt_call_alert_call_click";
        String B_RESUME_ENCRYPT_CALL_ALERT_SWITCH_REAL_CLICK = "b_resume_encrypt_call_alert_switch_real_click";
        String B_RESUME_ENCRYPT_CALL_ALERT_SWITCH_ENCRYPT_CLICK = "b_resume_encrypt_call_alert_switch_encrypt_click";
        String B_RESUME_ENCRYPT_CALL_ALERT_CANCEL_CLICK = "b_resume_encrypt_call_alert_cancel_click";
    }

    /**
     * Page views exist for the deliver, see and download tabs. The empty-state (nodata) names use
     * visitor where the page view uses see, for example b_intention_list_nodata_visitor_page_view
     * against b_intention_list_see_page_view.
     */
    interface ACTION_INTENTION_LIST {
        String B_INTENTION_LIST_DELIVER_PAGE_VIEW = "b_intention_list_deliver_page_view";
        String B_INTENTION_LIST_SEE_PAGE_VIEW = "b_intention_list_see_page_view";
        String B_INTENTION_LIST_NODATA_DELIVER_PAGE_VIEW = "b_intention_list_nodata_deliver_page_view";
        String B_INTENTION_LIST_NODATA_VISITOR_PAGE_VIEW = "b_intention_list_nodata_visitor_page_view";
        String B_INTENTION_LIST_NODATA_DOWNLOAD_PAGE_VIEW = "b_intention_list_nodata_download_page_view";
        String B_INTENTION_LIST_DOWNLOAD_PAGE_VIEW = "b_intention_list_download_page_view";
        String B_INTENTION_LIST_MESSAGE_CLICK = "b_intention_list_message_click";
        String B_INTENTION_LIST_DELIVER_FILTER_CLICK = "b_intention_list_deliver_filter_click";
        String B_INTENTION_LIST_DELIVER_CALL_CLICK = "b_intention_list_deliver_call_click";
        String B_INTENTION_LIST_DELIVER_CHAT_CLICK = "b_intention_list_deliver_chat_click";
        String B_INTENTION_LIST_DELIVER_CV_SHOW = "b_intention_list_deliver_cv_show";
        String B_INTENTION_LIST_DELIVER_CV_CLICK = "b_intention_list_deliver_cv_click";
        String B_INTENTION_LIST_DELIVER_AVATAR_CLICK = "b_intention_list_deliver_avatar_click";
        String B_INTENTION_LIST_DOWNLOAD_CALL_CLICK = "b_intention_list_download_call_click";
        String B_INTENTION_LIST_DOWNLOAD_CALL_GORY_CLICK = "b_intention_list_download_call_gory_click";
        String B_INTENTION_LIST_DOWNLOAD_CV_CLICK = "b_intention_list_download_cv_click";
        String B_INTENTION_LIST_VISITOR_FIND_TALENTS_CLICK = "b_intention_list_visitor_find_talents_click";
        String B_INTENTION_LIST_DOWNLOAD_FIND_TALENTS_CLICK = "b_intention_list_download_find_talents_click";
        /**
         * These three values have no b_ prefix and start visitor_list_, unlike the rest of the
         * group.
         */
        String VISITOR_LIST_DYNAMIC_TEXT_OPERATION_CLICK = "visitor_list_dynamic_text_operation_click";
        String VISITOR_LIST_DYNAMIC_TEXT_OPERATION_CLOSE_CLICK = "visitor_list_dynamic_text_operation_close_click";
        String VISITOR_LIST_DYNAMIC_TEXT_OPERATION_SHOW = "visitor_list_dynamic_text_operation_show";

        /**
         * More b_applicantlist_* names, this time for call, show, card, lead and head. None
         * repeats a value from ACTION_ENCRYPT_CALL_LIST, so no string is declared twice across the
         * two groups.
         */
        String B_APPLICANTLIST_CALL_CLICK = "b_applicantlist_call_click";
        /**
         * jieshou_click and accept_click are separate strings, so a match on one never counts the
         * other.
         */
        String B_INTENTION_LIST_DELIVER_JIESHOU_CLICK = "b_intention_list_deliver_jieshou_click";
        String B_INTENTION_LIST_DELIVER_ACCEPT_CLICK = "b_intention_list_deliver_accept_click";
        String B_APPLICANTLIST_SHOW = "b_applicantlist_show";
        String B_INTENTION_LIST_VISITOR_CHAT_CLICK = "b_intention_list_visitor_chat_click";
        String B_INTENTION_LIST_VISITOR_CV_CLICK = "b_intention_list_visitor_cv_click";
        String B_APPLICANTLIST_CARD_CLICK = "b_applicantlist_card_click";
        String B_APPLICANTLIST_CARD_SHOW = "b_applicantlist_card_show";
        String B_APPLICANTLIST_LEAD_CLICK = "b_applicantlist_lead_click";
        String B_APPLICANTLIST_LEAD_SHOW = "b_applicantlist_lead_show";
        String B_APPLICANTLIST_HEAD_CLICK = "b_applicantlist_head_click";

        /**
         * Both beehive values start zpb_, with no underscore between zp and b, unlike the b_ names
         * around them.
         */
        String ZPB_BEEHIVE_ADPLACE_INTENTION_RESUME_LIST_CLICK = "zpb_beehive_adplace_intention_resume_list_click";
        String ZPB_BEEHIVE_ADPLACE_INTENTION_RESUME_LIST_SHOW = "zpb_beehive_adplace_intention_resume_list_show";
        String B_INTENTION_LIST_DELIVER_FEEDBACK_CLICK = "b_intention_list_deliver_feedback_click";
        String B_INTENTION_LIST_DELIVER_FIND_TALENTS_CLICK = "b_intention_list_deliver_find_talents_click";

        /**
         * Feedback popup events. reason_close and popup_close are separate values, so closing the
         * reason step and closing the whole popup can be told apart.
         */
        String B_INTENTION_LIST_DELIVER_FEEDBACK_POPUP_CLOSE_CLICK = "b_intention_list_deliver_feedback_popup_close_click";
        String B_INTENTION_LIST_DELIVER_FEEDBACK_POPUP_REASON_CLOSE_CLICK = "b_intention_list_deliver_feedback_popup_reason_close_click";
        String B_INTENTION_LIST_DELIVER_FEEDBACK_POPUP_MARK_CLICK = "b_intention_list_deliver_feedback_popup_mark_click";
        String B_INTENTION_LIST_DELIVER_FEEDBACK_POPUP_REASON_SUBMIT_CLICK = "b_intention_list_deliver_feedback_popup_reason_submit_click";
        String B_INTENTION_LIST_DELIVER_FEEDBACK_POPUP_REASON_EXPO = "b_intention_list_deliver_feedback_popup_reason_expo";
    }

    /**
     * Two top-banner triples of expo, click and close, one for the see page and one for the
     * deliver page. The triples differ only in that segment.
     */
    interface ACTION_OPERATION_POP {
        String B_INTENTION_LIST_SEE_TOPBANNER_EXPO = "b_intention_list_see_topbanner_expo";
        String B_INTENTION_LIST_SEE_TOPBANNER_CLICK = "b_intention_list_see_topbanner_click";
        String B_INTENTION_LIST_SEE_TOPBANNER_CLOSE_CLICK = "b_intention_list_see_topbanner_close_click";

        String B_INTENTION_LIST_DELIVER_TOPBANNER_EXPO = "b_intention_list_deliver_topbanner_expo";
        String B_INTENTION_LIST_DELIVER_TOPBANNER_CLICK = "b_intention_list_deliver_topbanner_click";
        String B_INTENTION_LIST_DELIVER_TOPBANNER_CLOSE_CLICK = "b_intention_list_deliver_topbanner_close_click";
    }

    /**
     * Grouped by purpose rather than prefix: one b_intention_list value, five
     * b_chat_detail_sign_popup values and two mark_auditable values.
     */
    interface ACTION_MARK {
        String B_INTENTION_LIST_DELIVER_MARK_CLICK = "b_intention_list_deliver_mark_click";
        String B_CHAT_DETAIL_SIGN_POPUP_REASON_EXPO = "b_chat_detail_sign_popup_reason_expo";
        String B_CHAT_DETAIL_SIGN_POPUP_REASON_CLOSE_CLICK = "b_chat_detail_sign_popup_reason_close_click";
        String B_CHAT_DETAIL_SIGN_POPUP_REASON_CANCEL_CLICK = "b_chat_detail_sign_popup_reason_cancel_click";
        String B_CHAT_DETAIL_SIGN_POPUP_REASON_SUBMIT_CLICK = "b_chat_detail_sign_popup_reason_submit_click";
        String B_CHAT_DETAIL_SIGN_POPUP_CLOSE_CLICK = "b_chat_detail_sign_popup_close_click";

        String MARK_AUDITABLE_POPUP_EXPO = "mark_auditable_popup_expo";
        String MARK_AUDITABLE_POPUP_CLICK = "mark_auditable_popup_click";
    }

    /**
     * Holds a single value. Its b_chat_detail prefix is shared with the sign popup names in
     * ACTION_MARK.
     */
    interface ACTION_CHAT {
        String B_CHAT_DETAIL_UNFIT_GUIDE_SHOW = "b_chat_detail_unfit_guide_show";
    }

    /**
     * Page-time names for the three tabs whose page views sit in ACTION_INTENTION_LIST. Each ends
     * _page_time instead of _page_view.
     */
    interface ACTION_PAGE_BROWSE_DURATION {
        String B_INTENTION_LIST_DELIVER_PAGE_TIME = "b_intention_list_deliver_page_time";
        String B_INTENTION_LIST_SEE_PAGE_TIME = "b_intention_list_see_page_time";
        String B_INTENTION_LIST_DOWNLOAD_PAGE_TIME = "b_intention_list_download_page_time";
    }
}
