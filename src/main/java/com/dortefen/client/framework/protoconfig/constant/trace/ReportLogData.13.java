package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * String constants that name ZCM tracking events, such as page creation, clicks and toast shows.
 */
public class ReportLogData {
    /**
     * Every field here is a compile-time constant, so Java copies its value into each class that
     * reads it. A changed value reaches a caller only after that caller is recompiled. Every value
     * in this class is distinct and must stay so, because two constants sharing one string would
     * be reported as the same event.
     */
    public static final String ZCM_REPORT_ID = "zcm_report_id";
    /**
     * In this group the names start with ZCM_USERGUIDE_ but the values start with behavior_guide_,
     * and the middle words differ too. SHELF maps to position, INVITE to resume, SKIP to pass, and
     * RETENTION to close_alert. Search usages by the string value, not by the constant name.
     */
    public static final String ZCM_USERGUIDE_SHELF_SHOW = "behavior_guide_position_page_create";
    public static final String ZCM_USERGUIDE_SHELF_BTN_CLK = "behavior_guide_position_item_clk";
    public static final String ZCM_USERGUIDE_PUBLISH_SHOW = "behavior_guide_publish_page_create";
    public static final String ZCM_USERGUIDE_PUBLISH_CATE_CLK = "behavior_guide_publish_category_clk";
    public static final String ZCM_USERGUIDE_INVITE_SHOW = "behavior_guide_resume_page_create";
    public static final String ZCM_USERGUIDE_INVITE_BTN_CLK = "behavior_guide_resume_invite_clk";
    public static final String ZCM_USERGUIDE_INVITE_SUCCESS = "behavior_guide_resume_invite_success_tip";
    public static final String ZCM_USERGUIDE_INVITE_INSUFFICIENT = "behavior_guide_resume_insufficient_balance_tip";
    public static final String ZCM_USERGUIDE_PUBLISH_SUCCESS = "behavior_guide_publish_success_tip";
    public static final String ZCM_USERGUIDE_PUBLISH_FAIL = "behavior_guide_publish_fail_tip";
    public static final String ZCM_USERGUIDE_SKIP_CLK = "behavior_guide_pass_clk";
    public static final String ZCM_USERGUIDE_RETENTION_SHOW = "behavior_guide_close_alert_show";
    public static final String ZCM_USERGUIDE_RETENTION_EXIT_CLK = "behavior_guide_close_alert_quit_clk";
    public static final String ZCM_USERGUIDE_RETENTION_CONTINUE_CLK = "behavior_guide_close_alert_continue_clk";
    public static final String ZCM_USERGUIDE_WXCUSTOMER_SERVICE_SHOW = "behavior_guide_wxcustomer_service_show";
    public static final String ZCM_USERGUIDE_WXCUSTOMER_SERVICE_CLICK = "behavior_guide_wxcustomer_service_click";


    // 个人入驻认证
    public static final String ZCM_USERGUIDE_AUTH_SHOW = "behavior_guide_auth_page_create";
    public static final String ZCM_USERGUIDE_AUTH_FAIL_SHOW = "behavior_guide_auth_fail_page_create";
    public static final String ZCM_USERGUIDE_AUTH_SUCCESS_TIP = "behavior_guide_auth_success_tip";
    public static final String ZCM_USERGUIDE_COM_SHOW = "behavior_guide_company_page_create";
    public static final String ZCM_USERGUIDE_COM_ADDR_CLK = "behavior_guide_company_addr_clk";
    public static final String ZCM_USERGUIDE_COM_NEXT_CLK = "behavior_guide_company_next_clk";
    public static final String ZCM_USERGUIDE_AUTH_ITEM_CLK = "behavior_guide_auth_item_clk";
    public static final String ZCM_USERGUIDE_AUTH_OTHER_CLK = "behavior_guide_auth_fail_other_clk";
    public static final String ZCM_USERGUIDE_REAUTH_CLK = "behavior_guide_auth_fail_reauth_clk";
    public static final String ZCM_USERGUIDE_PUBLISH_SEARCH_ITEM_CLK = "behavior_guide_publish_search_item_clk";
    // 新版邀约引导相关
    public static final String ZCM_USERGUIDE_NEW_INVITE_SHOW = "behavior_guide_new_invite_page_show";
    public static final String ZCM_USERGUIDE_NEW_INVITE_SINGLE_CLK = "behavior_guide_new_invite_page_single_btn_click";
    public static final String ZCM_USERGUIDE_NEW_INVITE_BATCH_CLK = "behavior_guide_new_invite_page_batch_btn_click";
    public static final String ZCM_USERGUIDE_NEW_INVITE_SUCCESS = "behavior_guide_new_invite_page_invite_success";
    public static final String ZCM_USERGUIDE_NEW_INVITE_REWARD = "behavior_guide_new_invite_page_get_reward";
    public static final String ZCM_USERGUIDE_NEW_INVITE_FINISH_CLK = "behavior_guide_new_invite_finish_click";
    public static final String ZCM_USERGUIDE_NEW_INVITE_NO_RESOURCE = "behavior_guide_new_invite_page_no_resource_toast_show";
    /**
     * Unlike the rest of the user guide group, this value starts with zcm_guide_ rather than
     * behavior_guide_.
     */
    public static final String ZCM_USERGUIDE_ENTRANCE_SELECTED = "zcm_guide_entrance_selected";

