/*
 * Collects string keys as static constants, one for each stored flag, time, count or cached value
 * used across the job screens; the class has no methods. Some constants are final and others are
 * plain static fields, which any code can reassign at runtime. A reassignment changes the key seen
 * by every later read of that field. Several values end with an underscore, unlike the rest, so
 * anything that appends a suffix to them keeps a separator between the two parts.
 */
package com.dortefen.client.framework.constant;

public class JobSharedKey {
    /**
     * A static final String with a literal value is a compile-time constant, so its text is copied
     * into any class that references it.
     */
    public static final String UNIQUELY_MSG_LIST_DATA = "uniquely_msg_list_data";
    public static final String AUDIT_SELF_IMAGE_CACHE = "audit_self_image_cache";
    /**
     * Not final, so this field can be assigned a different string at runtime. Code that reads the
     * field afterwards then uses the new text as its key.
     */
    public static String JOB_COMPANY_BUBBLE_INDUSTRY_SHOW = "job_company_bubble_industry_show";
    public static String JOB_DAY_COMPLETE_CHECK_POSITION_DIALOG_SHOW = "job_day_complete_check_position_dialog_show";
    public static String JOB_DAY_COMPLETE_CHECK_POSITION_DIALOG = "job_day_complete_check_position_dialog";
    public static String JOB_DAY_COMPLETE_RECOMMEND_ACITON_IDS = "job_day_complete_recommend_action_ids";
    //招聘方-聊天-消息顶部导航指引项
    public static String  JOB_MESSAGE_TOP_GUIDE_SHOW = "job_message_top_guide_show";
    // 邀约视频面试-话术弹窗提示邀请别人一周一次限制
    public static String  JOB_MESSAGE_WEEK_LIST_SHOW = "job_message_week_list_show";
    // 邀约视频面试-千聊-上传简历列表
    public static String JOB_UPLOAD_VIEW_VO = "job_upload_view_vo";
    // 邀约视频面试-千聊-上传简历列表本地缓存时间
    public static String JOB_UPLOAD_VIEW_TIME = "job_upload_view_time";
    // APP启动是否需要展示权限申请窗口
    public static String JOB_LAUNCH_PERMISSION_DIALOG_SHOW_TIME = "job_launch_permission_dialog_show_time";
    // 聊天页面列表-营销卡片投放引导弹窗
    public static String JOB_LIST_GUIDE_PROMOTE_SHOW = "job_list_guide_promote_show";
    // 展示邀约视频面试引导
    public static String JOB_MESSAGE_GUIDE_INVITE_SHOW = "job_message_guide_invite_show";
    // 日程快睡弹窗功能，记录当日是否提示
    public static String JOB_QUICK_SLEEP_DIALOG_SHOW = "job_quick_sleep_dialog_show";
    public static String JOB_IS_NEW_LOGIN = "job_is_new_login";
    /**
     * Ends with an underscore; appending an id, for example "7", gives "max_check_phone_time_7".
     */
    public static String MAX_CHECK_PHONE_TIME = "max_check_phone_time_";
    public static String MAX_RESUME_TIME = "max_resume_time_";
    public static String MAX_CIRCLE_LIST_TIME = "max_circle_list_time";
    /**
     * The key is the exact text of the value, so any edit to it, including its spelling, produces
     * a different key from the one used before.
     */
    public static String LOCAL_CRICLE_LAST_TIME = "local_cricle_last_time_";
    public static String LOCAL_CIRCLE = "local_circle_";
    public static String ENTER_AUTHENTICATION_PAGE = "enter_authentication_page";
    public static String IM_CHAT_UNREAD_COUNT = "im_chat_unread_count";
    /**
     * The value leaves out the word guide that the constant name contains; only the value
     * identifies the entry.
     */
    public static String NEWEST_INVITE_LIST_GUIDE_TIMES = "newest_invite_list_times";
    public static String RECOMMEND_INVITE_LIST_GUIDE_TIMES = "recommend_invite_list_times";
    public static String NEARBY_INVITE_LIST_GUIDE_TIMES = "nearby_invite_list_times";
    public static String SUCCESS_INVITE_GUIDE_TIMES = "success_invite_guide_times";
    public static String IMMEDIATELY_INVITE_GUIDE_TIMES = "immediately_invite_guide_times";
    /**
     * The value "job_rob_talent" does not match the constant name, so searching for the name's
     * wording will not find this key's text.
     */
    public static String ROB_TALENT_GUIDE = "job_rob_talent";
    public static String JOB_TALENT_GUIDE = "job_talent_guide";
    public static String JOB_VIP_RIGHT_GUIDE_DIALOG_SHOW = "job_vip_right_guide_dialog_show";
    /**
     * The value ends in is_show while the name ends in IS_SHOWN; only the value counts when keys
     * are compared.
     */
    public static String JOB_OVERVIEW_PROMOTION_IS_SHOWN = "job_overview_promotion_is_show";
    public static String JOB_WX_BINDING_POP_SHOW = "job_wx_binding_pop_show";
    public static String JOB_NOBLE_GUIDE_SHOW = "job_noble_guide_show";
    public static String JOB_NOBLE_GUIDE_INTEREST_ME_SHOW = "job_noble_guide_interest_me_show";
    public static String JOB_QUICK_BUY_VO = "job_quick_buy_vo";
    /**
     * Mixed case, unlike most values here. String keys compare case-sensitively, so the exact
     * spelling must be kept.
     */
    public static String ROB_TALENT_KEY = "talentTime_";
    public static String JOB_MODIFY_REASON_FIRST_CLICK = "job_modify_reason_first_click_";
    public static String JOB_MODIFY_REASON_FIRST_SHOW = "job_modify_reason_first_show_";
    public static String KUAI_ZHAO_DATA_STRATEGY_SHOW = "kuai_zhao_data_strategy_show";
    public static String KZAI_ZHAO_ENOUGH_SHOW = "kzai_zhao_enough_show";

