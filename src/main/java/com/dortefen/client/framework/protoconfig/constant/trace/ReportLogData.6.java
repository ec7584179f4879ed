package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * Tracking event names used when reporting logs.
 */
public class ReportLogData {
    /**
     * Each value is the event name written into the report, so logs and analysis are keyed on the
     * quoted string, not the constant name. These are compile-time constants, so Java copies each
     * string into every class that reads it. After changing a value, recompile all users, or they
     * keep sending the old name.
     */
    public static final String BUY_SUPER_CHAT_GUIDE_VIEW_CLOSE_CLICK = "buy_super_chat_guide_view_close_click";
    public static final String BUY_SUPER_CHAT_GUIDE_VIEW_SHOW = "buy_super_chat_guide_view_show";

    //Find talents - chat today filter - show
    public static final String B_FIND_TALENTS_CHAT_TODAY_FILTER_SHOW = "b_find_talents_Chat_Today_filter_show";
    //Find talents - chat today filter - click
    public static final String B_FIND_TALENTS_CHAT_TODAY_FILTER_CLICK = "b_find_talents_Chat_Today_filter_click";

    /**
     * The values in this group keep the upper-case "Chat_Today" inside them. A lowercased copy
     * would be a different string and so a different event, with no link to data already
     * collected.
     */
    public static final String B_TALENTS_SEARCH_RESULT_CHAT_TODAY_FILTER_CLICK = "b_talents_search_result_Chat_Today_filter_click";
    public static final String B_TALENTS_SEARCH_RESULT_CHAT_TODAY_FILTER_SHOW = "b_talents_search_result_Chat_Today_filter_show";
    public static final String B_TALENTS_SEARCH_RESULT_EXCELLENT_RESUME_FILTER_CLICK = "b_talents_search_result_excellent_resume_filter_click";
    public static final String B_TALENTS_SEARCH_RESULT_EXCELLENT_RESUME_FILTER_QMARK_CLICK = "b_talents_search_result_excellent_resume_filter_qmark_click";
    public static final String B_TALENTS_SEARCH_RESULT_EXCELLENT_RESUME_FILTER_SHOW = "b_talents_search_result_excellent_resume_filter_show";

    /**
     * The value contains an upper-case "Installed"; send it exactly as written.
     */
    public static final String B_WX_NOT_INSTALLED_SHOW = "b_wx_not_Installed_show";

    public static final String B_ALL_RESOURCE_VIEW = "b_all_resource_view";
    public static final String B_ALL_RESOURCE_CARD_CLICK = "b_all_resource_card_click";
    public static final String B_ALL_RESOURCE_CLOSE_CLICK = "b_all_resource_close_click";
    public static final String B_ALL_RESOURCE_RETURN_CLICK = "b_all_resource_return_click";
    public static final String B_ALL_RESOURCE_DISABLE_CLICK = "b_all_resource_disable_click";

    public static final String B_SELECT_RESOURCE_DISABLE_CLICK = "b_select_resource_disable_click";
    public static final String B_SELECT_RESOURCE_VIEW = "b_select_resource_view";
    public static final String B_SELECT_RESOURCE_CARD_CLICK = "b_select_resource_card_click";
    public static final String B_SELECT_RESOURCE_CLOSE_CLICK = "b_select_resource_close_click";
    public static final String B_SELECT_RESOURCE_CHAT_BUTTON_CLICK = "b_select_resource_chat_button_click";

    /**
     * The trailing comments in this group describe the screen element for each event. The value is
     * still the only part that reaches the report.
     */
    public static final String B_SELECT_RESOURCE_AUTOUSE_CLICK = "b_select_resource_autouse_click";//Select resource - auto-use checkbox - click
    public static final String B_SELECT_RESOURCE_AUTOUSE_EXPLAIN_CLICK = "b_select_resource_autouse_explain_click";//Select resource - auto-use explanation icon - click
    public static final String B_SELECT_RESOURCE_AUTOUSE_EXPLAIN_IKNOW_CLICK = "b_select_resource_autouse_explain_iknow_click";//Select resource - auto-use explanation "I know" button - click
    public static final String B_SELECT_RESOURCE_AUTOUSE_EXPLAIN_VIEW = "b_select_resource_autouse_explain_view";//Select resource - auto-use explanation - view

