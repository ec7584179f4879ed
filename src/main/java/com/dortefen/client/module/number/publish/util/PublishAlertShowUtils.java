/*
 * Limits how often an alert shows per calendar day, using three user-storage values: the last show
 * time, the day's show count and the last max limit. Callers ask isShowAlert before showing and
 * call setAlertShowSp afterwards, which stamps the time, bumps the count and records the limit.
 */
package com.dortefen.client.module.number.publish.util;

import com.dortefen.client.module.number.publish.utils.TimeUtils;
import com.dortefen.zpb.platform.api.storage.ZPStorager;

public class PublishAlertShowUtils {
    public static final long TIME_DEFAULT = -1L;
    public static final int CONTENT_DEFAULT  = 0;
    public static final int MAX_LIMIT_DEFAULT = -1;

    public static boolean isShowAlert(int maxLimit) {
        int currentCount = ZPStorager.getUserStorage().getInt(getCurrentLimitKey(),CONTENT_DEFAULT);
        long lastTime = ZPStorager.getUserStorage().getLong(getAlertShowTimeKey(),TIME_DEFAULT);

        // On a first-ever check, or on a new day per TimeUtils.isSameDay, the stored count is
        // reset to 0; the show time is left as it was.
        if ((TIME_DEFAULT == lastTime) || (!TimeUtils.isSameDay(lastTime, System.currentTimeMillis()))) {
            currentCount = CONTENT_DEFAULT;
            ZPStorager.getUserStorage().setInt(getCurrentLimitKey(),currentCount);
        }


        // With maxLimit -1 the result is true only when the last show was not today. Otherwise the
        // count test below fails, because counts start at 0 and only grow. Example: limit 3, three
        // shows yesterday: the count resets to 0 and 0 < 3, so true.
        if ((maxLimit == -1)&&(!TimeUtils.isSameDay(lastTime, System.currentTimeMillis()))) {
            return true;
        }

        if (currentCount < maxLimit) {
            return true;
        }

        return false;
    }

    public static void setAlertShowSp(int maxLimit){
        int currentCount = ZPStorager.getUserStorage().getInt(getCurrentLimitKey(),CONTENT_DEFAULT);
        ZPStorager.getUserStorage().setLong(getAlertShowTimeKey(), System.currentTimeMillis());
        ZPStorager.getUserStorage().setInt(getCurrentLimitKey(), ++currentCount);
        ZPStorager.getUserStorage().setInt(getMaxLimitKey(), maxLimit);
    }

    public static int getMaxLimit(){
        return ZPStorager.getUserStorage().getInt(getMaxLimitKey(), MAX_LIMIT_DEFAULT);
    }


    public static String getAlertShowTimeKey(){
        return "job_publish_alert_show_time_key";
    }

    public static String getCurrentLimitKey(){
        return "job_publish_alert_current_limit_key";
    }

    public static String getMaxLimitKey(){
        return "job_publish_alert_max_limit_key";
    }
}