    // scan
    public static final String ZCM_SCAN_ONLY_OPEN_FLASHLIGHT_BTN_CLK = "zcm_scan_only_open_flashlight_btn_clk";
    // 任务系统
    public static final String ZCM_TASK_WEEK_RECEIVE_CLICK = "job_task_week_receive_click";
    public static final String ZCM_TASK_SIGN_IN_WINDOW_SHOW = "job_task_sign_in_window_show";
    public static final String ZCM_TASK_PAGE_BACK_BTN_CLK = "task_page_back_btn_clk";
    public static final String ZCM_TASK_PAGE_EXPLAIN_BTN_CLK = "task_page_explain_btn_clk";
    public static final String ZCM_TASK_SIGN_BTN_CLICK = "zcm_task_sign_btn_click";
    public static final String ZCM_TASK_ACTIVITIES_BTN_CLICK = "zcm_task_activities_btn_click";
    public static final String ZCM_TASK_EXCHANGE_BTN_CLICK = "zcm_task_exchange_btn_click";
    public static final String ZCM_TASK_BUBBLE_BTN_CLICK = "zcm_task_bubble_btn_click";
    public static final String ZCM_TASK_PRODUCT_IMAGE_CLICK = "zcm_task_product_image_click";

    public static final String ZCM_TASK_MY_SCORE_PAGE_CREATE = "zcm_task_my_scroe_page_create";
    public static final String ZCM_TASK_MY_SCORE_PAGE_BACK_BTN_CLK = "zcm_task_my_scroe_page_back_btn_clk";
    public static final String ZCM_TASK_MY_SCORE_PAGE_SCORE_DESCRIPTION_BTN_CLK = "zcm_task_my_scroe_page_score_description_btn_clk";

    public static final String ZCM_TASK_OPERATION = "zcm_task_operation";
    public static final String ZCM_TASK_GOLD_INGOT_CLICK = "zcm_task_gold_ingot_click";

    // share for video
    public static final String ZCM_VIDEOPLAYER_SHARE_ITEM_CLICK = "zcm_videoplayer_share_item_click";
    public static final String ZCM_VIDEOPLAYER_SHARE_ITEM_SUCCESS = "zcm_videoplayer_share_item_success";
    public static final String ZCM_SEND_WX_TOAST_SHOW = "zcm_send_wx_toast_show";

    // video upload
    public static final String ZCM_VIDEOLIST_LOCAL_CLICK = "zcm_videolist_local_click";
    public static final String ZCM_VIDEOLIST_SHOOT_CLICK = "zcm_videolist_shoot_click";

    public static final String ZCM_VIDEOLIST_ITEM_CLICK = "zcm_videolist_item_click";
    public static final String ZCM_VIDEOLIST_BOTTOM_CLICK = "zcm_videolist_bottom_click";
    public static final String ZCM_VIDEOLIST_RIGHTTOP_CLICK = "zcm_videolist_righttop_click";

