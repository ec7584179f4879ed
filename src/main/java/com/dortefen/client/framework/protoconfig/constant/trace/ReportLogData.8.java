package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * Holds event keys for tracking reports. Each value here is a compile-time constant, so Java
 * copies it into every class that uses it. Changing a value takes effect in a caller only once
 * that caller is recompiled. Each string appears once in this class; keep them distinct so two
 * constants never report as one event.
 */
public class ReportLogData {
    public final static String NEW_PUBLISH_SUCCESS_SHOW = "new_publish_success_show";
    public final static String NEW_PUBLISH_SUCCESS_SHARETOWEIXIN = "new_publish_success_sharetoweixin";
    public final static String NEW_PUBLISH_SUCCESS_ACCOMPLISH = "new_publish_success_accomplish";
    public final static String PUB_SUCCESS_SALARY_TIP_SHOW = "pub_success_salary_tip_show";
    public final static String PUB_SUCCESS_SALARY_TIP_CLOSE_CLICK = "pub_success_salary_tip_close_click";

    /**
     * The refresh keys report pull, new data, no more data and the resume-tips display as four
     * separate events.
     */
    public final static String REFRESH_SHOW_LEAST_RESUME_TIPS = "refresh_show_least_resume_tips";
    public final static String REFRESH_PULL_FROM_START = "refresh_pull_from_start";
    public final static String REFRESH_GET_NEW_DATA = "refresh_get_new_data";
    public final static String REFRESH_NO_MORE_DATA = "refresh_no_more_data";

    /**
     * The QQ, WB and WX click values contain "process" while the constant names do not. The phone
     * keys below have no "process" at all, so match on the value.
     */
    public final static String LOGIN_QQ_CLICK = "login_process_qq_click";
    public final static String LOGIN_WB_CLICK = "login_process_wb_click";
    public final static String LOGIN_WX_CLICK = "login_process_wx_click";
    public final static String LOGIN_PHONE_CLICK = "login_phone_click";
    public final static String LOGIN_PHONE_GET_CODE_CLICK = "login_phone_getcode_click";
    public final static String LOGIN_PHONE_ACCOUNT_BTN_CLICK = "login_phone_account_btn_click";
    /**
     * Success keys are separate per login channel. Add a new key for a new channel instead of
     * reusing one of these.
     */
    public final static String LOGIN_QQ_SUCCESS = "login_qq_success";
    public final static String LOGIN_WX_SUCCESS = "login_wx_success";
    public final static String LOGIN_WB_SUCCESS = "login_wb_success";
    public final static String LOGIN_PHONE_SUCCESS = "login_phone_success";
    public final static String LOGIN_REGISTER_SUCCESS = "login_register_success";
    public final static String LOGIN_SD_SUCCESS = "login_sd_success";
    public final static String LOGIN_58_SUCCESS = "login_58_success";
    public final static String LOGIN_PASSWORD_UPDATE_CLICK = "login_password_update_click";
    public final static String LOGIN_PASSWORD_UPDATE_SUCCESS = "login_password_update_success";
    public final static String LOGIN_REGISTER_CLICK = "login_register_click";
    public final static String START_LOGIN_GUIDE = "start_login_guide";


    public final static String ZCM_ABI_INFO = "zcm_abi_info";
    /**
     * Only a prefix, not a full key: "zcm_" + "app_launch" gives the same text as ZCM_APP_LAUNCH.
     * Changing it does not change the constants below, which spell the prefix out in full.
     */
    public final static String ZCM = "zcm_";
    /**
     * The show, confirm and cancel keys belong to one dialog and share the same prefix.
     */
    public static final String START_JOB_CONSUME_RESOURCE_DIALOG_SHOW = "start_job_consume_resource_dialog_show";
    public static final String START_JOB_CONSUME_RESOURCE_DIALOG_confirm = "start_job_consume_resource_dialog_confirm";
    public static final String START_JOB_CONSUME_RESOURCE_DIALOG_CANCEL = "start_job_consume_resource_dialog_cancel";
    //从非注册登录页面，没有注册登录，直接开机
    public static final String RUNNING_BUT_NOT_REGISTER_OR_LOGIN = "running_but_not_register_or_login";

