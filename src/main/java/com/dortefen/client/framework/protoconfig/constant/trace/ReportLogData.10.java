package com.dortefen.client.framework.protoconfig.constant.trace;

// Public constants that name trace report events, mostly for interview,
// job and live-streaming screens.
public class ReportLogData {

    // interview
    /**
     * 详情页点击确定，确定踢人,删除消息
     */
    public final static String ZCM_INTERVIEW_DETAIL_HANDLE_CLICK = "zcm_interview_detail_handle_click";
    /**
     * 候选人详情页面显示
     */
    public final static String ZCM_INTERVIEW_DETAIL_RESUME_CREATE = "zcm_schedule_interview_detail_page_create";
    /**
     * 候选人详情页面返回按钮点击
     */
    public final static String ZCM_INTERVIEW_DETAIL_RESUME_BACK_CLK = "zcm_schedule_interview_detail_page_back_btn_clk";

    /**
     * 候选人详情页面点击候选人
     */
    public final static String ZCM_INTERVIEW_DETAIL_RESUME_INTERVIEW_CELL_CLK = "zcm_schedule_interview_detail_page_cell_clk";

    /**
     * These are compile-time constants, so Java copies each value into every class that uses it.
     * Changing a value means recompiling those callers too, or they keep sending the old string.
     * The value is the event name, not the constant name, so a constant can be renamed freely but
     * its value cannot. This value has no "zcm_" prefix, unlike most of the file, and must stay
     * that way.
     */
    public final static String ZCM_INTERVIEW_CONDITION_PAGE_CREATE = "condition_page_create";

    /**
     * The value has neither "zcm_" nor "interview" in it, even though the constant name has both.
     * It shares the "condition_page_" stem with the create event above.
     */
    public final static String ZCM_INTERVIEW_CONDITION_PAGE_RESET_BTN_CLK = "condition_page_reset_btn_clk";

    /**
     * 职位列表刷新按钮展示
     */
    public final static String ZCM_JOB_LIST_AI_REFRESH_BUTTON_SHOW = "zcm_job_list_ai_refresh_button_show";
    /**
     * 职位列表刷新按钮点击
     */
    public final static String ZCM_JOB_LIST_AI_REFRESH_BUTTON_CLICK = "zcm_job_list_ai_refresh_button_click";
    /**
     * 直播配置
     */
    public final static String ZCM_LIVE_CONFIG_VIEW_FILTER_CREATE = "live_filter_page_create";
    /**
     * This is separate from ZCM_LIVE_CONFIG_VIEW_PROTOCOL_CLICK further down. The two values
     * differ, so each click is counted apart even if both relate to a protocol.
     */
    public final static String ZCM_LIVE_CONFIG_PRIVACY_PROTOCOL_CLICK = "live_open_privacy_btn_clk";

    public final static String ZCM_LIVE_CONFIG_VIEW_FILTER_CLICK = "zcm_live_config_view_filter_click";

    /**
     * The filter screen mixes two naming schemes. The create and cell events use "live_filter_",
     * while ZCM_LIVE_CONFIG_VIEW_FILTER_CLICK uses "zcm_live_config_". Searching for only one stem
     * will miss the others.
     */
    public final static String ZCM_LIVE_CONFIG_VIEW_FILTER_ITEM_CLK = "live_filter_cell_clk";
    /**
     * Config and appoint each have their own dismiss event, and the values differ only in "config"
     * versus "appoint". Keep that difference when editing either one.
     */
    public final static String ZCM_LIVE_CONFIG_DIALOG_DISMISS_CLICK = "zcm_live_config_dialog_dismiss_click";
    public final static String ZCM_LIVE_CONFIG_ADD_TITLE_CLICK = "zcm_live_config_add_title_click";

    public final static String ZCM_LIVE_CONFIG_ADD_COVER_CLICK = "zcm_live_config_add_cover_click";
    /**
     * 跳转预约详情页
     */
    public final static String ZCM_LIVE_CONFIG_VIEW_APPOINT_CLICK = "zcm_live_config_view_appoint_click";
    /**
     * 开启直播
     */
    public final static String ZCM_LIVE_CONFIG_VIEW_START_CLICK = "zcm_live_config_view_start_click";

    /**
     * This view-show event is distinct from ZCM_LIVE_CONFIG_VIEW_FILTER_CREATE, which uses the
     * "live_filter_" stem.
     */
    public final static String ZCM_LIVE_CONFIG_VIEW_SHOW = "zcm_live_config_view_show";