    public static final String ZCM_VIDEOLIST_UPLOAD_SELECT_LOCAL_SHOW = "zcm_videolist_upload_select_local_show";
    /**
     * This is a separate event from ZCM_VIDEOLIST_LOCAL_CLICK. The word video after local keeps
     * the two values distinct.
     */
    public static final String ZCM_VIDEOLIST_LOCAL_VIDEO_CLICK = "zcm_videolist_local_video_click";
    public static final String ZCM_VIDEOLIST_PHOTO_ALBUM_CLICK = "zcm_videolist_photo_album_click";


    // 指纹解密
    public static final String ZCM_USE_AUTH_ID_GET_ERROR = "zcm_use_auth_id_get_error";

    // 视频列表
    public static final String ZCM_VIDEOLIST_SHOW = "zcm_videolist_show";
    public static final String ZCM_VIDEOLIST_UPLOAD_GUIDE_SHOW = "zcm_videolist_upload_guide_show";
    public static final String ZCM_VIDEOLIST_EMPTY_SHOW = "zcm_videolist_empty_show";

    // 投递引导视频
    public static final String ZCM_RESUME_DELIVER_VIDEO_GUIDE_SHOW = "zcm_resume_deliver_video_guide_show";
    public static final String ZCM_RESUME_DELIVER_VIDEO_GUIDE_CLICK = "zcm_resume_deliver_video_guide_click";
    public static final String ZCM_VIDEO_PLAYER_SHOW = "zcm_video_player_show";
    public static final String ZCM_VIDEO_PLAYER_MENU_CLICK = "zcm_video_player_menu_click";
    public static final String ZCM_VIDEO_PLAYER_DELETE_CLICK = "zcm_video_player_delete_click";
    public static final String ZCM_VIDEO_PLAYER_DELETE_OK = "zcm_video_player_delete_ok";

    /**
     * This is a separate event from ZCM_VIDEOPLAYER_SHARE_ITEM_CLICK. Only the underscore in
     * video_player and the missing word item tell the two values apart.
     */
    public static final String ZCM_VIDEO_PLAYER_SHARE_CLICK = "zcm_video_player_share_click";
    public static final String ZCM_VIDEO_PLAYER_DELETE_DIALOG_SHOW = "zcm_video_player_delete_dialog_show";

    //视频拍摄编辑upload
    public static final String ZCM_VIDEO_EDITOR_COVER_CLICK = "zcm_video_editor_cover_click";
    public static final String ZCM_VIDEO_EDITOR_FILTER_CLICK = "zcm_video_editor_filter_click";
    public static final String ZCM_VIDEO_EDITOR_MUSIC_CLICK = "zcm_video_editor_music_click";
    public static final String ZCM_VIDEO_EDITOR_FILTER_TYPE_CLICK = "zcm_video_editor_filter_type_click";
    public static final String ZCM_VIDEO_EDITOR_MUSIC_TYPE_CLICK = "zcm_video_editor_music_type_click";
    public static final String ZCM_VIDEO_EDITOR_NEXT_CLICK = "zcm_video_editor_next_click";

    // 编辑完成后页面
    public static final String ZCM_VIDEO_EDITOR_BOOTTOM_BTN_CLICK = "zcm_video_edit_page_bottom_btn_clk";
    public static final String ZCM_VIDEO_PHOTO_LIBRARY_SHOW = "zcm_video_photo_library_show";

    // 视频播放页面
    public static final String ZCM_VIDEOPLAY_PAGE_BACK_CLK = "videoplay_page_back_clk";

    public static final String ZCM_SELECT_PICTURE_PAGE_CREATE = "zcm_select_picture_page_create";
    public static final String ZCM_SELECT_PICTURE_CLK = "zcm_select_picture_clk";
    public static final String ZCM_SELECT_PICTURE_FOLDER_CLK = "zcm_select_picture_folder_clk";
    public static final String ZCM_SELECT_PICTURE_FOLDER_CANCEL_CLK = "zcm_select_picture_folder_cancel_clk";
    //视频选择器点击
    public static final String ZCM_VIDEO_PICKER_PAGE_CLK = "zcm_video_picker_page_clk";

    public static final String ZCM_SKYLIGHT_SHOW = "zcm_skylight_show";
    public static final String ZCM_SKYLIGHT_CLICK = "zcm_skylight_click";

