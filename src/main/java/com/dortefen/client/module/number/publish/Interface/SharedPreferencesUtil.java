/*
 * Preference keys for the located city, and for the times and limits saved when the publish and
 * address limit alerts are shown.
 */
package com.dortefen.client.module.number.publish.Interface;

public interface SharedPreferencesUtil {
    String LOCATE_CITY = "locate_city";
    String LOCATE_CITY_ID = "locate_city_id";
    /**
     * 记录点击“点此查看”后的时间
     */
    String JOB_PUBLISH_ALERT_SHOW_TIME_KEY = "job_publish_alert_show_time_key";
    String  JOB_ADDRESS_ALERT_SHOW_TIME_KEY = "job_address_alert_show_time_key";

    /**
     * 发布页无地址上限提示弹窗点击上限时存当前limit
     */
    String JOB_PUBLISH_ALERT_CURRENT_LIMIT_KEY = "job_publish_alert_current_limit_key";
    /**
     * Address-page counterpart of the publish current-limit key above.
     */
    String JOB_ADDRESS_ALERT_CURRENT_LIMIT_KEY = "job_address_alert_current_limit_key";

    /**
     * 发布页无地址上限提示弹窗点击上限时存maxLimit
     */
    String JOB_PUBLISH_ALERT_MAX_LIMIT_KEY = "job_publish_alert_max_limit_key";
}
