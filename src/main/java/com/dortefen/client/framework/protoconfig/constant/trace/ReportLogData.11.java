package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * Every field is a compile-time constant String, so Java inlines the literal into each class that
 * reads it. Changing a value only takes effect in callers that are recompiled. Each value appears
 * once here, so each constant maps to exactly one distinct string.
 */
public class ReportLogData {


    //直播---start
    public static final String ZCM_LIVE_PREPARE_IDENTIFYAUTH_ALERT_SHOW = "zcm_live_prepare_identifyauth_alert_show";
    public static final String ZCM_LIVE_PREPARE_IDENTIFYAUTH_ALERT_CANCEL_CLICK = "zcm_live_prepare_identifyauth_alert_cancel_click";
    public static final String ZCM_LIVE_PREPARE_IDENTIFYAUTH_ALERT_TOAUTH_CLICK = "zcm_live_prepare_identifyauth_alert_toauth_click";

    public static final String ZCM_LIVE_PUBLISH_LIVE_SHOW = "zcm_live_publish_live_show";
    public static final String ZCM_LIVE_PUBLISH_LIVE_CLICK = "zcm_live_publish_live_click";
    /**
     * This value and the next one have no zcm_ prefix, though the constant names do. A filter that
     * matches only zcm_ keys will not catch them.
     */
    public static final String ZCM_LIVE_STRATEGY_PAGE_CREATE = "live_strategy_page_create";
    /**
     * The value ends in clk, while most click values in this group end in click. Both suffixes
     * occur across the class, so neither can be assumed.
     */
    public static final String ZCM_LIVE_STRATEGY_BACK_CLK = "live_strategy_back_btn_clk";
    public static final String ZCM_LIVE_STOP_DIALOG_CLICK = "zcm_live_stop_dialog_click";
    public static final String ZCM_LIVE_STOP_DIALOG_CLOSE_CLICK = "zcm_live_stop_dialog_close_click";

    /**
     * Like the strategy keys, this page-create value drops the zcm_ prefix that the click keys in
     * this group carry.
     */
    public static final String ZCM_LIVE_PUSHING_CREATE = "live_pushing_page_create";

    public static final String ZCM_LIVE_PUSHING_CLOSE_CLICK = "zcm_live_pushing_close_click";
    public static final String ZCM_LIVE_PUSHING_CLOSE_DIALOG_CANCEL_CLICK = "zcm_live_pushing_close_dialog_cancel_click";
    public static final String ZCM_LIVE_PUSHING_CLOSE_DIALOG_CONFIRM_CLICK = "zcm_live_pushing_close_dialog_confirm_click";
    public static final String ZCM_LIVE_PUSHING_SHARE_QQ_CLICK = "zcm_live_pushing_share_qq_click";

    public static final String ZCM_LIVE_PUSHING_SHARE_WECHAT_MOMENTS_CLICK = "zcm_live_pushing_share_wechat_moments_click";
    public static final String ZCM_LIVE_PUSHING_SHARE_WECHAT_CLICK = "zcm_live_pushing_share_wechat_click";
    public static final String ZCM_LIVE_PUSHING_SHARE_CLICK = "zcm_live_pushing_share_click";
    public static final String ZCM_LIVE_PUSHING_FILTER_CLICK = "zcm_live_pushing_filter_click";
    public static final String ZCM_LIVE_PUSHING_MIRROR_CLICK = "zcm_live_pushing_mirror_click";

    public static final String ZCM_LIVE_PUSHING_EXPLAIN_POSITION_CLICK = "zcm_live_pushing_explain_position_click";

    public static final String ZCM_LIVE_PUSHING_POSITION_CLICK = "zcm_live_pushing_position_click";

    public static final String ZCM_LIVE_PUSHING_ADD_POSITION_PREVIOUS_CLICK = "zcm_live_pushing_add_position_previous_click";

    public static final String ZCM_LIVE_PUSHING_ADD_POSITION_ITEM_CLICK = "zcm_live_pushing_add_position_item_click";
    public static final String ZCM_LIVE_PUSHING_ADD_POSITION_CLICK = "zcm_live_pushing_add_position_click";
    public static final String ZCM_LIVE_PUSHING_SWITCH_CAMERA_CLICK = "zcm_live_pushing_switch_camera_click";