    public static final String ZCM_SIGN_ALERT_CLICK = "zcm_sign_alert_click";
    public static final String ZCM_RWXT_SIGN_CLICK = "zcm_rwxt_sign_click";
    public static final String ZCM_TASKSYSTEM_CLICK_FROM_FUJINQIUZHIZHELIST = "zcm_tasksystem_click_from_fujinqiuzhizhelist";
    public static final String ZCM_TASKMALL_CLICK_FROM_FUJINQIUZHIZHELIST = "zcm_taskmall_click_from_fujinqiuzhizhelist";

    public static final String ZCM_RESUMELISTMANAGER_PHONE_CLICK = "zcm_resumelistmanager_phone_click";
    public static final String ZCM_RESUMELISTMANAGER_RESUMECLICK = "zcm_resumelistmanager_resumeclick";

    /* 扫码投简历 */

    public static final String ZCM_QUICK_SIGN_SUCCESS_TOAST_SHOW = "zcm_quick_sign_success_toast_show";
    public static final String ZCM_QUICK_REPLY_SUCCESS = "zcm_quick_reply_success_toast_show";
    public static final String ZCM_QUICK_PUBLISH_SUMMARY_PAGE_CREATE = "zcm_quick_publish_summary_page_create";
    public static final String ZCM_QUICK_SEND_BUTTON_CLICK = "zcm_quick_send_button_click";

    /**
     * 职位下架成功弹窗
     */
    public static final String ZCM_SHELF_ALERT_CLOSE = "zcm_postion_pull_shelf_success_alert_close_button_click";

    //固定金额推人预投模块
    public static final String ZCM_UPPER_FRAME_SHUNT_SHOW = "zcm_upper_frame_shunt_show";
    public static final String ZCM_UPPER_FRAME_SHUNT_PAY_CLICK = "zcm_upper_frame_shunt_pay_click";

    // 不限人数推人预投vip用户
    public static final String ZCM_UPPER_FRAME_BLOCK_SHOW = "zcm_upper_frame_block_show";
    public static final String ZCM_UPPER_FRAME_BLOCK_PAY_CLICK = "zcm_upper_frame_block_pay_click";

    public static final String ZCM_RANK_PUBLISH_CLICK = "zcm_rank_publish_click";

    public static final String ZCM_RESUME_DETAIL_IMPROPER_REASON_CLICK = "zcm_resume_detail_improper_reason_click";

    //截屏录屏alert
    public static final String ZCM_SCREENSHOT_TEMPLATE_SHARE_SHOW = "zcm_share_image_page_show";
    public static final String ZCM_SCREENSHOT_TEMPLATE_PLATFORM_CLK = "zcm_share_image_page_share_platform_click";
    public static final String ZCM_SCREENSHOT_TEMPLATE_BACK_CLK = "zcm_share_image_page_back_click";
    //简历详情投递引导页相关
    public static final String ZCM_RESUME_DETAIL_PAGE_CREATE = "zcm_resume_detail_page_create";
    public static final String ZCM_RESUME_DETAIL_BOTTOM_CALLPOP_YES = "zcm_resume_detail_bottom_callpop_yes";
    public static final String ZCM_RESUME_DETAIL_PAGE_BACK_BTN_CLK = "zcm_resume_detail_page_back_btn_clk";
    public static final String ZCM_RESUME_DETAIL_BOTTOM_CHAT_CLICK = "zcm_resume_detail_bottom_chat_click";
    public static final String ZCM_RESUNE_DETAIL_FEEDBACK_CLICK = "zcm_resume_detail_feedback_click";
    public static final String ZCM_RESUME_DETAIL_BOTTOM_CALLPOP_SHOW = "zcm_resume_detail_bottom_callpop_show";
    public static final String ZCM_RESUME_DETAIL_SELECT_STATE_CLICK = "zcm_resume_detail_select_state_click";
    public static final String ZCM_RESUME_DETAIL_RESUME_FEEDBACK_CLICK = "zcm_resume_detail_resume_feedback_click";

    //简历下载页相关
    public static final String ZCM_RESUME_DETAIL_DOWNLOAD_PAGE_CREATE = "zcm_resume_detail_download_page_create";