    public final static String ZCM_LIVE_CONFIG_VIEW_BACK_CLICK = "zcm_live_config_view_back_click";
    public final static String ZCM_LIVE_CONFIG_VIEW_SWITCH_CAMERA_CLICK = "zcm_live_config_view_switch_camera_click";

    public final static String ZCM_LIVE_CONFIG_VIEW_MIRROR_CLICK = "zcm_live_config_view_mirror_click";

    public final static String ZCM_LIVE_CONFIG_POSITION_ITEM_CLICK = "zcm_live_config_position_item_click";

    public final static String ZCM_LIVE_CONFIG_CONFIRM_START_LIVE_CLICK = "zcm_live_config_confirm_start_live_click";

    public final static String ZCM_LIVE_CONFIG_VIEW_PROTOCOL_CLICK = "zcm_live_config_view_protocol_click";
    /**
     * 弹幕列表页面创建
     */
    public final static String ZCM_LIVE_CHOSEN_COMMENT_CREATE = "live_com_page_create";
    /**
     * 弹幕列表右上角按钮点击
     */
    public final static String ZCM_LIVE_CHOSEN_COMMENT_RIGHT_BTN_CLK = "live_com_right_corner_btn_clk";

    /**
     * This is a different string from ZCM_LIVE_CHOSEN_COMMENT_CREATE ("live_com_page_create"). A
     * show event and a page-create event for the same list stay distinct.
     */
    public final static String ZCM_LIVE_CHOSEN_COMMENT_SHOW = "zcm_live_chosen_comment_show";
    public final static String ZCM_LIVE_CHOSEN_COMMENT_MORE_CLICK = "zcm_live_chosen_comment_more_click";
    public final static String ZCM_LIVE_CHOSEN_COMMENT_NO_DATA = "zcm_live_chosen_comment_no_data";
    public final static String ZCM_LIVE_CHOSEN_COMMENT_ITEM_CLICK = "zcm_live_chosen_comment_item_click";
    /**
     * 主播端精选观众列表页面创建
     */
    public final static String ZCM_LIVE_CHOSEN_AUDIENCE_CREATE = "live_audi_page_create";
    /**
     * 右上角按钮点击
     */
    public final static String ZCM_LIVE_CHOSEN_AUDIENCE_RIGHT_BTN_CLK = "live_audi_right_corner_btn_clk";
    public final static String ZCM_LIVE_CHOSEN_AUDIENCE_ITEM_CLICK = "zcm_live_chosen_audience_item_click";
    public final static String ZCM_LIVE_CHOSEN_AUDIENCE_NO_DATA = "zcm_live_chosen_audience_no_data";

    /**
     * As with comments, this show event is a different string from the "live_audi_page_create"
     * create event. The item and no-data events use the "zcm_live_chosen_audience_" stem instead
     * of "live_audi_".
     */
    public final static String ZCM_LIVE_CHOSEN_AUDIENCE_SHOW = "zcm_live_chosen_audience_show";

    public final static String ZCM_LIVE_APPOINT_ADD_COVER_CLICK = "zcm_live_appoint_add_cover_click";

    public final static String ZCM_LIVE_APPOINT_ADD_TITLE_CLICK = "zcm_live_appoint_add_title_click";

    /**
     * The constant name says DIALOG, but the value says "page_create" and drops the "zcm_" prefix.
     * Go by the value when looking for this event elsewhere.
     */
    public final static String ZCM_LIVE_APPOINT_DIALOG_CREATE = "live_appoint_page_create";

    public final static String ZCM_LIVE_APPOINT_NEXT_CLICK = "zcm_live_appoint_next_click";
    /**
     * This is the appoint-side counterpart of ZCM_LIVE_CONFIG_DIALOG_DISMISS_CLICK. Its value must
     * stay distinct from that one.
     */
    public final static String ZCM_LIVE_APPOINT_DIALOG_DISMISS_CLICK = "zcm_live_appoint_dialog_dismiss_click";
    public final static String ZCM_LIVE_APPOINT_CANCEL_CLICK = "zcm_live_appoint_cancel_click";
    public final static String ZCM_LIVE_APPOINT_POSITION_CLICK = "zcm_live_appoint_position_click";
    public final static String ZCM_LIVE_APPOINT_CONFIRM_LIVE_CLICK = "zcm_live_appoint_confirm_live_click";