    public static final String B_CHAT_AIHR_CARD_SHOW = "b_chat_aihr_card_show";
    public static final String B_CHAT_PRE_INVITE_EXPO = "b_chat_pre_invite_expo";
    public static final String B_CHAT_DETAIL_SIGN_CLICK = "b_chat_detail_sign_click";

    /**
     * The padding before the equals signs is layout only; the reported names are just the quoted
     * strings.
     */
    public static final String B_CHAT_LIST_HUIFULV_EXPO                = "b_chat_list_huifulv_expo";
    public static final String B_CHAT_LIST_HUIFULVNOTE_CLICK           = "b_chat_list_huifulvnote_click";
    public static final String B_CHAT_LIST_RESPONSE_ALERT_SHOW         = "b_chat_list_response_alert_show";
    public static final String B_CHAT_LIST_RESPONSE_ALERT_BTN_CLICK    = "b_chat_list_response_alert_btn_click";
    public static final String B_CHAT_LIST_SESSION_EXPO                = "b_chat_list_session_expo";
    public static final String B_CHAT_LIST_FILTER_CLICK                = "b_chat_list_filter_click";
    public static final String B_CHAT_LIST_DAIHUIFU_CLICK              = "b_chat_list_daihuifu_click";

    //Cross-job human review pop-up - view
    public static final String CROSSJOB_HUMAN_REVIEW_POPUP_VIEW = "crossjob_human_review_popup_view";

    public static final String CHAT_BOTTOM_QUICK_SHOW = "chat_bottom_quick_show";
    public static final String CHAT_BOTTOM_QUICK_CLICK = "chat_bottom_quick_click";
    public static final String CHAT_TOP_VIEW_SHOW = "chat_top_view_show";
    public static final String CHAT_TOP_VIEW_CLICK = "chat_top_view_click";

    public static final String B_TALENTS_SEARCH_RESULT_CHAT_TODAY_FILTER_QMARK_CLICK = "b_talents_search_result_Chat_Today_filter_qmark_click";

    //Chat detail settings - block - click
    public static final String CHAT_B_DETAI_SETTINGBLOCK_CLICK = "chat_b_detai_settingblock_click";
    //Chat detail settings - block - show
    public static final String CHAT_B_DETAI_SETTINGBLOCK_SHOW = "chat_b_detai_settingblock_show";

    //Chat detail settings page - show
    public static final String CHAT_B_DETAI_SETTING_SHOW = "chat_b_detai_setting_show";
    //Chat detail settings page - do not disturb - click
    public static final String CHAT_B_DETAI_SETTINGDISTURB_CLICK = "chat_b_detai_settingdisturb_click";
    //Chat detail settings - click
    public static final String CHAT_B_DETAI_SETTING_CLICK = "chat_b_detai_setting_click";

    /**
     * The reported name starts with "common_chat_upload" rather than following the constant name's
     * wording. When tracing this event, search logs for the quoted value.
     */
    public static final String CHAT_CLICK_PIC_PREVIEW_BTN = "common_chat_upload_pic_preview_btn_click";
    /**
     * This show event is distinct from GATEWAY_PRE_PHONE_NUM_SHOW
     * ("login_gateway_pre_phone_show"), even though the two names are close. The change and retry
     * values below leave out the "_alert" part, so a search on "login_gateway_pre_phone_alert"
     * finds only this show event.
     */
    public static final String GATEWAY_PRE_PHONE_ALERT_SHOW = "login_gateway_pre_phone_alert_show";//One click login popup window - Show
    public static final String GATEWAY_PRE_PHONE_ALERT_CHANGE_CLICK = "login_gateway_pre_phone_change_click";//One click login popup window - Change number click
    public static final String GATEWAY_PRE_PHONE_ALERT_AGAIN_CLICK = "login_gateway_pre_phone_again_click";//One click login popup window - Retry click