    //拍照开始拍照点击,不支持拍照的
    public static final String NOT_SUPPORT_ACTION_IMAGE_CAPTURE = "not_support_action_image_capture";

    /**
     * The launch, external-launch and login-page keys are full values that begin with the same
     * text as ZCM.
     */
    public static final String ZCM_APP_LAUNCH = "zcm_app_launch";
    public static final String ZCM_APP_EXTERNAL_LAUNCH = "zcm_app_external_launch";
    public static final String ZCM_APP_LOGIN_PAGE = "zcm_app_login_page";

    public static final String MY_TAB_USER_ICON_GUIDE_MAST_SHOW = "my_tab_user_icon_guide_mast_show";
    public static final String MY_TAB_USER_ICON_GUIDE_MAST_CLICK = "my_tab_user_icon_guide_mast_click";
    /**
     * Despite the ZCM_ name, the value starts with "bjob_", not the "zcm_" prefix. The string is
     * what gets reported, so search logs by it.
     */
    public static final String ZCM_BJOB_JLMY_JIANLLBY_SHOW = "bjob_jlmy_jianllby_show";
    //AI主动沟通-列表刷新弹窗show
    public static final String ZCM_AI_REFRESH_LIST_SHOW = "zcm_ai_refresh_list_show";
    public static final String ZCM_AI_REFRESH_LIST_REFRESH_BUTTON_CLICK = "zcm_ai_refresh_list_refresh_button_click";
    public static final String ZCM_AI_REFRESH_POP_SHOW = "zcm_ai_refresh_pop_show";
    public static final String ZCM_AI_REFRESH_POP_BUTTON_CLICK = "zcm_ai_refresh_pop_button_click";

    /**
     * 职位发布成功
     **/
    public static final String NEW_BX_VIEW = "new_bx_view";
    public static final String NEW_BX_CLICK = "new_bx_click";
    public static final String OLD_BX_VIEW = "old_bx_view";
    public static final String OLD_BX_CLICK = "old_bx_click";

    /**
     * 通知管理
     **/
    public final static String TIP_SYSTEM_MSG_SHOW = "tip_system_msg_show";
    public final static String TIP_SYSTEM_MSG_TOUCHED = "tip_system_msg_touched";

    /**
     * 招聘管理-黄页产品引导
     **/
    public final static String SEARCHRESULT_GUIDEPRODUCT_SHOW = "SearchResult_GuideProduct_show";
    /**
     * This value and the show key above are mixed case. Keep the capitals exactly as written,
     * since a change in case gives a different string.
     */
    public final static String SEARCHRESULT_GUIDEPRODUCT_CLICK = "SearchResult_GuideProduct_click";
    public final static String VIDEO_INTERVIEW_UP_LIMIT_SHOW = "video_interview_up_limit_show";

    /**
     * 优惠券相关
     **/
    public final static String YHQ_WINDS_VIEW = "job_b_coupon_winds_view";
    public final static String YHQ_WINDS_CLICK = "job_b_coupon_winds_click";
    /**
     * 发布条数限制
     **/
    //5发布弹窗展现
    public final static String PUB_LIMIT_5_ALERT_SHOW = "pub_limit_5_alert_show";
    //5发布弹窗按钮点击
    public final static String PUB_LIMIT_5_AUTHBTN_CLICK = "pub_limit_5_authbtn_click";
    //8发布弹窗展现
    public final static String PUB_LIMIT_8_ALERT_SHOW = "pub_limit_8_alert_show";
    //8发布弹窗按钮点击
    public final static String PUB_LIMIT_8_AUTHBTN_CLICK = "pub_limit_8_authbtn_click";
    //10发布弹窗展现
    public final static String PUB_LIMIT_10_ALERT_SHOW = "pub_limit_10_alert_show";
    //10发布弹窗按钮点击
    public final static String PUB_LIMIT_10_AUTHBTN_CLICK = "pub_limit_10_authbtn_click";

