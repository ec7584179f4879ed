/*
 * Collects the string keys the app uses to store values in SharedPreferences, along with three
 * small helpers. Two helpers keep a per-user first-init flag in a preferences file named "user".
 * setAppIsFirstInit writes false under "FIRST_INIT" plus the uid. appIsFirstInit reads that same
 * key with a default of true, so a uid counts as first-init until the setter has run once for it.
 * The third helper builds a per-user key for the new-user task marker from the current user's uid.
 * The constants carry no behavior of their own; each one only names where a value lives.
 */
package com.dortefen.client.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserHelper;

/**
 * 本地存储数据通用保存类
 * 
 */
public final class SharedPreferencesUtil {

    /**
     * Each constant is only a key, and whoever writes a value chooses its type. SharedPreferences
     * throws ClassCastException when a key is read through a getter for a different type than the
     * one it was stored with, so the type used for a key must stay the same everywhere it is read
     * or written.
     */
    public static final String COLD_START_SWITCH = "cold_start_switch"; // 条件引导用户绑定微信后的冷启动开关
    public static final String PHOTOGRAPH_FIRST_GUIDE = "photograph_first_guide"; // 条件拍视频的第一个mask
    public static final String PICTURE_FIRST_GUIDE = "picture_first_guide"; // 条件从相册选择的第一个mask
    public static final String PICTURE_DATA_KEY = "picture_data";
    public static final String RECORDING_FIRST_GUIDE = "recording_first_guide"; // 条件录制职位视频的第一个mask
    public static final String PHOTOGRAPH_VOICE_FIRST_VIDEO_GUIDE = "photograph_voice_first_video_guide"; // 语音播报第一个mask
    public static final String KEY_USER_KICKET_OUT_FALG = "key_user_kickout_flag"; // 用户是否被踢掉的标识
    /**
     * The value ends with an underscore, as do the values of AI_HR_REPLY_SWITCH_DIALOG_COUNT,
     * AI_HR_REPLY_SWITCH_DIALOG_SUBMIT, BS_DISCLAIMER_USER_CONFIRM and
     * TAB_MANAGEMENT_COMPETITIVE_ANALYSIS_READ. Nothing in this class appends anything to them, so
     * whatever is joined on is decided where they are used.
     */
    public static final String SHANGHU = "shanghu_"; // 记录企业用户id标识
    public static final String LOGIN_GIFT_DIALOG = "Login_Gift_Dialog"; // 登陆是否奖励登陆 1代表已经领取
    public static final String CACHE_VERSION = "cache_version"; // 缓存版本控制 ，如果新版本该值与服务器不一致，则
    // 清除老数据，初始化cache数据
    public static final String APP_LAST_UPDATE_TIME = "APP_LAST_UPDATE_TIME"; // 记录上次检查更新时间，如果间隔太久，不论什么情况，都给予弹窗
    public static final String CRASH_KEY = "crash_key"; // 异常退出的key
    /**
     * This value names a preferences file rather than a key inside one. The helpers below open a
     * different file, "user", so the FIRST_INIT flags never appear in this file, and clearing this
     * file leaves them in place.
     */
    public static final String SHARED_PREFERENCES_NAME = "bangbang.shareInfo"; // 默认保存路径，每个第一次使用需要获取本地文件，都需要用此名称获取
    public static final String DEVICE_TOKEN = "_device_token"; // 上报服务器的设备号
    public static final String RESUME_INVATE_NOSAME = "resume_invate_nosame"; // 简历邀请的小红点
    public static final String FOOTPRINT_REMIND = "footprint_remind"; // 智能脚印小红点
    public static final String CHAT_RESUME_CARD = "card_resume_card"; // 职位卡片的草稿
    public static final String REMIND_NODISTURB = "remind_nodisturb"; // 消息免打扰
    public static final String REMIND_SOUND = "remind_sound"; // 消息打开关闭声音
    public static final String REMIND_VIBRATOR = "remind_vibrator"; // 消息打开关闭震动
    public static final String SETTING_TAB_RED_POINT_MARKER = "SettingTabRedPointMarker"; // 用来标识底部导航设置Tab是否需要红点标识
    public static final String BATCH_ROB_TANLENT_LAYER = "batch_rob_tanlent_layer"; // 批量抢人才页面消失引导弹窗
    public static final String DEVICE_ID = "device_id"; // 设备唯一标识
    public static final String PHONE_IMEI = "phone_imei"; // 手机imei
    public static final String MSG_HOME_GET_INTENT_TIME = "msg_home_get_intent_time";//消息首页收到意向客户线索
    public static final String SEARCH_HOT_JOB_CACHE = "search_hot_job_cache";//搜索热词缓存
    public static final String CAT_COIN_DATE_EXPIRE_TIME = "cat_coin_date_expire_time";//招聘服务页面猫币即将过期限时包缓存
    public static final String FIGURE_CHAT_VIEW_LAYER = "figure_chat_view_layer_layer";// 职位视频播放引导弹窗
    public static final String USE_JOB_DESCRIBE_TEMPLATE  = "use_job_describe_template";// 职位描述模板 true为使用模板
    public static final String ROB_TANLENT_CHAT = "rob_tanlent_chat";// 人才抢聊入口
    public static  final  String JOB_SEARCH_RESUME_KEY = "job_search_resume_key";// jobwel搜索带入简历入口
    /**
     * The stored key is the string value, not the constant name. Changing "save_user_data_v5" to
     * another version makes data saved under the old string unreachable through this constant, and
     * nothing here removes the old entry.
     */
    final public static String SAVE_USER_DATA = "save_user_data_v5"; //存储用户信息
    public static final String FIRST_INSTALLED = "first_installed"; // 是否第一次安装
    public static final String FIRST_LAND = "first_land"; // 是否第一次登录
    public static final String GUIDE_NEED_LAUNCH = "guide_need_launch";
    public static final String CHAT_UNFIT_REASON = "chat_unfit_reason"; // 人才不满意弹层
    public static final String BG_SERVICE_IS_READ = "bg_service_is_read";
    public static final String ZCM_REPORT_EMAIL = "zcm_report_email"; // 猫超招聘助手反馈邮箱
    public static final String ZCM_REPORT_TEL = "zcm_report_tel"; // 猫超招聘助手反馈电话
    public static final String JOB_IM_TOP_REC_RESUME_IS_CLOSE = "job_im_top_rec_resume_is_close";
    public static final String JOB_NEW_GUIDE_IS_SHOW = "JOB_NEW_GUIDE_IS_SHOW";
    public static final String CHAT_USER_COMMON_TIPS = "chat_user_common_tips";
    public static final String CHAT_COMMON_TIPS = "chat_common_tips";
    public static final String TIME_STATISTICS_SDK_INIT = "time_statistics_sdk_init"; // 是否初始化过计时sdk
    public static final String BAIZE_SWITCH = "baize_switch";
    /**
     * The GUIDE pair here and the POP pair below are four distinct keys, so a show count or date
     * written under one pair is not seen when the other pair is read.
     */
    public static final String JOB_MANAGEMENT_GUIDE_SHOW_TIMES = "job_management_guide_show_times"; // 改为职位管理引导弹窗显示次数
    public static final String JOB_MANAGEMENT_GUIDE_SHOW_DATE = "job_management_guide_show_date";   // 改为职位管理引导弹窗显示时间
    public static final String JOB_MANAGEMENT_POP_SHOW_TIMES = "job_management_pop_show_times";     // 职位管理引导弹窗显示次数
    public static final String JOB_MANAGEMENT_POP_SHOW_DATE = "job_management_pop_show_date";       // 职位管理引导弹窗显示时间
    public static final String JOB_MANAGEMENT_CATERING_ENTRANCE = "job_management_catering_entrance";
    public static final String JOB_MANAGE_RESUME_TOP_TIPS_TIME = "job_manage_resume_top_tips_time";
    public static final String MANAGER_POSITION_REFER_URL = "manager_position_refer_url";
    public static final String GIFT_ACTIVITY_DOOR = "gift_activity_door";
    public static final String BUGLY_NATIVE_MONITOR = "bugly_native_monitor";
    public static final String IM_NOTIFY_AND_WEIXIN_PROMPT_SHOW_TIME="im_notify_and_weixin_prompt_show_time";  //首页消息提示绑定微信
    /**
     * This key and the one below differ only by "_for_c" in their values, so they hold separate
     * values.
     */
    public static final String IM_CHAT_CLOSE_CONFIRM_DAILY_FOR_C_COUNT="im_chat_close_confirm_daily_for_c_count"; //是否需要弹绑定会话弹窗，每天只弹一次
    public static final String IM_CHAT_CLOSE_CONFIRM_DAILY_COUNT="im_chat_close_confirm_daily_count";
    public static final String JOB_REMIND = "job_remind"; // 经纪人招聘详情页红点
    public static final String SWITCH_RECOMMEND = "switch_recommend"; // 经纪人主页机器人开关
    public static final String JOB_FULL_GUIDE_SHOWED = "job_full_guide_showed_type";//职位是否提示去满解 true为显示过
    public static final String HOME_TAB_GRAY_FILTER_MK = "home_tab_gray_filter_mk";
    public static final String JOB_IM_FILTER_CONFIG = "job_im_filter_config";
    public static final String JOB_UPGRADE_ANIM_SHOW = "job_upgrade_anim_show"; // 职位升级动效
    public static final String JOB_TASK_HAND_GUIDE = "job_task_hand_guide";
    public static final String OPEN_WHITE_LIST_CFG = "OPEN_WHITE_LIST_CFG";
    public static final String EXT_BROWSER_WHITE_CFG = "EXT_BROWSER_WHITE_CFG";
    public static final String NEW_FREE_SCORE_TASK_KEY = "NEW_FREE_SCORE_TASK_KEY";//招聘服务页新手任务key header默认显示，任务完成后不显示
    public static final String VIP_NEW_USER_TASK_KEY = "VIP_NEW_USER_TASK_KEY";//招聘服务页新手任务key header默认显示，任务完成后不显示
    public static final String LAUNCHER_BADGE_NUM = "launcher_badge_num";//icon角标总数
    public static final String JOB_OP_FROM_KEY = "job_op_from_key";
    public static final String BJOB_FIRST_STARTED_UUID = "bjob_first_started_uuid";// 你是否第一次启动过接口
    public static final String JOB_COUPON_TOP_GUIDE = "job_coupon_top_guide";// 立减金员工池优质人才顶部引导
    public static final String SCAN_CFG = "SCAN_CFG"; // 扫码页面，白名单配置
    public static final String JS_UPDATE_OPEN_KEY = "wuba_js_update_open_key"; // 白名单配置