    /**
     * The values here mix case ("SelectedResume", "QuestionMark"), and the same holds for the
     * DownloadedResumes pair below. Keep the case as written, because a recased value is a
     * different event.
     */
    public static final String FUJINQIUZHIZHE_SELECTEDRESUME_CLICK = "fujinqiuzhizhe_SelectedResume_click";
    public static final String FUJINQIUZHIZHE_SELECTEDRESUME_QUESTIONMARK_CLICK = "fujinqiuzhizhe_SelectedResume_QuestionMark_click";
    public static final String FUJINQIUZHIZHE_SELECTEDRESUME_SHOW = "fujinqiuzhizhe_SelectedResume_show";

    public static final String DOWNLOADEDRESUMES_GUIDEPRODUCT_SHOW = "DownloadedResumes_GuideProduct_show";
    public static final String DOWNLOADEDRESUMES_GUIDEPRODUCT_CLICK = "DownloadedResumes_GuideProduct_click";

    public static final String DOWNLOAD_SHOW_CLICK = "download_show_click";
    public static final String DOWNLOAD_TIPS_SHOW = "download_tips_show";
    public static final String DOWNLOAD_TIPS_SUCCESS = "download_tips_success";

    public static final String FILTER_RECOMMEND = "filter_recommend";
    public static final String FILTER_EDUCATION = "filter_education";
    public static final String FILTER_EXPERIENCE = "filter_experience";
    public static final String FILTER_SEX = "filter_sex";
    //Company info page - show
    public static final String COMPANY_INFO_SHOW = "company_info_show";
    public static final String COMPANY_INFO_SUBMIT = "company_info_submit";
    /**
     * TOAST1 and TOAST2 differ only in the final digit. Each is a separate event, so neither one
     * should be reused for the other's case.
     */
    public static final String COMPANY_INFO_SUBMIT_TOAST1 = "company_info_submit_toast1";
    public static final String COMPANY_INFO_SUBMIT_TOAST2 = "company_info_submit_toast2";
    public static final String B_JOB_LIST_PUW_SHOW = "b_job_list_puw_show";
    public static final String B_JOB_LIST_PUW_CLICK = "b_job_list_puw_click";
    public static final String COMPANY_INFO_DETAIL_ADDRESS_CLICK = "company_info_detail_address_click";
    public static final String COMPANY_INFO_ADDRESS_CHOOSE_CLICK = "company_info_address_choose_click";
    //Chat detail - new position tooltip - show
    public static final String B_CHAT_DETAIL_NEWPOSITIONTOOLTIP_CV_EXPO = "b_chat_detail_newpositiontooltip_cv_expo";
    //Chat detail - new position tooltip - click
    public static final String B_CHAT_DETAIL_NEWPOSITIONTOOLTIP_CV_CLICK = "b_chat_detail_newpositiontooltip_cv_click";
    //Chat detail - new position tooltip arrow - click
    public static final String B_CHAT_DETAIL_NEWPOSITIONTOOLTIPARROW_CV_CLICK = "b_chat_detail_newpositiontooltiparrow_cv_click";
    /**
     * This tab click is the only "b_intention_list" event here, so it does not share a prefix with
     * the position management events around it.
     */
    public static final String B_INTENTION_LIST_APPLICANTLIST_TAB_CLICK = "b_intention_list_applicantlist_tab_click";
    //Position management list - start recruitment
    public static final String B_POSITION_MANAGEMENT_LIST_START_RECRUITMENT_SHOW = "b_position_management_list_start_recruitment_show";
    public static final String B_POSITION_MANAGEMENT_LIST_START_RECRUITMENT_CLICK = "b_position_management_list_start_recruitment_click";
    //Position management list - stop recruitment
    public static final String B_POSITION_MANAGEMENT_LIST_STOP_RECRUITMENT_SHOW = "b_position_management_list_stop_recruitment_show";
    public static final String B_POSITION_MANAGEMENT_LIST_STOP_RECRUITMENT_CLICK = "b_position_management_list_stop_recruitment_click";
    /**
     * These constant names are short, but the values are longer: "quanwangzhaoicon_show",
     * "quanwangzhao_wenhao_click" and "quanwangzhaotanchuang_show". Match on the value, not the
     * name, when looking these events up.
     */
    public static final String B_POSITION_MANAGEMENT_LIST_QWZ_SHOW = "b_position_management_list_quanwangzhaoicon_show";
    public static final String B_POSITION_MANAGEMENT_LIST_QWZ_WENHAO_CLICK = "b_position_management_list_quanwangzhao_wenhao_click";
    public static final String B_POSITION_MANAGEMENT_LIST_QWZTC_SHOW = "b_position_management_list_quanwangzhaotanchuang_show";
    public static final String B_POSITION_MANAGEMENT_LIST_XINSANLEIANDCHAOJIZHIDING_POP_SHOW = "b_position_management_list_xinsanleiandchaojizhiding_pop_show";
    public static final String B_POSITION_MANAGEMENT_LIST_XINSANLEIANDCHAOJIZHIDING_POP_CANCEL_CLICK = "b_position_management_list_xinsanleiandchaojizhiding_pop_cancel_click";
    public static final String B_POSITION_MANAGEMENT_LIST_XINSANLEIANDCHAOJIZHIDING_POP_XINSANLEI_CLICK = "b_position_management_list_xinsanleiandchaojizhiding_pop_xinsanlei_click";
    public static final String B_POSITION_MANAGEMENT_LIST_XINSANLEIANDCHAOJIZHIDING_POP_CHAOJIZHIDING_CLICK = "b_position_management_list_xinsanleiandchaojizhiding_pop_chaojizhiding_click";
    public static final String B_POSITION_MANAGEMENT_LIST_WUBAICON_SHOW = "b_position_management_list_wubaicon_show";
    /**
     * This find-talents question-mark event pairs with
     * B_TALENTS_SEARCH_RESULT_CHAT_TODAY_FILTER_QMARK_CLICK. Both keep the same
     * "Chat_Today_filter_qmark_click" tail, so a change to one should be matched in the other to
     * keep them comparable.
     */
    public static final String B_FIND_TALENTS_CHAT_TODAY_FILTER_QMARK_CLICK = "b_find_talents_Chat_Today_filter_qmark_click";