    public static final String ZCM_LIVE_PUSHING_ADD_POSITION_CONFIRM_CLICK = "zcm_live_pushing_add_position_confirm_click";

    public static final String ZCM_LIVE_PUSHING_POSITION_DIALOG_DISMISS_CLICK = "zcm_live_pushing_position_dialog_dismiss_click";

    public static final String ZCM_LIVE_PUSHING_EXPLAIN_DIALOG_DISMISS_CLICK = "zcm_live_pushing_explain_dialog_dismiss_click";
    public static final String ZCM_LIVE_PUSHING_CUSTOM_EXIT_DIALOG_SHOW = "zcm_live_pushing_custom_exit_dialog_show";
    public static final String ZCM_LIVE_PUSHING_CUSTOM_EXIT_DIALOG_CANCEL_CLICK = "zcm_live_pushing_custom_exit_dialog_cancel_click";

    /**
     * The value starts with live_ rather than zcm_live_pushing_, so it does not share a prefix
     * with the other pushing keys.
     */
    public static final String ZCM_LIVE_PUSHING_ADD_POSITION_DIALOG_CREATE = "live_add_position_page_create";
    /**
     * The name says EXPLAIN_DIALOG, but the value reads as a position page key. The add-position
     * dialog above uses the separate value live_add_position_page_create, so the two never
     * collide.
     */
    public static final String ZCM_LIVE_PUSHING_EXPLAIN_DIALOG_CREATE  = "live_position_page_create";


    //直播---end

    //登录---log
    public static final String ZCM_LOGIN_WECHAT_SHOW = "zcm_login_wechat_show";
    public static final String ZCM_LOGIN_FENGJIN_TIP_SHOW = "zcm_login_fengjin_tip_show";
    public static final String ZCM_LOGIN_AGREEREMIND_SHOW = "zcm_login_agreeremind_show";
    /**
     * The value ends in clk, while the neighbouring login click keys end in click.
     */
    public static final String ZCM_LOGIN_AGREEREMIND_CLK = "zcm_login_agreeremind_clk";
    public static final String ZCM_LOGIN_SDK_USER_ACTION = "zcm_login_sdk_user_action";

    public static final String ZCM_LOGIN_PAGE_SHOW = "zcm_login_page_show";
    public static final String ZCM_LOGIN_PAGE_PHONE_SHOW = "zcm_login_page_phone_show";
    public static final String ZCM_LOGIN_PAGE_PW_VISIABLE_BTN_CLICK = "zcm_login_page_pw_visiable_btn_click";
    public static final String ZCM_LOGIN_PAGE_ACCOUNT_DELETE_BTN_CLICK = "zcm_login_page_account_delete_btn_click";
    public static final String ZCM_LOGIN_PAGE_ACCOUNT_MORE_BTN_SHOW = "zcm_login_page_account_more_btn_show";
    public static final String ZCM_LOGIN_PAGE_ACCOUNT_MORE_BTN_CLICK = "zcm_login_page_account_more_btn_click";
    /**
     * The phone-page delete and more-button keys differ from the page keys above only by the phone
     * segment. Swapping the two constants would record the event under the other page.
     */
    public static final String ZCM_LOGIN_PHONE_PAGE_ACCOUNT_DELETE_BTN_CLICK = "zcm_login_phone_page_account_delete_btn_click";
    public static final String ZCM_LOGIN_PHONE_PAGE_ACCOUNT_MORE_BTN_SHOW = "zcm_login_phone_page_account_more_btn_show";
    /**
     * This value is mixed case, unlike every other value here. The string compares exactly as
     * written, so lower-casing it gives a different key even though the constant name stays the
     * same.
     */
    public static final String ZCM_LOGIN_PAGE_GATEWAY_SHOW = "ZCM_GateWay_Login_Page_Show";
    public static final String ZCM_LOGIN_PHONE_PAGE_ACCOUNT_MORE_BTN_CLICK = "zcm_login_phone_page_account_more_btn_click";

    public static final String ZCM_LOGIN_ACCOUNT_COMPLAINT_CLICK = "zcm_login_account_complaint_click";