    /**
     * Keys are case-sensitive, so this camel-case value does not match a lower-case spelling of
     * the same words.
     */
    public static final String USERBLACKLIST = "userBlackList"; // 黑名单
    public static final String FENGCHAO_OP_FROM_INFO = "fengchao_op_from_info";// 蜂巢相关的op_from
    public static final String TIME_GENIUS_STRATEGY_DIALOG = "time_genius_strategy_dialog";//蜂巢时间军师数策略包展示引导弹窗
    /**
     * Despite the constant's name, the value contains no "count" part; it is the bare prefix that
     * the SUBMIT key below extends with "submit_".
     */
    public static final String AI_HR_REPLY_SWITCH_DIALOG_COUNT = "ai_hr_reply_switch_dialog_";//AI HR自动回复功能开关说明弹窗
    public static final String AI_HR_REPLY_SWITCH_DIALOG_SUBMIT = "ai_hr_reply_switch_dialog_submit_";//AI HR自动回复功能开关说明弹窗
    public static final String TRANSIEN_DATA_CACHE_TIME = "transien_data_cache_time";//暂停线下面试页-人才推荐缓存时间
    public static final String FOOTPRINT_REMIND_LIFE = "footprint_remind_life";
    public static final String FOOTPRINT_REMIND_HOUSE = "footprint_remind_house";
    public static final String FOOTPRINT_REMIND_CAR = "footprint_remind_car";
    public static final String FOOTPRINT_REMIND_OTHER = "footprint_remind_other";
    public static final String IM_QUICK_MSG = "im_quick_msg";
    public static final String COMMON_FOOTPRINT_REMIND = "common_footprint_remind";
    public static final String TANLENT_DATE_BUSY = "tanlent_date_busy";
    public static final String TANLENT_DATE_RADAR = "tanlent_date_radar";