    //Position management list - take-down dialog
    public static final String GANJI_XIA_JIA_DIALOG_SHOW = "b_position_management_list_ganjixiajiatanchuang_show";
    /**
     * Confirm and cancel share the "b_position_management_list_ganjixiajiatanchuang" prefix with
     * the dialog show event. Only the suffix separates the three, so keep that prefix identical in
     * all of them.
     */
    public static final String GANJI_XIA_JIA_CONFIRM_CLICK = "b_position_management_list_ganjixiajiatanchuang_confirm_click";
    public static final String GANJI_XIA_JIA_CANCEL_CLICK = "b_position_management_list_ganjixiajiatanchuang_cancel_click";

    //Floating card - Show the floating card
    public static final String GENERAL_HEADCARD_SHOW = "general_headcard_show";
    //Floating card - Click on the floating card content
    public static final String GENERAL_HEADCARD_CLICK = "general_headcard_click";
    //main card - display
    public static final String GENERAL_CARD_SHOW = "general_card_show";
    //main card - click
    public static final String GENERAL_CARD_CLICK = "general_card_click";
    //Card button - click
    public static final String GENERAL_BUTTON_CLICK = "general_button_click";
    //Chat list - quick handle - show
    public static final String IM_LIST_QUICK_HANDLE_VIEW = "im_list_quick_handle_view";
    //Chat list - quick handle - click
    public static final String IM_LIST_QUICK_HANDLE_CLICK = "im_list_quick_handle_click";

    //Company info - company name - click
    public static final String COMPANY_NAME_CLICK = "company_name_click";
    //Company info - company name - go to authentication click
    public static final String COMPANY_NAME_GO_AUTHENTICATION_CLICK = "company_name_go_authenticaion_click";

    public static final String COMPANY_ADDRESS_SHOW = "company_address_show";
    public static final String COMPANY_ADDRESS_SKIP_CLICK = "company_address_skip_click";
    public static final String COMPANY_ADDRESS_SEARCH_CLICK = "company_address_search_click";
    public static final String COMPANY_ADDRESS_CITY_CLICK = "company_address_city_click";
    public static final String COMPANY_ADDRESS_FINISH_CLICK = "company_address_finish_click";
    public static final String COMPANY_ADDRESS_RETURN_CLICK = "company_address_return_click";

