/*
 * Keeps push-scheduling times, the logged-in user's id and role, and per-user notification
 * switches in SharedPreferences, and works out when the next local push should fire. Every getter
 * opens its file through the com.dortefen.bangjob package context. saveLocalPush, saveUserId and
 * saveUserRole instead write through the caller's own context, so writes and reads meet in one
 * file only when the caller belongs to that package. The per-user switches are looked up with keys
 * built from getUserId, so saveUserId must run first or they fall back to true. Getters catch
 * failures and return a default instead of throwing.
 */
package com.dortefen.bangjob.common.impush;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Calendar;

public class IMPushUtils {

    private static final String SHARE_FILE = "im_push";
    /**
     * Second file, read only by getRemindShake and getRemindSound for per-user vibration and sound
     * settings; nothing in this class writes to it.
     */
    private static final String SHARE_FILE_INFO = "bangbang.shareInfo";

    public static final String SHARE_KEY_SCHEDULE_TIME = "key_schedule_time";
    public static final String SHARE_KEY_PUSH_TIME = "key_push_time";
    public static final String SHARE_KEY_LOCAL_PUSH = "key_local_push";
    public static final String SHARE_KEY_USER_ID = "key_user_id";
    public static final String SHARE_KEY_USER_ROLE = "key_user_role";
    public static final String SHARE_KEY_UNLOGIN_NOTIFY = "share_key_unlogin_notify";


    public static final String IM_LOCAL_PUSH_ACTION_KEY = "im_local_push_action_key";
    public static final String IM_LOCAL_PUSH_SP_KEY = "im_local_push_sp_key";

    public static final String FROM_LOCAL_PUSH = "from_local_push"; // 含义为通过本地推送触发

    public static final String LOCAL_PUSH_FOR_REGISTER1 = "local_push_for_register1";
    public static final String LOCAL_PUSH_FOR_REGISTER2 = "local_push_for_register2";
    public static final String LOCAL_PUSH_FOR_REGISTER3 = "local_push_for_register3";

    public static final String INDUSTRY_ID = "industry_id"; //注册来源行业id

    /**
     * SharedPreferences 打开模式
     */
    private static final int MODE_FILE_LOAD_INFO = Context.MODE_MULTI_PROCESS;

    /**
     * All three modes are Context.MODE_MULTI_PROCESS, which makes each getSharedPreferences call
     * re-check the file on disk so values written by another process are seen.
     */
    private static final int MODE_FILE_LOAD = Context.MODE_MULTI_PROCESS;

    private static final int MODE_FILE_SAVE = Context.MODE_MULTI_PROCESS;


