// Stand-in for the Xiaomi push SDK client (an outside push service): no connection is made here;
// the calls are accepted and do nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }

    public static void a(Context context, String appId, String appKey) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
    }

    public static void unsetUserAccount(Context context, String userAccount, String category) {
    }

    public static void subscribe(Context context, String topic, String category) {
    }

    public static void unsubscribe(Context context, String topic, String category) {
    }

    public static void pausePush(Context context, String category) {
    }

    public static void resumePush(Context context, String category) {
    }

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
    }
}
