/*
 * String constants that name remote client configuration entries: app ids, top-level config keys,
 * and camelCase child keys. There is no behavior here; other code, such as ConfigReqBean, which
 * takes LOG_APP_ID as its default appid, reads these values directly.
 */
package com.dortefen.bangjob.common.login.vo;

public class ClientConfigRequestConfig {

    /**
     * 公用apppid和key
     */
    public interface ConfigAppId {
        String LOG_APP_ID = "log_zcm_app_android";
        String COMMON_CONFIG_ID = "zcm_app_android";
        String TEST_HOTFIX_ZCM_APP_ANDROID = "test_hotfix_zcm_app_android";
        String ONLINE_HOTFIX_ZCM_APP_ANDROID = "online_hotfix_zcm_app_android";

    }

    /**
     * Top-level keys in snake_case. Some start with the same prefixes as the app ids above.
     */
    public interface ConfigKey {
        String LOG_DEFAULT_PARENT_ZCM_APP_ANDROID = "log_default_parent_zcm_app_android";
        /**
         * The same constant name exists in ConfigAppId with a different value, so any reference
         * must be qualified with its interface.
         */
        String TEST_HOTFIX_ZCM_APP_ANDROID = "test_hotfix_default_parent_zcm_app_android";
        String ONLINE_HOTFIX_DEFAULT_PARENT_ZCM_APP_ANDROID = "online_hotfix_default_parent_zcm_app_android";


        String ZCM_COMMON_CFG_FLAGS = "zcm_common_cfg_flags";
        String ZCM_ANDROID_ERWA_REPORT_SETTINGS = "zcm_android_erwa_report_settings";
        String ZCM_SCAN_CFG = "zcm_scan_cfg";
        String ZCM_OPEN_WHITE_LIST_CFG = "zcm_open_white_list_cfg";
        String ZCM_OPEN_BROWSER_WHITE_CFG = "zcm_open_browser_white_cfg";
        String ZCM_APP_CHAT_CONFIG_ANDROID = "zcm_app_chat_config_android";
        String MARK_TEXT_COLOR_MAP_CFG = "mark_text_color_map_cfg";

        String ZCM_APP_SCREEN_VIEW_SDK_CONFIG_ANDROID = "zcm_app_screen_view_sdk_config_android";
        String FIND_TALENT_PAUSE_POSTION_TIP_ANDROID = "zcm_talent_pause_position_tip_android";

    }

    /**
     * Child key names in camelCase, in a style separate from the snake_case keys above.
     */
    public interface COMMON_CHILD_CONFIG_KEY {

        /**
         * 白泽小助手
         */
        String BAIZE_SWITCH = "baizeSwitch";

        String HOME_TAB_GRAY_FILTER = "homeTabGrayFilter";
        String USE_CACHE_FILTER = "useCacheFilter";

        /**
         * 使用bugly native 版本
         */
        String BUGLY_NATIVE = "buglyNative";

        /**
         * The constant name differs from its string value; a lookup matches on the value
         * "h5OfflineDisabled".
         */
        String H5_SWITCH = "h5OfflineDisabled";
        String openPageTimeRecord = "openPageTimeRecord";//页面加载耗时统计

    }
}