    /**
     * The tab click and the publish-success guide are separate keys, so both entry points can be
     * counted apart.
     */
    public final static String TAB_AUTHENTICATION_GUIDE_CLICK = "tab_authentication_guide_click";
    public final static String PUBLISH_SUCCESS_AUTHENTICATION_GUIDE_SHOW = "publish_success_authentication_guide_show";
    public final static String PUBLISH_SUCCESS_AUTHENTICATION_GUIDE_CLICK = "publish_success_authentication_guide_click";

    //无效IM数据统计日志
    public final static String JOB_WRONG_IM_ENTERANCE = "job_wrong_im_enterance";

    /**
     * 职位管理 停招 在招 基本保持一致， 只是替换埋点的上下文
     */
    //在招
    public final static String WUBA_GANJI_XIAJIA_DIALOG_SHOW = "b_position_management_list_wubaganjixiajiatanchuang_show";
    /**
     * The confirm and cancel keys share the long prefix of the show key above; only the suffix
     * tells the three apart.
     */
    public final static String WUBA_GANJI_XIAJIA_CONFIRM_CLICK = "b_position_management_list_wubaganjixiajiatanchuang_confirm_click";
    public final static String WUBA_GANJI_XIAJIA_CANCEL_CLICK = "b_position_management_list_wubaganjixiajiatanchuang_cancel_click";
    //停招
    public final static String XIN_SAN_LEI_XIA_JIA_DIALOG_SHOW = "b_position_management_list_xinsanleixiajiatanchuang_show";
    /**
     * The paused-hiring set has the same three suffixes as the active set, so both lists report
     * the same steps under different prefixes.
     */
    public final static String XIN_SAN_LEI_XIA_JIA_DIALOG_CONFIRM_CLICK = "b_position_management_list_xinsanleixiajiatanchuang_confirm_click";
    public final static String XIN_SAN_LEI_XIA_JIA_DIALOG_CANCEL_CLICK = "b_position_management_list_xinsanleixiajiatanchuang_cancel_click";

    //我的分享返现
    public final static String W_FX_FANH_CLICK = "bjob_w_fx_fanh_click";

    public final static String XXLJFRWRKZX = "xxljfrwrkzx";
    public final static String XXLJFRWRKDJ = "xxljfrwrkdj";

    public final static String ZCM_ANNOUNCEMENT_POP_SHOW = "zcm_announcement_pop_show";
    public final static String ZCM_ANNOUNCEMENT_POP_CLK = "zcm_announcement_pop_clk";

    //AI提问卡片浮窗show
    public final static String ZCM_AIASK_CARD_SHOW = "AI-QArecorder_show";
    //AI提问卡片浮窗 click
    public final static String ZCM_AIASK_CARD_CLICK = "AI-QArecorder_click";

    public final static String XXL_WUZWFC_SHOW = "bjob_xxl_wuzwfc_show";

    public final static String NEW_TAGQUERY_VIEW = "new_tagquery_view";
    public final static String NEW_TAGQUERY_CLICK = "new_tagquery_click";
    public static final String ZCM_BJOB_FJQZZ_SJLLB_BOTTOM_CLOSE_CLICK = "bjob_fjqzz_sjllb_bottom_close_click";