    /**
     * 列表页相关
     */
    public static final String ZCM_RESUME_SEARCH_LIST_ITEM_SHOW = "zcm_resume_search_list_item_show";
    public static final String ZCM_RESUME_SEARCH_LIST_ITEM_CLICK = "zcm_resume_search_list_item_click";
    public static final String ZCM_RESUME_NEARBY_ITEM_INVITE_BTN_CLICK = "zcm_resume_nearby_item_invite_btn_click";
    public static final String ZCM_RESUME_NEARBY_LIST_ITEM_SHOW = "zcm_resume_nearby_list_item_show";
    public static final String ZCM_RESUME_NEARBY_EDUCATION_FILTER_CLICK = "zcm_resume_nearby_education_filter_click";
    public static final String ZCM_RESUME_NEARBY_EDUCATION_FILTER_ITEM_CLICK = "zcm_resume_nearby_education_filter_item_click";
    public static final String ZCM_RESUME_NEARBY_LIST_ITEM_CLICK = "zcm_resume_nearby_list_item_click";
    public static final String ZCM_RESUME_REC_NULL_VIEW = "zcm_resume_rec_null_view";
    public static final String ZCM_RESUME_REC_NULL_VIEW_GUIDE_CLICK = "zcm_resume_rec_null_view_guide_click";


    //填写验证码页面
    public static final String ZCM_VERIFICATION_CODE_PAGE_SHOW = "zcm_verification_code_page_show";
    /**
     * These two values have no zcm_ prefix, unlike the page-show event just above. The resend
     * value also drops the word page.
     */
    public static final String ZCM_VERIFICATION_CODE_PAGE_CONFIRM_CLK = "verification_code_confirm_btn_clk";
    public static final String ZCM_VERIFICATION_CODE_PAGE_RESEND_CLK = "verification_resend_code_btn_clk";

    /**
     * The names say GET_ but the values omit it and read verifycode and voicecode.
     */
    public static final String ZCM_REGISTER_PAGE_GET_VERIFYCODE_BTN_CLICK = "zcm_register_page_verifycode_btn_click";
    public static final String ZCM_REGISTER_PAGE_GET_VOICECODE_BTN_CLICK = "zcm_register_page_voicecode_btn_click";
    public static final String ZCM_REGISTER_PAGE_REGISTER_BTN_CLICK = "zcm_register_page_register_btn_click";
    public static final String ZCM_REGISTER_PAGE_PROTOCOL_BTN_CLICK = "zcm_register_page_protocol_btn_click";
    public static final String ZCM_REGISTER_PAGE_DELETE_PHONE_BTN_CLICK = "zcm_register_page_delete_phone_btn_click";

    //设置页面
    public static final String ZCM_SETTING_PAGE_LOGOUT_BTN_CLK = "zcm_setting_page_logout_btn_clk";
    public static final String ZCM_SETTING_PAGE_CELL_CLK = "zcm_setting_page_cell_clk";

    //通知栏
    public static final String ZCM_REMIND_PAGE_CREATE = "zcm_remind_page_create";
    public static final String ZCM_REMIND_PAGE_MSG_NOT_DISTUB_CLK = "zcm_remind_page_msg_not_disturb_clk";
    public static final String ZCM_REMIND_PAGE_NOTIFICATION_SETTING_CLK = "zcm_remind_page_notification_settings_clk";
    public static final String ZCM_REMIND_PAGE_SOUND_REMINDER_CLK = "zcm_remind_page_sound_reminder_clk";
    public static final String ZCM_REMIND_PAGE_VIBRATION_REMINDER_CLK = "zcm_remind_page_vibration_reminder_clk";
    public static final String ZCM_REMIND_PAGE_OFFICE_ASSISTANT_CLK = "zcm_remind_page_office_assistant_clk";
    public static final String ZCM_REMINDER_PAGE_VISITOR_FOOTPRINT_MSG_REMINDER_CLK = "zcm_remind_page_visitor_footprint_msg_reminder_clk";

    //不使用密信的弹窗
    public static final String ZCM_SECRET_NOT_USE_DIALOG_CLOSE = "zcm_secret_not_use_dialog_close";
    /**
     * The name is cut short to DISPL, but the value spells out display in full.
     */
    public static final String ZCM_SECRET_NOT_USE_DIALOG_DISPL = "zcm_secret_not_use_dialog_display";

    /**
     * 回收简历项目，导入去勾选页埋点
     */
    public static final String ZCM_SOLICITATION_INITIATED = "zcm_solicitation_initiated";

