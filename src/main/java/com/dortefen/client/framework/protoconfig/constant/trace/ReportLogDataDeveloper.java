/*
 * Holds the event-name strings for developer tracking, split into top-level constants and the
 * nested Tinker and Router interfaces. Every member is an implicitly public static final
 * compile-time constant, so its value is copied into the code that uses it, and a changed value
 * only reaches that code once it is recompiled. There are no methods and no shared mutable state.
 */
package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * Describe：埋点开发工具用到的埋点类型
 */
public interface ReportLogDataDeveloper {

    /**
     * Every other value here, nested interfaces included, starts with this text except
     * ZCM_MSG_NEW_CHAT_CLICK; the values spell the prefix out literally instead of building on
     * DEV_PRE, so changing DEV_PRE changes none of them.
     */
    String DEV_PRE = "dev_";

    String APP_COLD_START_TIME = "dev_app_cold_start_time";//启动阶段耗时
    String APP_HOT_START_TIME = "dev_app_hot_start_time";//热启动耗时
    String APP_WARM_START_TIME = "dev_app_warm_start_time"; // 温启动耗时
    String APP_COLD_START_USER_TIME_1 = "dev_app_cold_start_user_time_1";//用户感知耗时_1
    String APP_COLD_START_USER_TIME_2 = "dev_app_cold_start_user_time_2";//用户感知耗时_2
    String APP_COLD_START_USER_TIME_3 = "dev_app_cold_start_user_time_3";//用户感知耗时_3
    String APP_COLD_START_USER_TIME_4 = "dev_app_cold_start_user_time_4";//用户感知耗时_4
    /**
     * The value reads backend_api where the name reads INTERFACE, so search by the value, not the
     * name, when tracing where this key is used.
     */
    String DEV_RECODER_INTERFACE_ERROR = "dev_recoder_backend_api_error";
    String DEV_TOP_TIPS_DETAIL = "dev_top_tips_detail";
    String APPLINK_SMS_WAKEUP_APP = "dev_applink_sms_wakeup_app";//切后台唤起埋点

    String LOGIN_USER_ID_EMPTY = "dev_login_user_id_empty";

    String DEV_BAIDU_MAP_LOCATION_ERR = "dev_baidu_map_location_err";//百度地图定位失败

    interface Tinker {
        /**
         * Concatenating two constant strings is itself a constant expression, so DO_CHECK_CONFIG
         * is fixed at compile time as dev_tinker_do_check_config, and editing TINKER_PRE renames
         * all six keys below in one place.
         */
        String TINKER_PRE = "dev_tinker_";
        String DO_CHECK_CONFIG = TINKER_PRE + "do_check_config";
        String CHECK_CONFIG_FETCH_PATCH_ERROR = TINKER_PRE + "check_config_fetch_patch_error";
        String DO_FETCH_PATCH_PACKAGE = TINKER_PRE + "do_fetch_patch_package";
        String DO_INSTALL_PATCH = TINKER_PRE + "do_install_patch";
        String BEGIN_INSTALL_PATCH = TINKER_PRE + "begin_install_patch";
        String INSTALL_PATCH_RESULT = TINKER_PRE + "install_patch_result";
    }

    interface Router {
        /**
         * Unlike the Tinker keys, these values are written out in full, so a prefix change must be
         * made on each line; callers reach them as ReportLogDataDeveloper.Router.
         */
        String ZCM_JUMP_ROUTE_URL_SUCCESS = "dev_zcm_jump_route_url_success";
        String ZCM_JUMP_ROUTE_URL_FAIL = "dev_zcm_jump_route_url_fail";
        String ZCM_JUMP_ROUTE_URL_ERROR = "dev_zcm_jump_route_url_error";
        String ZCM_JUMP_ROUTE_URL_NOT_EXIST = "dev_zcm_jump_route_url_not_exist";
        String ZCM_JUMP_ROUTE_SYS_ERROR = "dev_zcm_jump_route_sys_error";
        String ZCM_JUMP_ROUTE_URL = "dev_zcm_jump_route_url";
    }

    String RESUME_DETAIL_ROUTER = "dev_resume_detail_router";

    /**
     * The value drops the app part of the name: it is dev_page_load_time.
     */
    String APP_PAGE_LOAD_TIME = "dev_page_load_time";
    //埋点发送顺序添加，总数发送
    String ZCM_TRACE_UN_REPORT_COUNT = "dev_zcm_trace_un_report_count";
    /**
     * The value is dev_channel, without the zcm segment the name suggests; the im size keys
     * further down likewise omit zcm from their values.
     */
    String ZCM_CHANNEL = "dev_channel";
    String OAID = "dev_oaid";
    String ZCM_ABI_LIST = "dev_zcm_abi_list";
    //建联穿透率
    String ZCM_IM_INFO = "dev_zcm_im_info";
    //IM过滤信息，MapString 埋点
    String ZCM_IM_FILTER_INFO = "dev_zcm_im_filter_info";
    //im首次建联时间
    String ZCM_IM_INFO_FIRST_LINKED_TIME = "dev_zcm_im_info_first_linked_time";