    /**
     * Self-audit values put "self" before "audit", the reverse of the constant names, and so they
     * never collide with the ZCM_AUDIT_ keys further down.
     */
    public final static String ZCM_AUDIT_SELF_PROMISE_WINDOW_SHOW = "zcm_self_audit_promise_window_show";
    public final static String ZCM_AUDIT_SELF_PROMISE_BUTTON_CLICK = "zcm_self_audit_promise_button_click";
    /**
     * The value adds "apply" to the page key, which the constant name leaves out.
     */
    public final static String ZCM_AUDIT_SELF_PAGE_SHOW = "zcm_self_audit_apply_page_show";
    public final static String ZCM_AUDIT_SELF_WORD_COPY_CLICK = "zcm_self_audit_copy_word_click";
    public final static String ZCM_AUDIT_SELF_SAVE_BUTTON_CLICK = "zcm_self_audit_save_click";
    public final static String ZCM_AUDIT_SELF_BACK_BUTTON_CLICK = "zcm_self_audit_back_click";
    public final static String ZCM_AUDIT_SELF_SUBMIT_BUTTON_CLICK = "zcm_self_audit_submit_click";
    public final static String ZCM_AUDIT_SELF_SUBMIT_DIALOG_SHOW = "zcm_self_audit_submit_dialog_show";
    public final static String ZCM_AUDIT_SELF_SUBMIT_DIALOG_OK_CLICK = "zcm_self_audit_submit_okbtn_click";
    public final static String ZCM_AUDIT_SELF_SUBMIT_DIALOG_CANCLE_CLICK = "zcm_self_audit_submit_cancelbtn_click";


    /**
     * The constant says BS, but the value spells out "business_select".
     */
    public final static String ZCM_BS_SELECT_POP_WINDOW_ITEM_SHOW = "zcm_business_select_pop_window_item_show";
    public final static String ZCM_BS_SELECT_POP_WINDOW_ITEM_CLICK = "zcm_business_select_pop_window_item_click";


    public final static String ZCM_AFRESH_SEND_MESSAGE = "zcm_afresh_send_message";

    public final static String ZCM_ATTENTION_WX_ALERT_SHOW = "zcm_attention_wx_alert_show";
    public final static String ZCM_ATTENTION_WX_ALERT_RIGHT_CLICK = "zcm_attention_wx_alert_right_click";
    public final static String ZCM_ATTENTION_WX_ALERT_LEFT_CLICK = "zcm_attention_wx_alert_left_click";

    public final static String SHARE_COIN_NOTICE_SHOW = "zcm_share_coin_notice_show";

    /**
     * The business-group values use camel-case parts such as "jobList" and "noData"; lower-casing
     * them changes the key.
     */
    public final static String ZCM_BUSINESS_GROUP_JOBLIST_NODATA_SHOW = "zcm_business_group_jobList_noData_show";
    public final static String ZCM_BUSINESS_GROUP_JOBLIST_NODATA_CLICK = "zcm_business_group_jobList_noData_click";

    public final static String ZCM_BUSINESS_GROUP_JOBLIST_BUYBTN_SHOW = "zcm_business_group_jobList_buyBtn_show";
    public final static String ZCM_BUSINESS_GROUP_JOBLIST_BUYBTN_CLICK = "zcm_business_group_jobList_buyBtn_click";

    public final static String ZCM_BUSINESS_GROUP_BACK_CLICK = "zcm_business_group_back_click";

    /**
     * The value does not follow the constant name; search by "zcm_dibufuchuang_close".
     */
    public static final String ZCM_BUSINESS_FLOAT_CLOSE = "zcm_dibufuchuang_close";

    public final static String ZCM_BC_CHANGE_SHOW = "zcm_bc_change_show";
    public final static String ZCM_BC_CHANGE_B_CLICK = "zcm_bc_change_b_click";
    public final static String ZCM_BC_CHANGE_C_CLICK = "zcm_bc_change_c_click";

    //职位审核
    public final static String ZCM_AUDIT_ADDRESS_CLICK = "zcm_audit_address_click";

    public final static String ZCM_AUDIT_CANCEL_APPLY_SHOW = "zcm_audit_cancel_apply_show";
    public final static String ZCM_AUDIT_CANCEL_APPLY_CLICK = "zcm_audit_cancel_apply_click";