    /**
     * Plain static like most non-final entries here, so it is not inlined into callers and can be
     * reassigned.
     */
    public static String JOB_MANAGEMENT_BUY_TOP_SHOW = "job_management_buy_top_show";

    public static final String JOB_CHAT_ACTIVITY_GUIDE_SHOW = "job_chat_activity_guide_show";

    public static final String JOB_DISABLE_PEOPLE_GUIDE_SELECT_SHOW = "job_disable_people_guide_select_show";

    public static String KEY_JOB_IM_BUSINESS_VO = "key_job_im_business_vo";
    //采集商家营销卡片引导初始化
    public static String JOB_MANAGEMENT_PROMOTION_DIALOG_IS_SHOWN = "job_management_promotion_dialog_is_show";
    //采集商家营销卡片引导，招聘方查看推荐人才，页面上分享按钮展示逻辑
    public static String JOB_MANAGEMENT_SHARE_BTN_NEED_SHOW = "job_management_share_btn_need_show";
    // 竞招二次营销弹窗上一次展示时间戳
    public static String JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE = "job_business_promote_float_show_date";
    // 竞招二次营销弹窗一天中最后一次展示时间戳
    public static String JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES = "job_business_promote_float_show_times";
    /**
     * As everywhere in this class, the stored key is the literal text, spelling included, not the
     * constant name.
     */
    public static String JOB_INTEREST_ME_LAST_CLIICK_TIME = "job_interest_me_last_cliick_time";
    public static String JOB_INTEREST_ME_IS_SEND_GREET = "job_interest_me_is_send_greet";

    public static String JOB_REMIND_PUSH_SHOW_TIME = "job_remind_push_show_time";
    public static String JOB_REMIND_WX_PUSH_SHOW_TIME = "job_remind_wx_push_show_time";
    public static String JOB_PUSH_IN_APP_TIPS_DATA = "job_push_in_app_tips_data";
    // 邀约阈值按日缓存
    public static final String JOB_INVITE_COUPON_REQ_TIME_NEXT = "job_invite_coupon_req_time_next";
    public static String JOB_PERSIONAL_LETTER = "job_persional_letter_";
    public static final String JOB_BUY_RESUME_PACKAGE = "job_buy_resume_package_";