    /**
     * The value is a single word with no page prefix, so it cannot be grouped with other events by
     * prefix.
     */
    public static final String COINDEFICIENCY = "coindeficiency";
    public static final String HOS_CHAT_TOOL_SEND_HOS_INFO = "hos_chat_tool_send_hos_info";

    /**
     * The reported names begin with "bjob_", which the constant names do not show.
     */
    public static final String COMMENT_DIALOG_SHOW = "bjob_comment_dialog_show";
    public static final String COMMENT_DIALOG_GOOD_CLICK = "bjob_comment_dialog_good_click";
    public static final String COMMENT_DIALOG_BAD_CLICK = "bjob_comment_dialog_bad_click";
    public static final String COMMENT_DIALOG_CANCEL_CLICK = "bjob_comment_dialog_cancel_click";

    public static final String COMMON_ALERT_DILAOG_SHOW = "common_alert_dilaog_show";
    /**
     * In the reported names, LEFT is tied to "negative" and RIGHT to "positive". If the dialog's
     * buttons are reordered, these pairings still decide which event each side sends. The value's
     * spelling must stay exactly as written, because any change creates a new event name.
     */
    public static final String COMMON_ALERT_DILAOG_LEFT_CLICK = "common_alert_dilaog_negative_click";
    public static final String COMMON_ALERT_DILAOG_RIGHT_CLICK = "common_alert_dilaog_positive_click";

    /**
     * The reported name adds "new_" in front of the wording the constant name uses.
     */
    public static final String DAILY_REPORT_CLICK = "new_daily_report_click";

    public static final String B_CHAT_DETAIL_APPLY_EXCHANGE_WECHAT_CV_EXPO = "b_chat_detail_apply_exchange_wechat_cv_expo";
    public static final String B_CHAT_DETAIL_APPLY_EXCHANGE_WECHAT_CV_NO_CLICK = "b_chat_detail_apply_exchange_wechat_cv_no_click";
    public static final String B_CHAT_DETAIL_APPLY_EXCHANGE_WECHAT_CV_YES_CLICK = "b_chat_detail_apply_exchange_wechat_cv_yes_click";
    public static final String B_CHAT_DETAIL_EXCHANGE_WECHAT_CV_COPY_CLICK = "b_chat_detail_exchange_wechat_cv_copy_click";
    public static final String B_CHAT_DETAIL_EXCHANGE_WECHAT_CV_EXPO = "b_chat_detail_exchange_wechat_cv_expo";
    public static final String B_CHAT_DETAIL_EXCHANGE_WECHAT_TOAST_EXPO = "b_chat_detail_exchange_wechat_toast_expo";
    public static final String B_CHAT_DETAIL_INPUT_WECHAT_POPUP_EXPO = "b_chat_detail_input_wechat_popup_expo";
    public static final String B_CHAT_DETAIL_INPUT_WECHAT_POPUP_NO_CLICK = "b_chat_detail_input_wechat_popup_no_click";
    public static final String B_CHAT_DETAIL_INPUT_WECHAT_POPUP_YES_CLICK = "b_chat_detail_input_wechat_popup_yes_click";
    public static final String B_CHAT_DETAIL_INPUT_FUNC_POSITION_MUTABLE_SHOW = "b_chat_detail_input_func_position_mutable_show";
    public static final String B_CHAT_DETAIL_INPUT_FUNC_POSITION_MUTABLE_CLICK = "b_chat_detail_input_func_position_mutable_click";