    public final static String ZCM_AUDIT_APPLY_ENTER_CLICK = "zcm_audit_apply_enter_click";
    public final static String ZCM_AUDIT_APPLY_ENTER_SHOW = "zcm_audit_apply_enter_show";

    public final static String ZCM_AUDIT_AGAIN_APPLY_SHOW = "zcm_audit_again_apply_show";
    public final static String ZCM_AUDIT_AGAIN_APPLY_CLICK = "zcm_audit_again_apply_click";

    public final static String ZCM_AUDIT_AUTH_ITEM_CLICK = "zcm_audit_auth_item_click";
    public final static String ZCM_AUDIT_BROWSE_CONFIRM_CLICK = "zcm_audit_browse_confirm_click";

    public final static String ZCM_AUDIT_VERIFICATION_CODE_SEND_CLICK = "zcm_audit_verification_code_send_click";

    public final static String ZCM_AUDIT_AGREE_CLICK = "zcm_audit_agree_click";
    /**
     * These audit keys have no "self" part and stand apart from the self-audit set above. Keep the
     * two sets separate when adding keys.
     */
    public final static String ZCM_AUDIT_PROMISE_WINDOW_SHOW = "zcm_audit_promise_window_show";
    public final static String ZCM_AUDIT_PROMISE_BUTTON_CLICK = "zcm_audit_promise_button_click";

    public final static String ZCM_AUDIT_APPLY_PAGE_SHOW = "zcm_audit_apply_page_show";

    public final static String ZCM_AUDIT_CANCEL_DIALOG_SHOW = "zcm_audit_cancel_dialog_show";
    public final static String ZCM_AUDIT_CANCEL_OKBTN_CLICK = "zcm_audit_cancel_okbtn_click";
    public final static String ZCM_AUDIT_CANCEL_CANCELBTN_CLICK = "zcm_audit_cancel_cancelbtn_click";

    public final static String ZCM_AUDIT_SUBMIT_BUTTON_CLICK = "zcm_audit_submit_button_click";
    public final static String ZCM_AUDIT_SUBMIT_DIALOG_SHOW = "zcm_audit_submit_dialog_show";
    public final static String ZCM_AUDIT_SUBMIT_OKBTN_CLICK = "zcm_audit_submit_okbtn_click";
    public final static String ZCM_AUDIT_SUBMIT_CANCELBTN_CLICK = "zcm_audit_submit_cancelbtn_click";


    /**
     * All job-edit keys share the "zcmxk_zhiweibianji_" prefix; each click value differs only in
     * the part before "_click".
     */
    public final static String ZCMXK_ZHIWEIBIANJI_SHOW = "zcmxk_zhiweibianji_show";
    public final static String ZCMXK_ZHIWEIBIANJI_DJZWLBSRL_CLICK = "zcmxk_zhiweibianji_djzwlbsrl_click";

    public final static String ZCMXK_ZHIWEIBIANJI_DJFLDYSRL_CLICK = "zcmxk_zhiweibianji_djfldysrl_click";
    public final static String ZCMXK_ZHIWEIBIANJI_DJGZDDSRL_CLICK = "zcmxk_zhiweibianji_djgzddsrl_click";

    public final static String ZCMXK_ZHIWEIBIANJI_DJYXSRL_CLICK = "zcmxk_zhiweibianji_djyxsrl_click";
    public final static String ZCMXK_ZHIWEIBIANJI_DJGZNXSRL_CLICK = "zcmxk_zhiweibianji_djgznxsrl_click";
    public final static String ZCMXK_ZHIWEIBIANJI_DJXLYQSRL_CLICK = "zcmxk_zhiweibianji_djxlyqsrl_click";
    public final static String ZCMXK_ZHIWEIBIANJI_DJWYZPSRL_CLICK = "zcmxk_zhiweibianji_djwyzpsrl_click";
    public final static String ZCMXK_ZHIWEIBIANJI_DJZWMSSRL_CLICK = "zcmxk_zhiweibianji_djzwmssrl_click";