    /**
     * Returns 0 when the key is absent or when the com.dortefen.bangjob package context cannot be
     * created. An empty or null key falls back to SHARE_KEY_SCHEDULE_TIME.
     */
    public static long getLocalPushTime(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            key = SHARE_KEY_SCHEDULE_TIME;
        }
        long result = 0;
        try {
            // Reads go through the com.dortefen.bangjob package context, so every caller reads the
            // same "im_push" file whatever package its own context belongs to.
            Context hostContext = context.createPackageContext("com.dortefen.bangjob", Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences preferences = hostContext.getSharedPreferences(SHARE_FILE, MODE_FILE_LOAD);
            result = preferences.getLong(key, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * An empty key is stored as is, whereas getLocalPushTime maps an empty key to
     * SHARE_KEY_SCHEDULE_TIME, so writer and reader only pair up on non-empty keys.
     */
    public static void saveLocalPushTime(Context context, long localPushTime, String key) {
        try {
            Context hostContext = context.createPackageContext("com.dortefen.bangjob", Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences preferences = hostContext.getSharedPreferences(SHARE_FILE, MODE_FILE_SAVE);
            // commit writes synchronously and its result is ignored; a package context that cannot
            // be created is only printed, and nothing is stored.
            preferences.edit().putLong(key, localPushTime).commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void saveLocalPushTime(Context context, long localPushTime) {
        saveLocalPushTime(context, localPushTime, SHARE_KEY_SCHEDULE_TIME);
    }


    /**
     * Returns 0 when nothing has been saved or the package context is unavailable.
     */
    public static long getPushTime(Context context) {
        long result = 0;
        try {
            Context hostContext = context.createPackageContext("com.dortefen.bangjob", Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences preferences = hostContext.getSharedPreferences(SHARE_FILE, MODE_FILE_LOAD);
            result = preferences.getLong(SHARE_KEY_PUSH_TIME, 0);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static void savePushTime(Context context, long pushTime) {
        try {
            Context hostContext = context.createPackageContext("com.dortefen.bangjob", Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences preferences = hostContext.getSharedPreferences(SHARE_FILE, MODE_FILE_SAVE);
            preferences.edit().putLong(SHARE_KEY_PUSH_TIME, pushTime).commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Writes through the caller's own context, while getLocalPush reads through the package
     * context. The key is the id followed by the suffix, e.g. user 42 gives "42key_local_push"; a
     * null userId concatenates as "null".
     */
    public static void saveLocalPush(Context context, Long userId, boolean isPush) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_FILE, MODE_FILE_SAVE);
        preferences.edit().putBoolean(userId + SHARE_KEY_LOCAL_PUSH, isPush).commit();
    }

    public static boolean getLocalPush(Context context) {
        boolean result = true;

        long userId = getUserId(context);
        // Without a stored id (0 or less) the result is true without any lookup; a missing entry
        // or a read failure also yields true.
        if (userId > 0) {
            try {
                Context hostContext = context.createPackageContext("com.dortefen.bangjob", Context.CONTEXT_IGNORE_SECURITY);
                SharedPreferences preferences = hostContext.getSharedPreferences(SHARE_FILE, MODE_FILE_LOAD);
                result = preferences.getBoolean(userId + SHARE_KEY_LOCAL_PUSH, true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        return result;
    }

    public static boolean getRemindShake(Context context) {
        boolean result = true;

        long userId = getUserId(context);
        if (userId > 0) {
            try {
                Context hostContext = context.createPackageContext("com.dortefen.bangjob", Context.CONTEXT_IGNORE_SECURITY);
                SharedPreferences preferences = hostContext.getSharedPreferences(SHARE_FILE_INFO, MODE_FILE_LOAD_INFO);
                // Key is the user id followed by "remind_vibrator" in the shareInfo file; an
                // absent entry means vibration is on.
                result = preferences.getBoolean(userId + "remind_vibrator", true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        return result;
    }

    public static boolean getRemindSound(Context context) {
        boolean result = true;

        long userId = getUserId(context);
        if (userId > 0) {
            try {
                Context hostContext = context.createPackageContext("com.dortefen.bangjob", Context.CONTEXT_IGNORE_SECURITY);
                SharedPreferences preferences = hostContext.getSharedPreferences(SHARE_FILE_INFO, MODE_FILE_LOAD_INFO);
                // Same scheme as getRemindShake with the "remind_sound" suffix; absent means sound
                // is on.
                result = preferences.getBoolean(userId + "remind_sound", true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Must run before the per-user getters, which all build their keys from this id.
     */
    public static void saveUserId(Context context, long userId) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_FILE, MODE_FILE_SAVE);
        preferences.edit().putLong(SHARE_KEY_USER_ID, userId).commit();
    }

    public static long getUserId(Context context) {
        long result = 0;
        try {
            Context hostContext = context.createPackageContext("com.dortefen.bangjob", Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences preferences = hostContext.getSharedPreferences(SHARE_FILE, MODE_FILE_LOAD);
            result = preferences.getLong(SHARE_KEY_USER_ID, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static void saveUserRole(Context context, int role) {
        SharedPreferences preferences = context.getSharedPreferences(SHARE_FILE, MODE_FILE_SAVE);
        preferences.edit().putInt(SHARE_KEY_USER_ROLE, role).commit();
    }

    public static int getUserRole(Context context) {
        // -1 means no role stored and is also returned when the package context cannot be created.
        int result = -1;
        try {
            Context hostContext = context.createPackageContext("com.dortefen.bangjob", Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences preferences = hostContext.getSharedPreferences(SHARE_FILE, MODE_FILE_LOAD);
            result = preferences.getInt(SHARE_KEY_USER_ROLE, -1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Formats in the device's default time zone as year-month-day hour:minute:second.millis with
     * no zero padding, so 9:07:03.045 prints as 9:7:3.45.
     */
    public static String millisToString(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);

        StringBuffer str = new StringBuffer();
        str.append(calendar.get(Calendar.YEAR)).append("-");
        // Calendar.MONTH counts from 0, hence the +1.
        str.append(calendar.get(Calendar.MONTH) + 1).append("-");
        str.append(calendar.get(Calendar.DAY_OF_MONTH)).append(" ");

        str.append(calendar.get(Calendar.HOUR_OF_DAY)).append(":");
        str.append(calendar.get(Calendar.MINUTE)).append(":");
        str.append(calendar.get(Calendar.SECOND)).append(".");
        str.append(calendar.get(Calendar.MILLISECOND));

        String localPushTime = str.toString();

        str.setLength(0);

        return localPushTime;
    }

    /**
     * 计算调度时间，从推送时间开始
     *
     * @param pushTime
     */
    public static long computerScheduleTime(long pushTime) {
        // HOUR_OF_DAY is always 0 to 23 and each value falls into one branch, so this 0 default is
        // never returned.
        long result = 0;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(pushTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Pushes before 08:00 move to 09:00 on the following calendar day, e.g. 03:00 becomes
        // 09:00 the next day, 30 hours later.
        if (hour >= 0 && hour < 8) {// 规则1 当前时间在0，8之间
            // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int and is widened to long when
            // added to pushTime.
            calendar.setTimeInMillis(pushTime + 24 * 60 * 60 * 1000);
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            result = calendar.getTimeInMillis();

        } else if (hour >= 8 && hour < 22) {// 规则2 当前时间在8，22之间
            // Daytime pushes repeat exactly 24 hours later, e.g. 14:30 gives 14:30 the next day.
            result = pushTime + 24 * 60 * 60 * 1000;
        } else if (hour >= 22) {// 规则3 当前时间在22，24之间
            calendar.setTimeInMillis(pushTime + 24 * 60 * 60 * 1000);
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            result = calendar.getTimeInMillis();
        }

        return result;
    }

    /**
     * Treats scheduleTime as an offset from today's local midnight and adds whole days, e.g.
     * nextDay 1 and scheduleTime 32,400,000 (9 hours) give 09:00 tomorrow.
     */
    public static long computerNextDayTime(int nextDay, long scheduleTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // nextDay * 24 * 60 * 60 * 1000 is computed in int before widening, so it stays exact only
        // for nextDay between -24 and 24 (24 days is 2,073,600,000 ms); beyond that it wraps.
        return calendar.getTimeInMillis() + scheduleTime + nextDay * 24 * 60 * 60 * 1000;
    }

}