    public static final String ZCM_SPRIVACY_AGREEMENT_MANAGEMENT_ITEM_CLICK = "zcm_sprivacy_agreement_management_item_click";

    //我的-设置-关于
    public static final String ZCM_SETTING_ABOUT_PAGE_CREATE = "zcm_setting_about_page_create";
    public static final String ZCM_SETTING_ABOUT_PERSONAL_INFORMATION_PROTECT_CLK = "zcm_setting_about_personal_information_protect_clk";
    /** 退款费用说明 */
    public static final String ZCM_SETTING_ABOUT_JOB_MY_CAT_MONEY_USING_CLK = "zcm_setting_about_job_my_cat_money_using_clk";

    /** 常用语 */
    public static final String ZCM_REPLY_EDIT_PAGE_SAVE_BUTTON_CLICK = "zcm_reply_edit_page_save_button_click";
    public static final String ZCM_REPLY_MANAGE_PAGE_SAVE_BUTTON_CLICK = "zcm_reply_manage_page_save_button_click";
    public static final String ZCM_REPLY_MANAGE_PAGE_SORT_BUTTON_CLICK = "zcm_reply_manage_page_sort_button_click";
    public static final String ZCM_REPLY_MANAGE_PAGE_DELETE_DIALOG_CONFIRM_BUTTON_CLICK = "zcm_reply_manage_page_delete_dialog_confirm_button_click";

    /**  设为好评 */
    public static final String ZCM_SET_GOOD_PAGE_CREATE = "zcm_set_good_page_create";

    // 限时特惠
    public static final String ZCM_SF_FLASH_SALE_LIST_ENTRANCE_SHOW = "zcm_sf_flash_sale_list_entrance_show";
    public static final String ZCM_SF_FLASH_SALE_LIST_ENTRANCE_BUY_CLICK = "zcm_sf_flash_sale_list_entrance_buy_click";
    public static final String ZCM_SF_FLASH_SALE_LIST_ENTRANCE_CLOSE_CLICK = "zcm_sf_flash_sale_list_entrance_close_click";
    public static final String ZCM_SF_FLASH_SALE_LIST_ENTRANCE_DETAIL_CLICK = "zcm_sf_flash_sale_list_entrance_detail_click";
    public static final String ZCM_SF_FLASH_SALE_RIGHT_CORNER_CLICK = "zcm_sf_flash_sale_right_corner_click";

    // 门店图片上传
    public static final String ZCM_STORE_IMAGE_UPLOAD_SHOW = "zcm_image_upload_page_show";
    public static final String ZCM_STORE_IMAGE_UPLOAD_ADD_CLK = "zcm_image_upload_page_add_btn_click";
    public static final String ZCM_STORE_IMAGE_UPLOAD_DEL_CLK = "zcm_image_upload_page_delete_btn_click";
    public static final String ZCM_STORE_IMAGE_UPLOAD_SAVE_CLK = "zcm_image_upload_page_upload_btn_click";
    public static final String ZCM_STORE_IMAGE_UPLOAD_DIALOG_SHOW = "zcm_image_upload_page_upload_alert_show";
    public static final String ZCM_STORE_IMAGE_UPLOAD_DIALOG_CAMERA = "zcm_image_upload_page_upload_alert_camera_click";
    public static final String ZCM_STORE_IMAGE_UPLOAD_DIALOG_PHOTO = "zcm_image_upload_page_upload_alert_photo_click";

    // 门店管理
    public static final String ZCM_STORE_MAIN_PAGE_SHOW = "zcm_store_mgr_page_show";
    public static final String ZCM_STORE_MAIN_PAGE_ACTION_CLK = "zcm_store_mgr_page_store_mgr_click";

    // 调研过期
    public static final String ZCM_SURVEY_EXPIRE_SHOW = "zcm_survey_expire_show";
    public static final String ZCM_SURVEY_EXPIRE_CLICK = "zcm_survey_expire_click";

    public static final String ZCM_SYS_MSG_CVIDEO_FAIL_SHOW = "zcm_sys_msg_cvideo_fail_show";
    public static final String ZCM_SYS_MSG_CVIDEO_FAIL_CLICK = "zcm_sys_msg_cvideo_fail_click";


}