    /**
     * These three use other "zcmxk_" prefixes than the job-edit keys above, so filtering on that
     * prefix alone misses them.
     */
    public final static String ZCMXK_GONGZUODIZHI_DJXXDZSRL_CLICK = "zcmxk_gongzuodizhi_djxxdzsrl_click";
    public final static String ZCMXK_QIYEXINXI_DJGSMCSRL_CLICK = "zcmxk_qiyexinxi_djgsmcsrl_click";
    public final static String ZCMXK_KUAISUFABU_DJZWMCSRL_CLICK = "zcmxk_kuaisufabu_djzwmcsrl_click";

    public final static String ZCMXK_QIYEXINXI_AREA_CHANGECITY = "zcmxk_qiyexinxi_area_changecity";

    /**
     * The area picker has separate show, city, region, area and close keys.
     */
    public final static String ZCMXK_QIYEXINXI_AREA_SHOW = "zcmxk_qiyexinxi_area_show";
    public final static String ZCMXK_QIYEXINXI_AREA_AREACLK = "zcmxk_qiyexinxi_area_areaclk";
    public final static String ZCMXK_QIYEXINXI_AREA_CITY_CLK = "zcmxk_qiyexinxi_area_city_clk";

    public final static String ZCMXK_QIYEXINXI_AREA_REGION_CLK = "zcmxk_qiyexinxi_area_region_clk";
    public final static String ZCMXK_QIYEXINXI_AREA_CLOSE = "zcmxk_qiyexinxi_area_close";


    public final static String ZCMXK_QIYEXINXI_NEEDHELP_CLK = "zcmxk_qiyexinxi_needhelp_clk";
    public final static String ZCMXK_QIYEXINXI_CONSULT_CLK = "zcmxk_qiyexinxi_consult_clk";
    public final static String ZCMXK_QIYEXINXI_QUIT_CLK = "zcmxk_qiyexinxi_quit_clk";

    /**
     * Despite the KEY_ name, the value starts with "bjob_" and has no "key" part.
     */
    public static final String KEY_BJOB_SHARE_JOB_MSG_SUCCESS = "bjob_share_job_msg_success";


    // 新手任务

    //列表页	展示
    public final static String NEW_USER_GUIDE_VIEW = "zp_b_job_list_newguidance_view";
    //跳转页面点击
    public final static String NEW_USER_GUIDE_JUMP_PAGE_CLICK = "zp_b_job_list_newguidance_jump_click";

    //历史消息列表页头像、昵称点击
    public final static String MESSAGE_CLICK_FOOTPRINT = "bjob_message_click_footprint";

    public static final String JOB_RESUME_TALENT_RADAR_TEXT_CLICK = "job_resume_talent_radar_text_click";
    public static final String JOB_RESUME_TALENT_RADAR_TEXT_CLOSE = "job_resume_talent_radar_text_close";
    public static final String JOB_RESUME_TALENT_RADAR_TEXT_SHOW = "job_resume_talent_radar_text_show";

    /**
     * The value has no digit, unlike the constant name.
     */
    public static final String JOB_SCORETASK_GOODS_CARD1_CLICKED = "job_scoretask_goods_card_clicked";
    public static final String JOB_SCORETASK_OPERATION_LABEL_CLICKED = "job_scoretask_operation_label_clicked";
    public static final String JOB_SCORETASK_TODAY_SCORE_CLICKED = "job_scoretask_today_score_clicked";
    public static final String JOB_SCORETASK_TOTAL_SCORE_CLICKED = "job_scoretask_total_score_clicked";

    public static final String JOB_SEARCH_GANJI_FILTER_BUTTON_CLICKED = "job_search_ganji_filter_button_clicked";