    //登录--新埋点修改---start
    //密码登录页
    public static final String ZCM_LOGINPAGEACCOUNT_SHOW = "zcm-loginpageaccount-show";
    public static final String ZCM_LOGINPAGEACCOUNT_XIEYICLICK = "zcm-loginpageaccount-xieyiclick";
    public static final String ZCM_LOGINPAGEACCOUNT_LOGINCLICK= "zcm-loginpageaccount-loginclick";
    public static final String ZCM_LOGINPAGEACCOUNT_ACCOUNTCLICK = "zcm-loginpageaccount-accountclick";
    public static final String ZCM_LOGINPAGEACCOUNT_PWDCLICK = "zcm-loginpageaccount-pwdclick";
    public static final String ZCM_LOGINPAGEACCOUNT_PHONECLICK = "zcm-loginpageaccount-phoneclick";
    public static final String ZCM_LOGINPAGEACCOUNT_FINDPWD = "zcm-loginpageaccount-findpwdclick";
    public static final String ZCM_LOGINPAGEACCOUNT_YOUKECLICK = "zcm-loginpageaccount-youkeclick";

    //短信验证码登陆页
    public static final String ZCM_LOGINPAGEPHONE_SHOW = "zcm-loginpagephone-show";
    public static final String ZCM_LOGINPAGEPHONE_XIEYICLICK = "zcm-loginpagephone-xieyiclick";
    /**
     * The value follows the same hyphenated pattern as the rest of this group, whatever the case
     * of the constant name.
     */
    public static final String ZCM_LOGINPAGEPHONE_loginclick= "zcm-loginpagephone-loginclick";
    public static final String ZCM_LOGINPAGEPHONE_PINGETCLICK = "zcm-loginpagephone-pingetclick";
    public static final String ZCM_LOGINPAGEPHONE_PHONECLICK = "zcm-loginpagephone-phoneclick";
    public static final String ZCM_LOGINPAGEPHONE_PINCLICK = "zcm-loginpagephone-pinclick";
    public static final String ZCM_LOGINPAGEPHONE_ACCOUNTCLICK = "zcm-loginpagephone-accountclick";
    public static final String ZCM_LOGINPAGEPHONE_YOUKECLICK = "zcm-loginpagephone-youkeclick";


    public static final String ZCM_NEARBY_P_SHOW = "zcm_nearby_p_show";


    //埋点清理
    public static final String ZCM_NEARBY_HEADER_COMPANY_B_CLICK = "zcm_nearby_header_company_b_click";
    public static final String ZCM_NEARBY_HEADER_TITLE_B_CLICK = "zcm_nearby_header_title_b_click";
    public static final String ZCM_NEARBY_NODATA_B_CLICK = "zcm_nearby_nodata_b_click";
    /**
     * In this group every value ends in _b_click, while the constant names do not contain the b.
     * This value also adds _tab, which the name omits.
     */
    public static final String ZCM_MSG_INTERVIEW_CLICK = "zcm_msg_interview_tab_b_click";
    public static final String ZCM_MSG_TALK_LIST_INTERACT_CLICK = "zcm_msg_talk_list_interact_b_click";
    public static final String ZCM_MSG_HEADER_COMPANY_CLICK = "zcm_msg_header_company_b_click";
    public static final String ZCM_MSG_INTENTION_TALENT_LIST_CALL_CLICK = "zcm_msg_intention_talent_list_call_b_click";
    //埋点清理


    public static final String ZCM_MAIN_MSG_PAGE_TAB_TALK_LIST_CLICK = "zcm_main_msg_page_tab_talk_list_click";


    public static final String ZCM_MESSAGE_REMIND_PUSHSETTING_SHOW = "zcm_message_remind_pushsetting_show";
    /**
     * The show and clk values in this group form pairs that differ only in the final segment.
     */
    public static final String ZCM_MESSAGE_REMIND_PUSHSETTING_CLK = "zcm_message_remind_pushsetting_clk";
    public static final String ZCM_MESSAGE_REMIND_WECHAT_SHOW = "zcm_message_remind_wechat_show";
    public static final String ZCM_MESSAGE_REMIND_WECHAT_CLK = "zcm_message_remind_wechat_clk";

    //公司信息首页
    public static final String ZCM_MINE_COMPANYINFO_POSITION_PAGE_CREATE = "mine_companyinfo_position_page_create";