    public final static String ZCM_LIVE_EXPLAIN_POSITION_CARD_NEXT_CLICK = "zcm_live_explain_position_card_next_click";

    public final static String ZCM_LIVE_EXPLAIN_POSITION_CARD_CLOSE_CLICK = "zcm_live_explain_position_card_close_click";

    public final static String ZCM_LIVE_POSITION_SHELF_SHOW = "zcm_live_position_shelf_show";
    public final static String ZCM_LIVE_CONFIG_SHELF_POSITION_BTN_CLICK = "zcm_live_config_shelf_position_btn_click";
    public final static String ZCM_LIVE_POSITION_SHELF_IMAGE_UPLOAD_TIP_SHOW = "zcm_live_position_shelf_image_upload_tip_show";
    public final static String ZCM_LIVE_NETWORK_DISCONNECTION_CONFIRM_CLICK = "zcm_live_network_disconnection_confirm_click";
    /**
     * The value spells "backcarmera", and the start-click event below repeats that spelling.
     * Changing one and not the other leaves the pair with different stems.
     */
    public final static String ZCM_LIVE_PREPARE_BACKCARMERA_SHOW = "zcm_live_prepare_backcarmera_show";
    public final static String ZCM_LIVE_PREPARE_BACKCARMERA_START_CLICK = "zcm_live_prepare_backcarmera_start_click";
    public final static String ZCM_LIVE_PREPARE_BLUR_SHOW = "zcm_live_prepare_blur_show";
    public final static String ZCM_LIVE_PREPARE_BLUR_START_CLICK = "zcm_live_prepare_blur_start_click";
    /**
     * 关闭模糊视图关闭按钮
     */
    public final static String ZCM_LIVE_PREPARE_HIDE_BLUR_CLICK = "live_hide_blur_btn_clk";


    /**
     * This video click keeps the "zcm_live_msg_flow_" stem. The page-create and cell events for
     * the same screen use "live_msg_" instead.
     */
    public final static String ZCM_LIVE_MSG_FLOW_VIDEO_CLICK = "zcm_live_msg_flow_video_click";
    /**
     * 直播管理
     */
    public final static String ZCM_LIVE_MSG_FLOW_CREATE = "live_msg_page_create";
    /**
     * 主播端直播管理cell点击
     */
    public final static String ZCM_LIVE_MSG_FLOW_ITEM_CLK = "live_msg_cell_clk";
    //点击直播小助手icon
    public final static String ZCM_LIVE_MSG_ASSISTANT_CLICK = "zcm_live_msg_assistant_click";

    public final static String ZCM_LIVE_MSG_FLOW_LIVE_BUTTON_CLICK = "zcm_live_msg_flow_live_button_click";

    public final static String ZCM_LIVE_MSG_FLOW_GO_LIVE_CLICK = "zcm_live_msg_flow_go_live_click";

    public final static String ZCM_LIVE_MANUAL_ITEM_CLICK = "zcm_live_manual_item_click";

    public final static String ZCM_LIVE_MANUAL_CLICK = "zcm_live_manual_click";

    public final static String ZCM_LIVE_GUIDE_CLOSE_CLICK = "zcm_live_guide_close_click";
    /**
     * 主播端直播结束页面创建
     */
    public final static String ZCM_LIVE_END_PAGE_CREATE = "live_over_page_create";
    /**
     * 主播端直播结束页面直播间精选观众数据列表
     */
    public final static String ZCM_LIVE_END_AUDIENCE_CLICK = "zcm_live_end_audience_click";
    /**
     * 主播端直播结束页面直播间精选弹幕数据列表
     */
    public final static String ZCM_LIVE_END_COMMENT_CLICK = "zcm_live_end_comment_click";

    public final static String ZCM_LIVE_END_CLOSE_CLICK = "zcm_live_end_close_click";

    public final static String ZCM_LIVE_END_MY_LIVE_CLICK = "zcm_live_end_my_live_click";

    public final static String ZCM_LIVE_END_DEAL_RESUME_CLICK = "zcm_live_end_deal_resume_click";

    public final static String ZCM_LIVE_BACK_TOAST_SHOW = "zcm_live_back_toast_show";

    public final static String ZCM_LIVE_BACK_TOAST_CLICK_LIVE = "zcm_live_back_toast_click_live";

