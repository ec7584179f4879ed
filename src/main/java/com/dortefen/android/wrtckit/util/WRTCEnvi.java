/*
 * Keeps process-wide environment data in static fields. initialize captures the application
 * context and the screen, status bar and navigation bar sizes, and the other helpers read those
 * fields. The status bar height comes from four strategies tried in turn, keeping the first
 * nonzero result. The class also offers typed preference storage, foreground detection,
 * dp-to-pixel conversion, avatar URL sizing and clock-style duration text. dp2px and
 * appIsForeground dereference appContext directly, so initialize must run first; setParam and
 * getParam fall back when appContext is null.
 */
package com.dortefen.android.wrtckit.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.dortefen.bangjob.permission.GetProcessProxy;
import com.dortefen.bangjob.permission.PrintStreamProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Formatter;
import java.util.List;

public class WRTCEnvi {
    public static final String CATE_ID = "Zhaocaimao";
    public static final String CATE_ID_TEST = "Zhaocaimao_test";

    public static final String BIZ = "1v1";

    public static final int REMOTE_X = 0;
    public static final int REMOTE_Y = 0;
    public static final int REMOTE_WIDTH = 100;
    public static final int REMOTE_HEIGHT = 100;

    public static final int LOCAL_X_CONNECTED = 72;
    public static final int LOCAL_Y_CONNECTED = 3;
    public static final int LOCAL_WIDTH_CONNECTED = 25;
    public static final int LOCAL_HEIGHT_CONNECTED = 25;

    public static final int LOCAL_X_CONNECTING = 0;
    public static final int LOCAL_Y_CONNECTING = 0;
    public static final int LOCAL_WIDTH_CONNECTING = 100;
    public static final int LOCAL_HEIGHT_CONNECTING = 100;

    public static final int REQUEST_CODE_VIDEO_CALL_LOCAL = 1;
    public static final int REQUEST_CODE_AUDIO_CALL_LOCAL = 2;
    public static final int REQUEST_CODE_VIDEO_CALL_REMOTE = 3;
    public static final int REQUEST_CODE_AUDIO_CALL_REMOTE = 4;

    public static final int FRAGMENT_AUDIO_INVITE = 1;
    public static final int FRAGMENT_VIDEO_INVITE = 2;
    public static final int FRAGMENT_AUDIO_CONNECTED = 3;
    public static final int FRAGMENT_VIDEO_CONNECTED = 4;
    public static final int FRAGMENT_IP_CALL = 5;

    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static int statusBarHeight;
    public static int navigationBarHeight;
    public static Context appContext;

    private static final String FILE_NAME = "wrtc_share_data";

    //移除 connecting ui 的计数
    public static final int CONNECTED_HIDE_UI_TIME_COUNT = 12 * 6 + 7;
    //邀请无应答时显示提示的计数
    public static final int INVITE_NO_RESPONSE_SHOW_MSG_TIME_COUNT = 31;
    //邀请无应答提示消失的计数
    public static final int INVITE_NO_RESPONSE_MSG_DISAPPEAR_TIME_COUNT = 47;
    //无应答取消的计数
    public static final int INVITE_NO_RESPONSE_CANCEL_TIME_COUNT = 63;
    //混合音频模式下 视频邀请有关的开关
    public static final int INVITE_MIXED_AUDIO_CALL_SWITCH = 20 * 6 + 7;

    /*还在呼叫*/
    public static final int IP_CONNECTING = 15 * 6 + 5;


    public static void initialize(Context context) {
        // Keeps the application context rather than the given one, so the static reference does
        // not hold on to an activity.
        appContext = context.getApplicationContext();
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        //noinspection SuspiciousNameCombination
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;

        statusBarHeight = getStatusBarHeight(appContext);
        navigationBarHeight = getNavigationBarHeight();
    }

    /**
     * Multiplies the argument by the current display density and adds 0.5 before truncating, which
     * rounds to the nearest pixel. For example, 9 at density 2.75 gives 24.75 + 0.5 = 25.25, so
     * 25. The density is read afresh, not taken from the cached density field.
     */
    public static int dp2px(float density) {
        return (int) (density * appContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 判断App是否是运行在前台
     */
    public static boolean appIsForeground() {
        ActivityManager am = (ActivityManager) appContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = null;
        if (am != null) {
            // A null service or null process list counts as background.
            list = GetProcessProxy.getRunningAppProcesses(am);
        }
        if (list == null) {
            return false;
        }
        String packageName = appContext.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : list) {
            // A process counts only if its name equals the package name exactly and its importance
            // is IMPORTANCE_FOREGROUND, so a secondary process with a suffixed name never matches.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Stops at the first nonzero height and prints each attempt to System.out. The fourth
        // strategy never returns 0 while density is positive, so it is the final fallback.
        int rst = getStatusBarHeight1(context);
        PrintStreamProxy.println(System.out, String.format("h1:%s", rst));
        if (rst == 0) {
            rst = getStatusBarHeight2(context);
            PrintStreamProxy.println(System.out, String.format("h2:%s", rst));
        }
        if (rst == 0) {
            rst = getStatusBarHeight3(context);
            PrintStreamProxy.println(System.out, String.format("h3:%s", rst));
        }
        if (rst == 0) {
            rst = getStatusBarHeight4(context);
            PrintStreamProxy.println(System.out, String.format("h4:%s", rst));
        }
        return rst;
    }

    private static int getStatusBarHeight1(Context context) {
        int height = 0;
        //Android 11 （API 30）以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // getInsetsIgnoringVisibility reports the status bar size even while the bar is
            // hidden. Below API 30 this method returns 0, so the next strategy runs.
            Insets statusInset = wm.getCurrentWindowMetrics()
                    .getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.statusBars());
            height = statusInset.top;
        }
        return height;
    }