    public static final String ZCM_MGR_POSITION_SUEPRCARD_SHOW = "zcm_mgr_position_sueprcard_show";
    public static final String ZCM_MGR_POSITION_SUEPRCARD_CLICK = "zcm_mgr_position_sueprcard_click";

    //我的 - 暴击币
    public static final String ZCM_MY_CAT_COIN_PAGE_CREATE = "zcm_my_cat_coin_page_create";


    //位置权限提示相关打点
    public static final String ZCM_LOCATION_PERMISSION_TIP_SHOW = "zcm_location_permission_tip_show";
    public static final String ZCM_LOCATION_PERMISSION_TIP_CLICK = "zcm_location_permission_tip_click";


    //登录--新埋点修改---end


    //埋点清理 start
    public static final String ZCM_MSG_INTENTION_CLICK = "zcm_msg_intention_click";
    public static final String ZCM_MSG_INTENTION_TALENT_FILTER_CLICK = "zcm_msg_intention_talent_filter_click";
    public static final String ZCM_MSG_INTENTION_TALENT_LIST_ITEM_SHOW = "zcm_msg_intention_talent_list_item_show";
    public static final String ZCM_MSG_INTENTION_TALENT_LIST_ITEM_CLICK = "zcm_msg_intention_talent_list_item_click";
    public static final String ZCM_MSG_INTENTION_TALENT_LIST_DOWNLOAD_CLICK = "zcm_msg_intention_talent_list_download_click";
    public static final String ZCM_MSG_INTENTION_TALENT_TAB_CLICK = "zcm_msg_intention_talent_tab_click";
    public static final String ZCM_MSG_INTENTION_INTEREST_SHOW = "zcm_msg_intention_interest_show";
    public static final String ZCM_MSG_INTENTION_INTEREST_RECOMMEND_LIST_CLICK = "zcm_msg_intention_interest_recommend_list_click";
    public static final String ZCM_MSG_INTENTION_INTEREST_TOPBANNER_SHOW = "zcm_msg_intention_interest_topbanner_show";
    public static final String ZCM_MSG_INTENTION_INTEREST_TOPBANNER_CLICK = "zcm_msg_intention_interest_topbanner_click";
    public static final String ZCM_MSG_INTENTION_INTEREST_TOPBANNER_CLOSE_CLICK = "zcm_msg_intention_interest_topbanner_close_click";
    public static final String ZCM_MSG_INTENTION_INTEREST_TAB_CLICK = "zcm_msg_intention_interest_tab_click";
    //埋点清理 end


    public static final String ZCM_MY_TAB_PAGE_MODULE_SHOW = "zcm_my_tab_page_module_show";


    /**
     * This page-create value has no zcm_ prefix, like the other page_create values whose strings
     * start with a page area.
     */
    public static final String ZCM_NEARBY_COMMUNICATE_POSITIONLIST_PAGE_CREATE = "nearby_communicate_positionlist_page_create";

    //设置微信号 start
    public static final String ZCM_MODIFY_WX_ALERT_SHOW = "zcm_modify_wx_alert_show";
    public static final String ZCM_MODIFY_WX_ALERT_CANCEL_CLICK = "zcm_modify_wx_alert_cancel_click";
    public static final String ZCM_MODIFY_WX_ALERT_DEFINE_CLICK = "zcm_modify_wx_alert_define_click";
    //设置微信号 end

    //社区聊天打点 start
    public static final String ZCM_MSG_CHAT_CLICK = "zcm_msg_chat_click";
    public static final String ZCM_MSG_CHAT_SHOW = "zcm_msg_chat_show";
    public static final String ZCM_MSG_CHAT_ITEM_SHOW = "zcm_msg_chat_item_show";
    //社区聊天打点 end

    //发帖超人 start
    public static final String ZCM_NEARBY_SUPER_CHAT_JOB_PAGE = "zcm_nearby_super_chat_job_page";
    public static final String ZCM_NEARBY_SUPER_CHAT_TIP_DIALOG_SHOW = "zcm_nearby_super_chat_tip_dialog_show";
    public static final String ZCM_NEARBY_SUPER_CHAT_TIP_DIALOG_CONFIRM = "zcm_nearby_super_chat_tip_dialog_confirm";
    public static final String ZCM_NEARBY_SUPER_CHAT_JOB_CLICK = "zcm_nearby_super_chat_job_click";
    //发帖超人 end

