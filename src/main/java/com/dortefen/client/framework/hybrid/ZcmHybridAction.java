/*
 * Collects the action names used by the hybrid web layer as string constants. Fields in an
 * interface are implicitly public static final, and with literal initializers they are
 * compile-time constants that javac inlines into every class that reads them, so a changed value
 * only takes effect in classes recompiled against it. No two constants share a value, which keeps
 * them usable together as case labels in one switch.
 */
package com.dortefen.client.framework.hybrid;

public interface ZcmHybridAction {
    /**
     * The value carries a zpb_ prefix that the name lacks, unlike the matching open action below.
     */
    String AI_INTERVIEW_AUTO_CLOSE_DIALOG = "zpb_ai_interview_auto_close_dialog";

    String AI_INTERVIEW_OPEN_DIALOG = "ai_interview_open_dialog";
    String BACKHAUL_OAID = "backhaul_oaid";
    String BIND_ACCOUNT = "bind_account";
    String B_ASYNC_STORAGE = "async_storage";
    String B_BATCH_INVITE = "zp_batch_invite";
    String B_ENTER_DIGITIZING_PUBLISH = "zp_enter_digitizing_publish";
    String B_JOB_WEBLOG = "job_weblog";
    String B_OPEN_AUTH_SDK = "zp_open_auth_sdk";
    String B_PAGETRANS = "pagetrans";
    /**
     * The value ends in _v2 although the name does not; match on the value.
     */
    String B_SELECT_INDUSTRY = "zp_select_industry_v2";
    String B_SELECT_JOB_CATEGORY = "zp_select_job_category";
    String B_SELECT_POSITION = "zp_select_position";
    String B_SELECT_STAFF_SCALE = "zp_select_staff_scale";
    String CHECK_LOCATION_SETTING = "check_location_setting";
    String DATE_PICKER = "date_picker";
    String DEVICE_EVENT = "device_event";
    String DIALOG = "dialog";
    String GET_STATUS_BAR = "get_status_bar";
    String GET_UNREAD_MSG_NUMBER = "get_unread_msg_number";
    String GET_VOLUME = "get_volume";
    String GET_WEBPAGE_VESSEL_INIT_TIME = "get_webpage_vessel_init_time";
    /**
     * The value is goback, with no underscore.
     */
    String GO_BACK = "goback";
    String IS_INSTALL_APP = "is_install_app";
    String LOGOUT = "logout";
    /**
     * Name and value differ here: the value is zcm_send_notification.
     */
    String NOTIFICATION = "zcm_send_notification";
    /**
     * The value is get_pure_recharge, sharing no words with the NO_PAGE part of the name.
     */
    String NO_PAGE_PURE_RECHARGE = "get_pure_recharge";
    String OBSERVER_ACTION = "observer_action";
    /**
     * Distinct from B_OPEN_AUTH_SDK, whose value adds a zp_ prefix.
     */
    String OPEN_AUTH_SDK = "open_auth_sdk";
    String POST_NOTIFICATION = "post_notification";
    String REFRESH_MAIN_AUTH = "refresh_main_auth";
    String REMOTE_AUTH = "zp_remote_auth";
    String SAVE_IMAGES = "save_images";
    String SET_TITLE = "set_title";
    String SINGLE_INVITATION = "zp_single_invite";
    String SINGLE_MODIFY_POSITION = "single_modify_position";
    String TOAST = "toast";
    String TOGGLE_TITLE_PANEL = "toggle_title_panel";
    String UPLOAD_IMG = "upload_img";


    String ZCM_ALIVE_ACTION_LIST = "zcm_alive_action_list";
    String ZCM_GET_LOCATION = "zcm_get_location";
    String ZCM_OPEN_BROWSER = "zcm_open_browser";
    String ZCM_SHOW_MAP_VIEW = "zcm_show_map_view";

    String ZPB_AI_BOTTOM_PHONE_DIALOG = "zpb_ai_bottom_phone_dialog";
    String ZPB_COMPANY_MULTIMEDIA_CHOOSEPIC = "zpb_company_multimedia_choosepic";
    String ZPB_COMPANY_MULTIMEDIA_CHOOSEVIDEO = "zpb_company_multimedia_choosevideo";
    String ZPB_COMPANY_MULTIMEDIA_PLAYVIDEO = "zpb_company_multimedia_playvideo";
    String ZPB_COMPANY_MULTIMEDIA_TAKEPHOTO = "zpb_company_multimedia_takephoto";
    String ZPB_ENCRYPT_AND_REAL_CALL = "zpb_encrypt_and_real_call";
    String ZPB_OPEN_AUDIT_ADDRESS = "zpb_open_audit_address";
    String ZP_CALL_ENCRYPT_PHONE = "zp_call_encrypt_phone";
    String ZP_ENTER_DIGITIZING_EDIT = "zp_enter_digitizing_edit";
    String ZP_LBS_CHECK_REPORT = "zp_lbs_check_report";
    String ZP_MAP_SEARCH_LIST = "zp_map_search_list";
    /**
     * A separate action from ZP_MAP_SEARCH_LIST; the two values differ only by the _new suffix.
     */
    String ZP_MAP_SEARCH_LIST_NEW = "zp_map_search_list_new";
    String ZP_POSITION_SHARE = "zp_position_share";

    String ZP_SUBMIT_TASK = "zp_submit_task";
}