    public static final String GANJI_PASSWD_CHANGE_AFTER_FLAG = "ganji_passwd_change_after_flag";//修改密码后1天内检查

    public static final String SECRET_CALL_SHOW_CONNECT = "secret_call_show_connect";//电话是否显示加密电话
    public static final String SECRET_CALL_SHOW_PROMPT = "secret_call_show_prompt";//是否再次显示加密电话提示弹窗
    public static final String PHONE_400_USER_GUIDE = "phone_400_user_guide";
    public static final String BS_DISCLAIMER_USER_CONFIRM = "bs_disclaimer_user_confirm_";//每个用户针对多维微招聘权益开通弹窗消失引导展示次数--每人一次

    public static final String TRANSIEN_INTERME_CLICK_CLOSE = "transien_interme_click_close";//暂停处理中心-关闭提示语
    public static final String TRANSIEN_NEARBY_CLICK_CLOSE = "transiennearby_click_close";//暂停处理附近工作-关闭提示语
    public static final String TRANSIEN_INTENT_RECOM_CLICK_CLOSE = "transien_intent_recom_click_close";//暂停处理意向客户&人才推荐-关闭提示语

    public static final String AI_HR_ENTRANCE_IS_CLICK = "AI_HR_ENTRANCE_IS_CLICK";//AI HR入口是否已点击
    public static final String AI_HR_ENTRANCE_UPDATE_INFO = "ai_hr_entrance_update_info";//AI HR入口是否更新
    public static final String AI_HR_ENTRANCE_UPDATE_TIME = "ai_hr_entrance_update_time";//AI HR入口是否更新