    String ZCM_IM_OFFLINE_INFO = "dev_zcm_im_offline_info";


    String APP_PAGE_REAL_EXP = "dev_page_real_exp_data";//页面曝光合集

    String ZCM_IM_CONVERSION_SIZE = "dev_im_conversion_size";//会话列表数量
    String ZCM_IM_DB_REFER_SIZE = "dev_im_db_refer_size";//im refer列表数量
    String ZCM_IM_DB_USER_SIZE = "dev_im_db_user_size";//im user列表数量
    String ZCM_IM_FETCH_TOKEN_SIZE = "dev_im_fetch_token_size";//im token获取次数


    String ZCM_OAID_REPORT = "dev_oaid_report";

    String ZCM_OAID_OBTAIN_IS_SUPPORT = "dev_oaid_obtain_is_support";

    String ZCM_IM_EB_MB_CHANGED_COUNT = "dev_zcm_im_eb_mb_changed_count";

    String ZCM_OCPC_REPORT = "dev_ocpc_report";

    String ZCM_OPEN_EXTERNAL_BROWSER = "dev_zcm_open_external_browser";//外部浏览器打开

    String ZCM_OPEN_EXTERNAL_BROWSER_BLOCK = "dev_zcm_open_external_browser_block";//外部浏览器拦截跳转

    String DEV_ZCM_START_IM_LOGIN = "dev_zcm_start_Im_login";//正在登录IM
    String DEV_ZCM_IM_LOGIN_SUCCESS = "dev_zcm_im_login_success";
    String DEV_ZCM_IM_LOGIN_FAILED = "dev_zcm_im_login_failed";
    String DEV_ZCM_IM_MSG_SHOW = "dev_zcm_im_msg_show";//消息列表展示
    String DEV_ZCM_IM_MSG_SEND = "dev_zcm_im_msg_send";//消息发送私聊或者群聊时
    String DEV_ZCM_IM_NO_MSG = "dev_zcm_im_no_msg";//没有msg
    String DEV_ZCM_IM_TALK_COUNT = "dev_zcm_im_talk_count";//当前会话数

    String DEV_ZCM_SCAN_CODE_LOGIN_FINISHED = "dev_zcm_scan_code_login_finished";
    String DEV_ZCM_SCAN_CODE_RE_LOGIN = "dev_zcm_scan_code_re_login";

    /**
     * This is the only value in the interface without the dev_ prefix.
     */
    String ZCM_MSG_NEW_CHAT_CLICK = "zcm_msg_new_chat_click";//消息入口新建单聊点击
    String ZCM_APP_CRASH_LOG = "dev_zcm_app_crash_log";//崩溃日志上报
    String ZCM_APP_CRASH_BUGLY_LOG = "dev_zcm_app_crash_bugly_log";//崩溃日志上报
    String ZCM_CRASH_WOS_PATH = "dev_zcm_crash_wos_path";//崩溃WOS存储路径
    String ZCM_CRASH = "dev_crash"; //崩溃监控
    String USER_PATH = "dev_user_path";//路径相关的用户信息

    String ZCM_RECORD_IM_GET_REFER = "dev_zcm_record_im_get_refer";

    String ZCM_RECORD_IMTEXTMSG_NULL = "dev_zcm_record_imtextmsg_null";
    String ZCM_RECORD_IMIMAGEMSG_NULL = "dev_zcm_record_imimagemsg_null";

    String ZCM_PAGE_NAME_NULL = "dev_page_name_null";

    String ZCM_SERVER_QEMU = "dev_zcm_server_qemu";

    String ZCM_APP_ONE_ID_QEMU = "dev_zcm_app_one_id_qemu";

    String ZCM_APP_QEMU = "dev_zcm_app_qemu";

    String ZCM_QEMU_KILL = "dev_zcm_qemu_kill";

    String ZCM_QEMU_LOGOUT = "dev_zcm_qemu_logout";

    String ZCM_USER_ZLOG_CALL_BACK_DEBUG_SUCCESS = "dev_zcm_user_zlog_call_back_debug_success";

    String ZCM_USER_ZLOG_CALL_BACK_DEBUG = "dev_zcm_user_zlog_call_back_debug";

    String ZCM_USER_ZLOG_UPLOAD_DEBUG = "dev_zcm_user_zlog_upload_debug";
    String DEV_INSTALLED_APP_PN = "dev_installed_app_pn";

    String DEV_IM_MSG_SEND_FAILED = "dev_im_msg_send_failed";

    /**
     * Although its value starts with dev_tinker_, this key is declared at top level, is read as
     * ReportLogDataDeveloper.TINKER_FIX_IM_UNKNOWN_MSG rather than through Tinker, and is not
     * built from TINKER_PRE; the next line is the same.
     */
    String TINKER_FIX_IM_UNKNOWN_MSG = "dev_tinker_fix_im_unknown_msg";
    String TINKER_FIX_MAIN_MSG_PAGE_NULLPOINTER = "dev_tinker_fix_main_msg_page_nullpointer";
}