    //WebView url blocked
    public static final String DEV_WEBVIEW_URL_BLOCKED = "dev_webview_url_blocked";
    //Which URLs will be loaded
    public static final String DEV_WEBVIEW_LOADED_URLS = "dev_webview_loaded_urls";
    //Mini card
    public static final String DEV_MINI_CARD = "dev_mini_card";
    //info selection
    public static final String INFO_CHOOSE_CLICK = "info_choose_click";
    //info selection - other
    public static final String INFO_CHOOSE_OTHER_CLICK = "info_choose_other_click";
    //info selection - other - hot
    public static final String INFO_CHOOSE_OTHER_HOT_CLICK = "info_choose_other_hot_click";
    //info selection - other - input cancel
    public static final String INFO_CHOOSE_OTHER_INPUT_CANCEL_CLICK = "info_choose_other_input_cancel_click";
    //info selection - other - level 2
    public static final String INFO_CHOOSE_OTHER_LEVEL2_CLICK = "info_choose_other_level2_click";
    /**
     * This event pairs with GJ_MESSAGE_REMIND_SHOW further down. Both share the
     * "gj_message_remind_" prefix, so keep them aligned if either is renamed.
     */
    public static final String GJ_MESSAGE_REMIND_ACTION = "gj_message_remind_action";
    public static final String IMSETTING_QRCODEVIEWCONTROLLER_SHOW = "imsetting_qrcodeviewcontroller_show";
    //Fast handle - switch click
    public static final String FAST_HANDLE_SWITCH_CLICK = "fast_handle_switch_click";
    //Fast handle - switch to interview
    public static final String FAST_HANDLE_SWITCH_INTERVIEW = "fast_handle_switch_interview";
    //Fast handle - switch to resume
    public static final String FAST_HANDLE_SWITCH_RESUME = "fast_handle_switch_resume";
    public static final String FAST_INTERVIEW_CARD_SHOW = "fast_interview_card_show";
    public static final String FAST_INTERVIEW_CLICK_FULL = "fast_interview_click_full";
    public static final String FAST_INTERVIEW_CLICK_SUITABLE = "fast_interview_click_suitable";
    public static final String FAST_INTERVIEW_CLICK_NOT_SUITABLE = "fast_interview_click_not_suitable";
    public static final String FAST_INTERVIEW_CLICK_DETAIL = "fast_interview_click_detail";
    public static final String FAST_INTERVIEW_PAGE_SHOW = "fast_interview_page_show";
    public static final String FAST_INTERVIEW_VOICE_CLOSE = "fast_interview_voice_close";
    public static final String FAST_INTERVIEW_VOICE_OPEN = "fast_interview_voice_open";
    public static final String FILL_AREA_PUBLISH_CLICK = "fill_area_publish_click";
    public static final String CHOOSEPOSITION_CLICK = "chooseposition_click";
    public static final String CHOOSEPOSITION_PUBLISH_CLICK = "chooseposition_publish_click";
    public static final String CLICK_JOBID = "click_jobid";
    //WeChat exchange intercept alert - show
    public static final String IM_WX_EXCHANGE_INTERCEPT_ALERT_SHOW = "im_wx_exchange_intercept_alert_show";
    //WeChat exchange intercept alert - confirm
    public static final String IM_WX_EXCHANGE_INTERCEPT_ALERT_CONFIRM = "im_wx_exchange_intercept_alert_confirm";
    //WeChat exchange intercept alert - cancel
    public static final String IM_WX_EXCHANGE_INTERCEPT_ALERT_CANCEL = "im_wx_exchange_intercept_alert_cancel";

    //resume search
    public static final String CLICK_RESUME_SERRCH = "click_resume_search";

