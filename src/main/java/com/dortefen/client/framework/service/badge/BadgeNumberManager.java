package com.dortefen.client.framework.service.badge;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 桌面角标数：保存当前数值，收到消息时加一
 */
public class BadgeNumberManager {
    /**
     * 传入此值表示收到一条新消息，角标加一
     */
    public static final int RECEIVE_MESSAGE_TYPE = -1;
    private static final String SP_NAME = "client_framework_badge";
    private static final String KEY_NUMBER = "badge_number";

    public static synchronized void setBadgeNumber(Context context, int number) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        int value = number == RECEIVE_MESSAGE_TYPE ? sp.getInt(KEY_NUMBER, 0) + 1 : Math.max(number, 0);
        sp.edit().putInt(KEY_NUMBER, value).apply();
    }

    public static int getBadgeNumber(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(KEY_NUMBER, 0);
    }
}