    /**
     * The value spells "positon", while the constant spells POSITION. Anything matching on this
     * event uses the string exactly as written, so correcting the spelling would split it into a
     * new event.
     */
    public final static String ZCM_LIVE_POSITION_DETAILS_LIVE_SHOW = "zcm_live_positon_details_live_show";

    /**
     * This uses the same "positon" spelling as the show event above it. Keep the two values in
     * step so the show and click events still pair up by their shared stem.
     */
    public final static String ZCM_LIVE_POSITION_DETAILS_LIVE_CLICK = "zcm_live_positon_details_live_click";

    public final static String ZCM_LIVE_MY_LIVE_AUDIENCE_CLICK = "zcm_live_my_live_audience_click";

    public final static String ZCM_LIVE_MY_LIVE_COURSE_CLICK = "zcm_live_my_live_course_click";

    public final static String ZCM_LIVE_MY_LIVE_COMMENT_CLICK = "zcm_live_my_live_comment_click";

    public final static String ZCM_LIVE_MY_LIVE_BACK_CLICK = "zcm_live_my_live_back_click";

    public final static String ZCM_LIVE_MY_LIVE_TO_LIVE_CLICK = "zcm_live_my_live_to_live_click";
    /**
     * 我的直播，返回按钮上候选人数量提示点击
     */
    public final static String ZCM_LIVE_MY_LIVE_RESUME_TIP_CLK = "zcm_live_my_live_resume_num_tips_click";

    public final static String ZCM_LIVE_MY_LIVE_SHOW = "zcm_live_my_live_show";

    public final static String ZCM_LIVE_MY_LIVE_COURSE_SHOW = "zcm_live_my_live_course_show";

    /**
     * 直播运营礼物展示
     */
    public final static String ZCM_LIVE_OPERATION_GIFT_SHOW = "zcm_live_operation_gift_show";

    /**
     * Interview events start again here after the live block. The "interview" marker at the top of
     * the class does not cover these.
     */
    public final static String ZCM_INTERVIEW_PHONE_CLICK = "zcm_interview_phone_click";

    public final static String ZCM_INTERVIEW_CONTACT_CLICK = "zcm_interview_contact_click";

    public final static String ZCM_INTERVIEW_DETAIL_JOIN_ROOM_CLICK = "zcm_interview_detail_join_room_click";

    public final static String ZCM_INTERVIEW_DETAIL_CANCEL_INTER_PAGE_SHOW = "zcm_interview_detail_cancel_inter_page_show";

    public final static String ZCM_INTERVIEW_DETAIL_CANCEL_INTER_CLICK = "zcm_interview_detail_cancel_inter_click";

    public final static String ZCM_INTERVIEW_DETAIL_MULTI_ADD_MEMBER_CLICK = "zcm_interview_detail_multi_add_member_click";

    public final static String ZCM_INTERVIEW_SELECT_PAGE_CLICK = "zcm_interview_select_page_click";

    public final static String ZCM_INTERVIEW_COMPLETE_LIST_SHOW = "zcm_interview_complete_list_show";

    public final static String ZCM_INTERVIEW_DETAIL_END_SHOW = "zcm_interview_detail_end_show";

    public final static String ZCM_INTERVIEW_DETAIL_RESUME_CHAT_CLICK = "zcm_interview_detail_resume_chat_click";

    public final static String ZCM_INTERVIEW_COMPLETE_LIST_MARKER_CLICK = "zcm_interview_complete_list_marker_click";

    public final static String ZCM_INTERVIEW_SELECT_CONFIRM_CLICK = "zcm_interview_select_confirm_click";

    public final static String ZCM_INTERVIEW_TIME_PAGE_SHOW = "zcm_interview_time_page_show";

    public final static String ZCM_INTERVIEW_TIME_CONFIRM_CLICK = "zcm_interview_time_confirm_click";
    /**
     * This differs from ZCM_INTERVIEW_DETAIL_RESUME_CREATE, whose value is
     * "zcm_schedule_interview_detail_page_create". The two detail events do not share a stem.
     */
    public final static String ZCM_INTERVIEW_DETAIL_SHOW = "zcm_interview_detail_show";
    public final static String ZCM_INTERVIEW_TAB_PICKER_SHOW = "zcm_interview_tab_picker_show";
    public final static String ZCM_INTERVIEW_TAB_PICKER_CONFIRM_CLICK = "zcm_interview_tab_picker_confirm_click";