    public static final String GJ_MESSAGE_REMIND_SHOW = "gj_message_remind_show";
    //Function guide card - show
    public static final String IM_FUNCTION_GUIDE_CARD_SHOW = "im_function_guide_card_show";
    //Function guide card - click
    public static final String IM_FUNCTION_GUIDE_CARD_CLICK = "im_function_guide_card_click";
    /**
     * Values in this IM group carry a "zcm_" prefix that the constant names leave out. The reply
     * list and edit reply events below carry no prefix at all, so a search on "zcm_" will not find
     * them.
     */
    public static final String IM_MSG_UNFIT_TIP_CLICK = "zcm_im_msg_unfit_tip_click";
    /*Online push display*/
    public static final String IM_ONLINE_PUSH_SHOW = "zcm_im_online_push_show";
    /*Online push click*/
    public static final String IM_ONLINE_PUSH_CLICK = "zcm_im_online_push_click";
    public static final String IM_CHAT_ASK_CLICK = "zcm_im_chat_ask_click";
    public static final String IM_CHAT_NOT_SUITABLE_CLICK = "zcm_im_chat_not_suitable_click";
    public static final String IM_CHAT_EDIT_FAST_REPLY_CLICK = "zcm_im_chat_edit_fast_reply_click";
    public static final String IM_CHAT_FAST_REPLY_CLICK = "zcm_im_chat_fast_reply_click";
    public static final String IM_CHAT_NEW_FAST_REPLY_CLICK = "zcm_im_chat_new_fast_reply_click";
    public static final String IM_CHAT_RIGHT_BUTTON_UNFIT_CLICK = "zcm_im_chat_right_button_unfit_click";
    public static final String IM_CHAT_RIGHT_BUTTON_CANCEL_UNFIT_CLICK = "zcm_im_chat_right_button_cancel_unfit_click";
    /**
     * The value keeps the camel-case "unfitConversation" segment, so it must be matched with that
     * exact case.
     */
    public static final String IM_UNFIT_CONVERSATION_ITEM_CLICK = "zcm_im_unfitConversation_item_click";

    /*Fast reply list page*/
    public static final String IM_CHAT_REPLYLIST_PAGE_CREATE = "replylist_page_create";
    public static final String IM_CHAT_REPLYLIST_PAGE_BACK_BTN_CLK = "replylist_page_back_btn_clk";
    public static final String IM_CHAT_REPLYLIST_PAGE_EDIT_BTN_CLK = "replylist_page_edit_btn_clk";
    /*Fast reply edit page*/
    public static final String IM_CHAT_EDITREPLY_PAGE_CREATE = "editreply_page_create";
    public static final String IM_CHAT_EDITREPLY_PAGE_BACK_BTN_CLK = "editreply_page_back_btn_clk";
    public static final String IM_CHAT_EDITREPLY_PAGE_CLEAR_BTN_CLK = "editreply_page_clear_btn_clk";
    public static final String IM_CHAT_EDITREPLY_PAGE_DELETE_BTN_CLK = "editreply_page_delete_btn_clk";

    //Gateway login - pre-fetch phone number - request
    public static final String GATEWAY_PRE_PHONE_REQUEST = "login_gateway_pre_phone_request";
    //Gateway login - pre-fetch phone number - error
    public static final String GATEWAY_PRE_PHONE_ERROR = "login_gateway_pre_phone_error";
    //Gateway login - pre-fetch phone number - show
    public static final String GATEWAY_PRE_PHONE_NUM_SHOW = "login_gateway_pre_phone_show";
    /**
     * Unlike the neighbouring gateway events, this value has no "login_" prefix. A search on
     * "login_gateway" will not find it.
     */
    public static final String GUIDE_GATEWAY_CLICK = "guide_gateway_click";
    public static final String GATEWAY_PHONE_CLICK = "login_gateway_phone_click";
    public static final String GATEWAY_ACCOUNT_CLICK = "login_gateway_account_click";
    //Gateway login - one click login button - click
    public static final String GATEWAY_LOGIN_BTN_CLICK = "login_gateway_login_btn_click";
    public static final String GATEWAY_LOGIN_PROCESS_ERROR = "login_gateway_process_error";

    /*Guide register or login push*/
    public static final String GUIDE_REGISTER_OR_LOGIN_PUSH_TRIGGER = "guide_register_or_login_push_trigger";
    public static final String GUIDE_REGISTER_OR_LOGIN_PUSH_CLICK = "guide_register_or_login_push_click";
    public static final String GUIDE_REGISTER_OR_LOGIN_PUSH_SUCCESS = "guide_register_or_login_push_success";

    public static final String CMP_PAGE_RECOMMEND_SHOW = "cmp_page_recommend_show";
    public static final String CMP_PAGE_RECOMMEND_ITEM_SELECT = "cmp_page_recommend_item_select";
    public static final String CMP_PAGE_RECOMMEND_SKIP = "cmp_page_recommend_skip";

}