    public static final String LIVE_CREATE_TIME = "live_create_time";
    public static final String REQUEST_IM_QUICK_HANDLE_VIDEO_UNREAD_TIME = "request_IM_quick_handle_video_unread_time";


    //极光
    public final static String OPPO_PUSH_FIRST_SETTING = "oppo_push_first_setting"; // 是否第一次进入二级弹窗
    public static final String KEY_SIMPLE_HAS_SHOWN_LOGIN_PAGE = "key_simple_has_shown_login_page";//一键登录页面是否显示过
    public static final String LOGIN_FROM_TYPE = "key_login_from_type";
    public static final String THIRD_LOGIN_USER_LIST = "third_login_user_list";//第三方登录用户列表
    public static final String KEY_APP_IS_FIRST_OPEN = "key_app_is_first_open";//app是否第一次启动
    public static final String KEY_APP_FIRST_OPEN_STATR_TIME = "key_app_first_open_start_time";//app第一次启动的时间
    public static final String UNCOMPLETE_DIALOG_LOGIN_COUNT = "uncomplete_dialog_login_count";//支付页面因用户未登陆点击支付按钮，然后进入登陆页时，存储用户点击支付的次数
    public static final String UNCOMPLETE_DIALOG_SHOW_TIME = "uncomplete_dialog_show_time";//唤起模板召回弹窗时存储时间
    public static final String KEY_LIVE_CHECK_PROTOCOL = "key_live_check_protocol"; //是否没勾选直播协议（直播类型用code表示）
    /**
     * The upcoming-broadcast dialog and the live dialog keep their last-shown dates under separate
     * keys, so each is tracked on its own.
     */
    public static final String LIVE_ENTER_DIALOG_SHOW_DATE = "live_enter_dialog_show_date";//即将开播弹窗弹出时间
    public static final String LIVE_LIVEING_DIALOG_SHOW_DATE = "live_liveing_dialog_show_date";//正在开播弹窗弹出时间

    public static final String NEED_SP_SYNCHRONIZED_ERROR_FIX_CLEAN_ERROR_SP = "need_sp_synchronized_error_fix_clean_error_sp";//存储是否需要对之前running_plan表做数据处理
    public static final String TAB_MANAGEMENT_COMPETITIVE_ANALYSIS_READ = "tab_management_competitive_analysis_read_"; //【竞争分析】每个用户点击mask后，就不再展示
    public static final String TAB_MANAGEMENT_AIINTERVIEW_DIALOG = "tab_management_aiinterview_dialog";
    final public static String KEY_JOB_OVERVIEW_ERRORADDRESS_TIP_SHOWN = "key_joboverview_error_address_tip_shown";
    public static final String CHAT_CARD_SWITCH = "chat_card_switch";
    public static final String HAS_SHOWED_PRE_GUIDE_STORAGE = "has_showed_pre_guide_storage";
    public static final String HAS_SHOWED_PRE_GUIDE_LOCATION = "has_showed_pre_guide_location";
    public static final String HAS_SHOWED_PRE_GUIDE_CAMERA = "has_showed_pre_guide_camera";
    public static final String RECORD_USER_PRIVACY_RIGHT_CHECK = "record_user_privacy_right_check";
    public static final String PAGE_TIME_RECORD_OPEN_FLAG = "page_time_record_open_flag";