    /**
     * The values end in "in_mine", without the "tab" that the constant names carry.
     */
    public static final String NOBLE_DEGRADE_DIALOG_CLICK_IN_TAB_MINE = "noble_degrade_dialog_click_in_mine";
    public static final String NOBLE_DEGRADE_DIALOG_SHOW_IN_TAB_MINE = "noble_degrade_dialog_show_in_mine";
    /**
     * The NOBLE_STATUS keys come in pairs, one CLICK and one GUIDE per item. Add both when adding
     * a new item.
     */
    public static final String NOBLE_STATUS_58_CASH_EXPEND_CLICK = "noble_status_58_cash_expend_click";
    public static final String NOBLE_STATUS_58_CASH_EXPEND_GUIDE = "noble_status_58_cash_expend_guide";
    public static final String NOBLE_STATUS_COIN_EXPEND_CLICK = "noble_status_coin_expend_click";
    public static final String NOBLE_STATUS_COIN_EXPEND_GUIDE = "noble_status_coin_expend_guide";
    public static final String NOBLE_STATUS_DEGRADE_CLICK = "noble_status_degrade_click";
    public static final String NOBLE_STATUS_DEGRADE_GUIDE = "noble_status_degrade_guide";
    public static final String NOBLE_STATUS_EXPEND_GUIDE = "noble_status_expend_guide";
    public static final String NOBLE_STATUS_EXPENT_CLICK = "noble_status_expend_click";
    public static final String NOBLE_STATUS_FLOCK_CLICK = "noble_status_flock_click";
    public static final String NOBLE_STATUS_FLOCK_GUIDE = "noble_status_flock_guide";
    public static final String NOBLE_STATUS_PROMOTION_COIN_EXPEND_CLICK = "noble_status_promotion_coin_expend_click";
    public static final String NOBLE_STATUS_PROMOTION_COIN_EXPEND_GUIDE = "noble_status_promotion_coin_expend_guide";
    public static final String NOBLE_STATUS_REFRESH_POINT_EXPEND_CLICK = "noble_status_refresh_point_expend_click";
    public static final String NOBLE_STATUS_REFRESH_POINT_EXPEND_GUIDE = "noble_status_refresh_point_expend_guide";
    public static final String NOBLE_STATUS_RESUME_EXPEND_CLICK = "noble_status_resume_expend_click";
    public static final String NOBLE_STATUS_RESUME_EXPEND_GUIDE = "noble_status_resume_expend_guide";
    public static final String NOBLE_STATUS_UPGRADE_CLICK = "noble_status_upgrade_click";
    public static final String NOBLE_STATUS_UPGRADE_GUIDE = "noble_status_upgrade_guide";
    public static final String NOBLE_UPGRADE_DIALOG_CLICK_IN_TAB_MINE = "noble_upgrade_dialog_click_in_mine";
    public static final String NOBLE_UPGRADE_DIALOG_SHOW_IN_TAB_MINE = "noble_upgrade_dialog_show_in_mine";

    public static final String RECOMMEND_DELIVER_KEYBOARD_CLICK = "recommend_deliver_keyboard_click";

    /**
     * The invite keys cover cell click, edit, the button and the success event as separate values.
     */
    public static final String RESUMEINVITE_CELLCLICK = "resumeinvite_cellclick";
    public static final String RESUMEINVITE_EDIT = "resumeinvite_edit";
    public static final String RESUMEINVITE_INVITESUCCESS = "resumeinvite_invitesuccess";
    public static final String RESUMEINVITE_INVITE_BUTTON_CLICK = "resumeinvite_invite_button_click";

    /**
     * The show, click and close values here share one prefix, so reports can pair each display
     * with its outcome.
     */
    public static final String VISITOR_LIST_DYNAMIC_TEXT_OPERATION_CLICK = "visitor_list_dynamic_text_operation_click";
    public static final String VISITOR_LIST_DYNAMIC_TEXT_OPERATION_CLOSE_CLICK = "visitor_list_dynamic_text_operation_close_click";
    public static final String VISITOR_LIST_DYNAMIC_TEXT_OPERATION_SHOW = "visitor_list_dynamic_text_operation_show";

}