    public static final String JOB_DISABLE_PEOPLE_SELECT_FILTER_VO = "job_disable_people_select_filter_vo";

    /**
     * The value does not repeat the constant name, so the value is what must be matched wherever
     * this key appears as text.
     */
    public static final String JOB_PUBLISH_ACCOUNT = "job_publish_a_number_of_jobs";

    public static final String NEW_USER_RIGHTS_DIALOG_SHOW = "new_user_rights_dialog_show";

    public static final String NEW_USER_GUIDE_DIALOG_SHOW = "new_user_guide_dialog_show";

    public static String JOB_INVITE_SHOW_COUNT = "job_invite_show_count";
    public static String JOB_INVITE_SHOW_TIME = "job_invite_show_time";

    public static final String JOB_RESUME_DETAIL_NEW_GUIDE_SHOW = "job_resume_detail_new_guide_show";

    public static final String JOB_RESUME_DETAIL_GUIDE_SHOW = "job_resume_detail_guide_show";


    public static final String JOB_RESUME_DETAIL_GESTURE_GUIDE_SHOW = "job_resume_detail_gesture_guide_show";

    public static final String  CHAT_SETTING_GREET_RED_DOT_HIDE = "chat_setting_greet_red_dot_hide";
    /**
     * Mutable static, like its neighbours without final.
     */
    public static String JOB_IM_CONNECT_TIME = "job_im_connect_time";

    public static String COMMENT_DIALOG_SHOW_TIMES = "comment_dialog_show_times";//评论提醒弹窗展示控频_次数
    public static String ENTER_INVITE_VIEW_TODAY_TIMES = "enter_invite_view_today_times";

    public static String IS_FIRST_INVITE_TIMES = "is_first_invite_times";

    public static String JOB_AI_VIDEO_GUIDE_NEED_SHOW = "job_ai_video_guide_need_show";

    public static final String SMART_SERVICE_INITED = "smart_service_inited";

    /**
     * Written in upper case, so it differs from any lower-case spelling of the same words.
     */
    public static final String GUIDE_REGISTER_LOGIN_KEY = "GUIDE_REGISTER_LOGIN_KEY";

    public static final String JOB_GANJI_WELFARE_RESP_DATA = "job_ganji_welfare_resp_data";

    public static final String SMART_SERVICE_INITED_VER = "smart_service_inited_ver";

    public static final String JOB_RESUME_REMIND_SWITCH = "job_resume_remind_switch";
    public static final String JOB_ROB_TALENT_SWITCH = "job_rob_talent_switch";
    public static final String CLICK_TO_INVITE_LIST = "click_to_invite_list";

    //需要动态申请的权限对应的key
    public static final String JOB_PERMISSIONS_CALENDAR = "job_permissions_calendar";
    /**
     * Part of a group of per-permission keys whose values share the job_permissions_ prefix.
     */
    public static final String JOB_PERMISSIONS_CAMERA = "job_permissions_camera";
    public static final String JOB_PERMISSIONS_LOCATION = "job_permissions_location";
    public static final String JOB_PERMISSIONS_RECORD_AUDIO = "job_permissions_record_audio";

    //免费简历
    public static String FREE_RESUME = "freeResume_";
    /**
     * The entries from here to the end mostly end with an underscore, so a suffix can be appended
     * after the separator.
     */
    public static String INVITATION_TIP = "invitation_tip_";
    public static String IM_HAS_DOWNLOAD_TIP = "im_has_download_tip_";
    public static String IM_HAS_RESUME_CARD = "im_has_resume_card_";
    /**
     * Upper case and without a trailing underscore, unlike its neighbours.
     */
    public static String MSG_UNREAD_NUM = "MSG_UNREAD_NUM";
    /**
     * Mixed case with a trailing underscore. Case matters, so the exact text must be kept.
     */
    public static String BB_TEAM_LAST_READ_ID = "bbTeamLastRead_";
}