    private static int getStatusBarHeight2(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static int getStatusBarHeight3(Context context) {
        int sbar = 0;
        try {
            // Reads the resource id from the platform's internal R$dimen class by reflection. Any
            // failure is printed and yields 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    private static int getStatusBarHeight4(Context context) {
        // A fixed estimate of 38 dp, rounded up: at density 2.75 it gives ceil(104.5) = 105.
        float height = 38 * context.getResources().getDisplayMetrics().density;
        return (int) Math.ceil(height);
    }

    /**
     * 获取底部导航栏高度
     *
     * @return 底部导航栏高度
     */
    private static int getNavigationBarHeight() {
        // The platform navigation_bar_height dimension is read only when hasNavigationBar reports
        // a bar; otherwise the height is 0.
        if (hasNavigationBar()) {
            Resources resources = appContext.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(resourceId);
        } else return 0;
    }

    /**
     * 判断是否存在底部虚拟导航栏
     *
     * @return true：存在虚拟导航栏，false：不存在虚拟导航栏
     */
    private static boolean hasNavigationBar() {
        Resources resources = appContext.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        boolean hasNavigationBar = false;
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The qemu.hw.mainkeys system property, read by reflection on the hidden
            // SystemProperties class, overrides the resource flag. "1" means no bar and "0" means
            // a bar. Any other value, an absent config_showNavigationBar resource (which defaults
            // to false) or a reflection failure leaves the earlier result.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            //判断设备是否有虚拟按键
            if ("1".equals(navBarOverride)) hasNavigationBar = false;
            else if ("0".equals(navBarOverride)) hasNavigationBar = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    public static void setParam(String key, Object defaultObj) {
        // A null value, or a call made before initialize, writes nothing.
        if (defaultObj == null) {
            return;
        }

        if (appContext == null) {
            return;
        }

        SharedPreferences sharePre = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePre.edit();
        // The value's runtime type picks the typed setter. String shares the default branch, so
        // the value must be a String, Integer, Boolean, Float or Long for its cast to succeed.
        switch (defaultObj.getClass().getSimpleName()) {
            case "String":
            default:
                editor.putString(key, (String) defaultObj);
                break;
            case "Integer":
                editor.putInt(key, (Integer) defaultObj);
                break;
            case "Boolean":
                editor.putBoolean(key, (Boolean) defaultObj);
                break;
            case "Float":
                editor.putFloat(key, (Float) defaultObj);
                break;
            case "Long":
                editor.putLong(key, (Long) defaultObj);
                break;
        }
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so a getParam call right after sees the new value.
        editor.apply();
    }

    public static Object getParam(String key, Object defaultObj) {
        if (appContext == null) {
            return defaultObj;
        }
        SharedPreferences sharePre = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default's runtime type chooses the typed getter, so it must match the type that was
        // stored. A default of any other type is returned unchanged.
        switch (defaultObj.getClass().getSimpleName()) {
            case "String":
                return sharePre.getString(key, (String) defaultObj);
            case "Integer":
                return sharePre.getInt(key, (Integer) defaultObj);
            case "Boolean":
                return sharePre.getBoolean(key, (Boolean) defaultObj);
            case "Float":
                return sharePre.getFloat(key, (Float) defaultObj);
            case "Long":
                return sharePre.getLong(key, (Long) defaultObj);
            default:
                break;
        }
        return defaultObj;
    }

    public static String makeUpUrl(String avatarUrl, int height, int width) {
        if (TextUtils.isEmpty(avatarUrl)) {
            return "";
        }
        // Appends with "&" when a '?' comes after the last '/', and with "?" otherwise. With
        // height 100 and width 80, "img/a.jpg" becomes "img/a.jpg?h=100&w=80", and "img/a.jpg?v=2"
        // becomes "img/a.jpg?v=2&h=100&w=80".
        if (avatarUrl.lastIndexOf('/') < avatarUrl.lastIndexOf('?')) {
            avatarUrl = avatarUrl + "&h=";
        } else {
            avatarUrl = avatarUrl + "?h=";
        }
        avatarUrl = avatarUrl + height + "&w=" + width;
        return avatarUrl;
    }

    public static String secondsToClockTime(int duration) {

        // Splits total seconds into hours, minutes and seconds. 3725 gives 1, 2 and 5, shown as
        // "01:02:05", while 125 has no hours and becomes "02:05". Hours are not wrapped, so 90000
        // gives "25:00:00".
        int sec = duration % 60;
        int min = (duration / 60) % 60;
        int hour = (duration / 60) / 60;

        Formatter formatter = null;
        String text;
        try {
            formatter = new Formatter();
            if (hour > 0) {
                text = formatter.format("%02d:%02d:%02d", hour, min, sec).toString();
            } else {
                text = formatter.format("%02d:%02d", min, sec).toString();
            }
        } finally {
            if (formatter != null) {
                try {
                    formatter.close();
                } catch (Exception ignored) {
                }
            }
        }

        return text;
    }
}