    // 我要招聘 start

    public static final String ZCM_MSG_LIST_TOP_CARD_SHOW = "zcm_msg_list_top_card_show";
    public static final String ZCM_MSG_LIST_TOP_CARD_CLICK = "zcm_msg_list_top_card_click";
    public static final String ZCM_MSG_LIST_TOP_CARD_CLOSE_CLICK = "zcm_msg_list_top_card_close_click";
    public static final String ZCM_MSG_LIST_SELECT_BTN_CLICK = "zcm_msg_list_select_btn_click";
    public static final String ZCM_MSG_LIST_FAST_POSITIONING_SHOW = "zcm_msg_list_fast_positioning_show";
    public static final String ZCM_MSG_LIST_FAST_POSITIONING_CLICK = "zcm_msg_list_fast_positioning_click";
    public static final String ZCM_MSG_LIST_ALL_JOB_BTN_CLICK = "zcm_msg_list_all_job_btn_click";
    public static final String ZCM_MSG_SELECT_RESULT_PAGE_SHOW = "zcm_msg_select_result_page_show";
    public static final String ZCM_MSG_RECOMMEND_ONLINE_BTN_CLICK = "zcm_msg_recommend_online_btn_click";
    public static final String ZCM_MSG_SELECT_RESULT_PAGE_SELECT_BTN_CLICK = "zcm_msg_select_result_page_select_btn_click";
    public static final String ZCM_MSG_SELECT_RESULT_PAGE_NO_DATA_SHOW = "zcm_msg_select_result_page_no_data_show";
    public static final String ZCM_MSG_SELECT_RESULT_PAGE_JOB_BTN_CLICK = "zcm_msg_select_result_page_job_btn_click";
    public static final String ZCM_MSG_LIST_SELECT_WINDOW_RESET_CLICK = "zcm_msg_list_select_window_reset_click";
    public static final String ZCM_MSG_LIST_SELECT_WINDOW_SURE_CLICK = "zcm_msg_list_select_window_sure_click";
    public static final String ZCM_MSG_LIST_ALL_JOB_WINDOW_BTN_CLICK = "zcm_msg_list_all_job_window_btn_click";
    // 我要招聘 end

    public static final String ZCM_MSG_ASSITANT_CLICK = "zcm_msg_assitant_click";
    /**
     * The name is shortened to INTENT, but the value spells out intention, matching the other
     * intention keys below.
     */
    public static final String ZCM_MSG_INTENT_EXPOSURE = "zcm_msg_intention_exposure";

    public static final String ZCM_MSG_INTENTION_POST_SHOW = "zcm_msg_intention_post_show";
    public static final String ZCM_MSG_INTENTION_RECOMMEND_SHOW = "zcm_msg_intention_recommend_show";
    public static final String ZCM_MSG_INTENTION_RESUME_TOPBANNER_SHOW = "zcm_msg_intention_resume_topbanner_show";
    public static final String ZCM_MSG_INTENTION_RESUME_TOPBANNER_CLOSE_CLICK = "zcm_msg_intention_resume_topbanner_close_click";
    public static final String ZCM_MSG_INTENTION_RESUME_TOPBANNER_CLICK = "zcm_msg_intention_resume_topbanner_click";
    public static final String ZCM_MSG_INTENTION_RESUME_TAB_CLICK = "zcm_msg_intention_resume_tab_click";


    /**
     * The constant name says MSG_INTENT_RETRANCE, but the value is an im_list resume key. Look the
     * value up by its string, not by the name.
     */
    public static final String ZCM_MSG_INTENT_RETRANCE_ITEM_SHOW="zcm_im_list_resume_show";
    public static final String ZCM_MSG_INTENT_RETRANCE_ITEM_CLK="zcm_im_list_resume_click";

    public static final String ZCM_MBAL_HDRK_SHOW = "zcm_mbal_hdrk_show";
    public static final String ZCM_MBAL_HDRK_CLICK = "zcm_mbal_hdrk_click";