    public static final String LOGIN_GUIDE_PUSH_CLICK_TIME = "login_guide_push_click_time";//绑定微信引导弹窗的点击时间戳
    public static final String OPERATION_TOP_LEFT_CLICK_TIME = "operation_top_left_click_time";//顶部人才聊天弹窗的点击时间戳


    //定位相关
    public static final String LOCATE_CITY = "locate_city";
    public static final String LOCATE_CITY_ID = "locate_city_id";
    /**
     * Kept apart from LOCATE_CITY_ID, so storing a new city id under that key leaves the value
     * here unchanged until it is written on its own.
     */
    public static final String LAST_LOCATE_CITY_ID = "last_locate_city_id";
    public static final String LOCATE_DISTRICT = "locate_district";
    public static final String LOCATE_DISTRICT_ID = "locate_district_id";
    public static final String LOCATE_BUSS = "locate_buss";
    public static final String LOCATE_buss_ID = "locate_buss_id";
    public static final String LOCATE_LAST_LAT = "locate_last_lat";
    public static final String LOCATE_LAST_LON = "locate_last_lon";
    public static final String LOCATE_LAST_ADDRESS = "locate_last_address";
    //猫聊增强职位定位信息
    public static final String GJ_LOCATE_CITY = "gj_locate_city";
    public static final String GJ_LOCATE_CITY_ID = "gj_locate_city_id";
    public static final String GJ_LOCATE_DISTRICT = "gj_locate_district";
    public static final String GJ_LOCATE_DISTRICT_ID = "gj_locate_district_id";
    public static final String GJ_LOCATE_BUSS = "gj_locate_buss";
    public static final String GJ_LOCATE_BUSS_ID = "gj_locate_buss_id";



    public static final String KEY_FIRST_LIVE_GUIDE = "key_first_live_guide";//是否在直播间内已经显示过礼物引导

    public final static String KEY_USER_LOGIN_PW_CAN_SEE= "key_user_login_pw_can_see";

    public static final String USER_TESTER="user_tester";

    /**
     * Unlike the other constants, this one is named in camel case, and its value is the same text
     * as its name.
     */
    public static final String isBCSwitchPageShowed = "isBCSwitchPageShowed";

    /**
     * Marks the given uid as already initialized by writing false under "FIRST_INIT" + uid in the
     * private "user" file; for uid 1024 the key is "FIRST_INIT1024". Calling it again for the same
     * uid just rewrites false, and nothing in this class sets the flag back to true.
     */
    public static void setAppIsFirstInit(final Context context, final long uid) {
        final SharedPreferences.Editor editor = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FIRST_INIT" + uid, false);
        // Unlike apply, commit writes to disk synchronously and blocks the calling thread until it
        // is done. Its boolean result is not checked, and if the write fails the uid keeps reading
        // as first-init.
        editor.commit();
    }

    /**
     * Returns true when no FIRST_INIT entry exists for this uid, which covers a fresh install and
     * any uid never passed to setAppIsFirstInit; it returns false only after that call.
     */
    public static boolean appIsFirstInit(final Context context, final long uid) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean(
                "FIRST_INIT" + uid, true);
    }
    //判断新手任务是否展示的标识，按用户uid区分；无用户实例时为NEW_FREE_SCORE_TASK_KEY
    public static String getFreeScoreTaskKey() {
        // The null check covers only the user instance. When an instance exists, the uid is
        // appended with no separator, so a uid of 1024 gives "NEW_FREE_SCORE_TASK_KEY1024".
        // Without an instance, every caller shares the bare key.
        return User.getInstance() == null ? NEW_FREE_SCORE_TASK_KEY : NEW_FREE_SCORE_TASK_KEY + UserHelper.getUid();
    }


}