    public final static String ZCM_INTERVIEW_TAB_PICKER_BTN_CLICK = "zcm_interview_tab_picker_btn_click";
    public final static String ZCM_INTERVIEW_TAB_PICKER_CONFIRM_NO_SUITABLE_CLICK = "zcm_interview_tab_picker_confirm_no_suitable_click";


    public final static String ZCM_INVITE_SUCCESS_LIST_PAGE_SELECT_ALL_CLK = "zcm_invite_success_list_page_select_all_clk";
    public final static String ZCM_INVITE_BY_JOB_VIEW_SHOW = "zcm_invite_by_job_view_show";

    public final static String ZCM_INVITE_BY_JOB_VIEW_CLICK = "zcm_invite_by_job_view_click";

    public final static String ZCM_INVITE_BY_JOB_VIEW_FIRST_SCROLL = "zcm_invite_by_job_view_first_scroll";

    /**
     * All three alert events share the stem "zcm_invite_commen_", spelled that way. The left and
     * right click events follow the same stem.
     */
    public final static String ZCM_INVITE_COMMEN_ALERT_SHOW = "zcm_invite_commen_alert_show";
    public final static String ZCM_INVITE_COMMEN_LEFT_ALERT_CLICK = "zcm_invite_commen_left_alert_click";
    public final static String ZCM_INVITE_COMMEN_RIGHT_ALERT_CLICK = "zcm_invite_commen_right_alert_click";
    /**
     * This value has an upper-case "L" in "emptyList", while the other values here are all lower
     * case. String comparison is case-sensitive, so writing it in lower case produces a different
     * event name.
     */
    public final static String ZCM_INVITE_EMPTYLIST_GUIDE_CLICK = "zcm_invite_emptyList_guide_click";
    public final static String ZCM_INVITE_GANJI_GUIDE_CLICK = "zcm_invite_ganji_guide_click";

    public final static String ZCM_JOB_ADD_PROTECT_PHONE_NUM_PAGE_CREATE = "zcm_job_add_protect_phone_num_page_create";
    public final static String ZCM_JOB_ADD_PROTECT_PHONE_NUM_CLEAR_CLK = "zcm_job_add_protect_phone_num_clear_clk";
    /**
     * The value spells "confrim", matching the constant name. The string is used as written, so it
     * should not be changed on its own.
     */
    public final static String ZCM_JOB_ADD_PROTECT_PHONE_NUM_CONFRIM_BTN_CLK = "zcm_job_add_protect_phone_num_confrim_btn_clk";
    /**
     * Unlike its neighbours, this value has no "phone_num" in it. It still belongs to the
     * "zcm_job_add_protect_" group.
     */
    public final static String ZCM_JOB_ADD_PROTECT_NAME_CLEAR_CLK = "zcm_job_add_protect_name_clear_clk";

    public final static String ZCM_JOB_PROTECT_PHONE_NUM_PAGE_CREATE = "zcm_job_protect_phone_num_page_create";

    public final static String ZCM_JOB_DETAIL_CPC_PAY_SHOW = "zcm_job_detail_cpc_pay_show";
    public final static String ZCM_JOB_DETAIL_CPC_PAY_POSITIVE_CLICK = "zcm_job_detail_cpc_pay_positive_click";

    public final static String ZCM_JOB_SHARE_CLICK = "zcm_job_share_click";

    public final static String ZCM_KPDHZHANSHI = "zcm_kpdhzhanshi";
    public final static String ZCM_KPDH_YPANDJ = "zcm_kpdh_ypandj";
    public final static String ZCM_KPDH_QXANDJ = "zcm_kpdh_qxandj";
    public final static String ZCM_JFRW_QWCANDJ = "zcm_jfrw_qwcandj";
    public final static String ZCM_JFRWZX = "zcm_jfrwzx";
    public final static String ZCM_JFSCRKDJ = "zcm_jfscrkdj";
    /**
     * The value writes "joblist" as one word, while ZCM_JOB_SHARE_CLICK uses "job_share". Share
     * clicks and share successes therefore do not share a prefix.
     */
    public final static String ZCM_JOBLIST_SHARE_SUCCESS = "zcm_joblist_share_success";
    /**
     * 上架职位 成功toast显示
     */
    public final static String ZCM_JOB_PUT_ON_SHELF_SUCCEED_BS_SHOW = "zcm_job_put_on_shelf_succeed_bs_show";