    /**
     * The zcm_msg segment appears twice in both the name and the value. The doubled form is the
     * actual key, so dropping one copy gives a different string.
     */
    public static final String ZCM_MSG_ZCM_MSG_CHAT_TASK_ITEM_SHOW = "zcm_msg_zcm_msg_chat_task_item_show";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_BOTTOMAD_SHOW="zcm_msg_zcm_msg_chat_bottomad_show";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_BOTTOMAD_CLICK="zcm_msg_zcm_msg_chat_bottomad_click";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_BOTTOMAD_CLOSE_CLICK="zcm_msg_zcm_msg_chat_bottomad_close_click";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_TOPBANNER_SHOW="zcm_msg_zcm_msg_chat_topbanner_show";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_TOPBANNER_CLOSE_CLICK="zcm_msg_zcm_msg_chat_topbanner_close_click";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_TOPBANNER_CLICK="zcm_msg_zcm_msg_chat_topbanner_click";


    /**
     * Unlike most page-create values in this class, this one keeps the zcm_ prefix.
     */
    public static final String ZCM_MAKE_POST_PAGE_CREATE = "zcm_make_post_page_create";
    public static final String ZCM_MAKE_POST_PREVIEW_BTN_CLK = "zcm_make_post_preview_btn_clk";
    public static final String ZCM_MAKE_POST_AWARD_BTN_CLK = "zcm_make_post_award_btn_clk";


    public static final String ZCM_MSG_ZCM_MSG_CHAT_BOSS_ITEM_SHOW = "zcm_msg_zcm_msg_chat_boss_item_show";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_LIVE_ITEM_SHOW = "zcm_msg_zcm_msg_chat_live_item_show";
    public static final String ZCM_MSG_ZCM_MSG_CHAT_ASSISTANT_ITEM_SHOW = "zcm_msg_zcm_msg_chat_assistant_item_show";

    //管理-投递列表
    public static final String ZCM_MANAGE_APPLY_CHAT_CLK = "zcm_gl_toudi_list_chat_click";
    public static final String ZCM_MANAGE_APPLY_FEEDBACK_CLK = "zcm_gl_toudi_list_feedback_click";
    public static final String ZCM_MANAGE_APPLY_FEEDBACK_DONE = "zcm_gl_toudi_list_feedback_done";
    public static final String ZCM_MANAGE_APPLY_UNFIT_CLK = "zcm_gl_toudi_list_unfit_click";
    public static final String ZCM_MANAGE_APPLY_UNFIT_SHOW = "zcm_gl_toudi_list_unfit_show";

    //管理-下载列表
    public static final String ZCM_MANAGE_DOWN_CHAT_CLK = "zcm_gl_download_list_chat_click";
    public static final String ZCM_MANAGE_DOWN_FEEDBACK_CLK = "zcm_gl_download_list_feedback_click";
    public static final String ZCM_MANAGE_DOWN_FEEDBACK_DONE = "zcm_gl_download_list_feedback_done";
    public static final String ZCM_MANAGE_DOWN_UNFIT_CLK = "zcm_gl_download_list_unfit_click";
    public static final String ZCM_MANAGE_DOWN_UNFIT_SHOW = "zcm_gl_download_list_unfit_show";

    //管理-餐饮
    public static final String ZCM_MANAGE_CATERING_ALERT_CONFIRM_CLK = "zcm_gj_canyin_setting_type_alert_submit_btn_click";
    public static final String ZCM_MANAGE_CATERING_ALERT_ITEM_CLK = "zcm_gj_canyin_setting_type_alert_item_btn_click";
    /**
     * SKIP in the constant name corresponds to jump in the value.
     */
    public static final String ZCM_MANAGE_CATERING_ALERT_SKIP_CLK = "zcm_gj_canyin_setting_type_alert_jump_btn_click";
    public static final String ZCM_MANAGE_CATERING_CARD_BTN_CLICK = "zcm_manage_gj_canyin_card_btn_click";
    public static final String ZCM_MANAGE_CATERING_CARD_CLICK = "zcm_manage_gj_canyin_card_click";
    public static final String ZCM_MANAGE_CATERING_CARD_SHOW = "zcm_manage_gj_canyin_card_show";
    public static final String ZCM_MANAGE_CATERING_ENTRANCE_CLICK = "zcm_manage_gj_canyin_entrance_click";
    public static final String ZCM_MANAGE_CATERING_ENTRANCE_SHOW = "zcm_manage_gj_canyin_entrance_show";
    public static final String ZCM_MANAGE_CATERING_PAGE_SHOW = "zcm_manage_gj_canyin_page_show";


}