    /**
     * 上架职位 成功toast立即反馈按钮点击
     */
    public final static String ZCM_JOB_PUT_ON_SHELF_SUCCEED_BS_CLICK = "zcm_job_put_on_shelf_succeed_bs_click";

    /**
     * 上架职位 失败toast显示
     */
    public final static String ZCM_JOB_PUT_ON_SHELF_FAILURE_BS_SHOW = "zcm_job_put_on_shelf_failure_bs_show";

    /**
     * 上架职位 失败toast立即反馈按钮点击
     */
    public final static String ZCM_JOB_PUT_ON_SHELF_FAILURE_BS_CLICK = "zcm_job_put_on_shelf_failure_bs_click";

    /**
     * 有资质已上架岗位列表新增引导弹窗显示
     */
    public final static String ZCM_JOB_NEW_SHELF_DIALOG_SHOW = "zcm_job_new_shelf_dialog_show";

    /**
     * 有资质已上架岗位列表新增引导弹窗关闭按钮点击
     */
    public final static String ZCM_JOB_NEW_SHELF_DIALOG_CLOSE_CLICK = "zcm_job_new_shelf_dialog_close_click";

    /**
     * 有资质已上架岗位列表新增引导弹窗左按钮点击
     */
    public final static String ZCM_JOB_NEW_SHELF_DIALOG_LEFT_CLICK = "zcm_job_new_shelf_dialog_left_click";

    /**
     * 有资质已上架岗位列表新增引导弹窗右按钮点击
     */
    public final static String ZCM_JOB_NEW_SHELF_DIALOG_RIGHT_CLICK = "zcm_job_new_shelf_dialog_right_click";

    /**
     * 有资质已上架岗位列表新增引导弹窗底部按钮点击
     */
    public final static String ZCM_JOB_NEW_SHELF_DIALOG_BOTTOM_BUSINESS_BTN_CLICK = "zcm_job_new_shelf_dialog_bottom_business_btn_click";

    /**
     * 有资质已上架岗位列表新增引导弹窗点击确定引导
     */
    public final static String ZCM_JOB_NEW_SHELF_DIALOG_OK_CLICK = "zcm_job_detail_new_shelf_dialog_ok_click";

    /**
     * app 如果水印非默认水印并且评级有异常需要库户点击评级入口
     */
    public final static String ZCM_JOB_MANAGER_TAB_JOB_SEO_CLICK = "zcm_job_manager_tab_job_seo_click";

    /**
     * app 如果水印非默认水印并且评级有异常时的曝光
     */
    public final static String ZCM_JOB_MANAGER_TAB_JOB_SEO_SHOW = "zcm_job_manager_tab_job_seo_show";


    /**
     * 关键词联想页面-点击已存在的关键词搜索
     */
    public final static String ZCM_KEYWORD_ASSOCIATION_PAGE_EXIST_DATA_SHOW = "zcm_keyword_association_page_exist_data_show";
    /**
     * 关键词联想页面-点击不存在的关键词搜索
     */
    public final static String ZCM_KEYWORD_ASSOCIATION_PAGE_UNEXIST_DATA_SHOW = "zcm_keyword_association_page_unexist_data_show";
    /**
     * 关键词联想页面-点击联想出来的关键词搜索
     */
    public final static String ZCM_KEYWORD_ASSOCIATION_PAGE_CELL_CLK = "zcm_keyword_association_page_cell_clk";

    /**
     * 关键词联想页面-点击清空历史搜索按钮
     */
    public final static String ZCM_KEYWORD_ASSOCIATION_PAGE_CLEAN_BTN_CLK = "zcm_keyword_association_page_clean_btn_clk";

    /**
     * 个人资质-展示有资质个人版认证创建中的expense新增弹窗
     */
    public final static String ZCM_LICENSE_AUTH_ING_PUB_GUIDE_SHOW = "zcm_license_auth_ing_pub_guide_show";

    /**
     * 个人资质-有资质个人版认证创建中的Expense新增弹窗点击引导 发个人版岗位“去看看”
     */
    public final static String ZCM_LICENSE_AUTH_ING_PUB_GUIDE_BTN_CLICK = "zcm_license_auth_ing_pub_guide_btn_click";

    /**
     * 个人资质-有资质个人版认证创建中的Expense新增弹窗点击引导 发个人版岗位“下次再说”
     */
    public final static String ZCM_LICENSE_AUTH_ING_PUB_GUIDE_FINISH_BTN_CLICK = "zcm_license_auth_ing_pub_guide_finish_btn_click";

    /**
     * 个人资质-有资质个人版认证创建中的Expense新增弹窗点击引导 发个人版岗位标签引导
     */
    public final static String ZCM_LICENSE_AUTH_ING_PUB_GUIDE_JOB_TAG_CLICK = "zcm_license_auth_ing_pub_guide_job_tag_click";
    /**
     * 个人资质-展示有资质个人版认证失败弹窗
     */
    public final static String ZCM_LICENSE_AUTH_FAIL_SHOW = "zcm_license_auth_fail_show";

    /**
     * 个人资质-有资质个人版认证失败弹窗点击引导 “知道了”
     */
    public final static String ZCM_LICENSE_AUTH_FAIL_FINISH_BTN_CLICK = "zcm_license_auth_fail_finish_btn_click";

    /**
     * 个人资质-展示有资质更换岗位引导弹窗
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_CHANGE_JOB_GUIDE_SHOW = "zcm_license_auth_success_change_job_guide_show";

    /**
     * 个人资质-有资质更换岗位弹窗点击引导 “去看看”
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_CHANGE_JOB_GUIDE_BTN_CLICK = "zcm_license_auth_success_change_job_guide_btn_click";

    /**
     * 个人资质-有资质更换岗位弹窗点击引导 “下次再说”
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_CHANGE_JOB_GUIDE_FINISH_BTN_CLICK = "zcm_license_auth_success_change_job_guide_finish_btn_click";
    /**
     * 个人资质-展示有资质创建个人版岗位认证成功弹窗
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_PUB_JOB_GUIDE_SHOW = "zcm_license_auth_success_pub_job_guide_show";

    /**
     * 个人资质-有资质创建个人版岗位弹窗点击引导“去发布”
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_PUB_JOB_GUIDE_BTN_CLICK = "zcm_license_auth_success_pub_job_guide_btn_click";

    /**
     * 个人资质-有资质创建个人版岗位弹窗点击引导“下次再说”
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_PUB_JOB_GUIDE_FINISH_BTN_CLICK = "zcm_license_auth_success_pub_job_guide_finish_btn_click";

    /**
     * 个人资质-展示有资质埋点bean不足去引导弹窗
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_INVITE_GUIDE_SHOW = "zcm_license_auth_success_invite_guide_show";

    /**
     * 个人资质-有资质埋点bean不足去引导弹窗点击引导“去充值”
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_INVITE_GUIDE_BTN_CLICK = "zcm_license_auth_success_invite_guide_btn_click";

    /**
     * 个人资质-有资质埋点bean不足去引导弹窗点击引导“下次再说”
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_INVITE_GUIDE_FINISH_BTN_CLICK = "zcm_license_auth_success_invite_guide_finish_btn_click";

    /**
     * 个人资质-有资质埋点bean不足去引导弹窗标记成功引导弹窗
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_INVITE_GUIDE_SUCCESS_SHOW = "zcm_license_auth_success_invite_guide_success_show";

    /**
     * 个人资质-有资质埋点bean不足去引导弹窗直邀列表
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_PAGE_INVITE_GUIDE_LISTVIEW_CLICK = "zcm_license_auth_success_page_invite_guide_listView_click";

    /**
     * 个人资质-有资质埋点bean不足去引导弹窗点击结果
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_INVITE_GUIDE_BEAN_LIMIT_TOAST_SHOW = "zcm_license_auth_success_invite_guide_bean_limit_toast_show";

    /**
     * 个人资质-有资质埋点bean不足去引导弹窗点击未选中候选人后结果
     */
    public final static String ZCM_LICENSE_AUTH_SUCCESS_INVITE_GUIDE_NO_SELECT_TOAST_SHOW = "zcm_license_auth_success_invite_guide_no_select_toast_show";

    /**
     * 个人资质-有资质认证个人版岗位审核中引导弹窗展示
     */
    public final static String ZCM_LICENSE_AUTH_ING_WAIT_GUIDE_SHOW = "zcm_license_auth_ing_wait_guide_show";

    /**
     * 个人资质-有资质认证个人版岗位审核中引导弹窗点击 “我知道了”
     */
    public final static String ZCM_LICENSE_AUTH_ING_WAIT_GUIDE_FINISH_BTN_CLICK = "zcm_license_auth_ing_wait_guide_finish_btn_click";

}
