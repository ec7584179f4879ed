/*
 * Static helpers for app-level Android tasks: the distribution channel, CPU architecture and build
 * version are read from assets or manifest meta-data and cached in static fields, OAID is read
 * from MiitManager, a brand/model token kept in SpManager tracks device changes, and version
 * strings are composed from the app version name plus the build version. The rest are independent
 * helpers for notification icons, sound and vibration, fragment result dispatch, launching another
 * app's activity, HTTP content length and a check for an executable su binary. Caches are filled
 * lazily, and a failed read leaves them in a state that makes the next call try again.
 */
package com.dortefen.client.framework.utils;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hume.readapk.HumeSDK;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.InputStreamUtils;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.IOnActivityResultListener;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.MiitManager;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 安卓系统工具类
 */

public class AndroidUtil {
    public static String MANIFEST_DEFAULT_CPU_ARCH = "BJOB_CPU_ARCH";
    /**
     * Sentinel returned when the channel asset cannot be read; getChannel treats a cached value
     * equal to this as missing and reads again.
     */
    private static final String UNKNOWN_CHANNEL_STR = "unknown";
    /**
     * Sentinel for an unreadable CPU arch; like the channel sentinel, it is never kept as a cached
     * hit.
     */
    private static final String UNKNOWN_CPU_ARCH = "unknown_abi";

    /**
     * Lazily filled caches for getChannel and getCPUArch. An empty or sentinel value counts as not
     * cached.
     */
    private static String cachedChannel;
    private static String cachedCPUArch;

    /**
     * 获取包渠道
     *
     * @param ctx
     * @return
     */
    public static String getChannel(Context ctx) {

        // The read runs only when nothing usable is cached, so a failed earlier attempt that
        // stored "unknown" is retried on the next call.
        if (TextUtils.isEmpty(cachedChannel) || UNKNOWN_CHANNEL_STR.equals(cachedChannel)) {
            String zcmChannel;
            HumeSDK.getChannel(ctx);
            // The value stored in the cache is the asset-file channel, or "unknown" when the asset
            // could not be read.
            zcmChannel = getZcmFileChannel(ctx);
            cachedChannel = zcmChannel;
            Logger.e("zcmChannel:", zcmChannel);
            Logger.e("byteDanceChannel", String.valueOf(false));
        }
        return cachedChannel;
    }

    /**
     * 获取zcm文件内渠道
     *
     * @param ctx
     * @return
     */
    private static String getZcmFileChannel(Context ctx) {
        // try-with-resources closes the asset stream on both success and failure.
        try (InputStream in = ctx.getAssets().open("bjob_channel/channel")) {
            String channel = InputStreamUtils.InputStreamTOString(in);
            // Writes the cache directly as well, so the cache is set even when this method is
            // called on its own.
            cachedChannel = channel;
            return channel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any read failure, including a missing asset, falls through to the sentinel.
        return UNKNOWN_CHANNEL_STR;
    }

    /**
     * 获取包CPUARCH
     *
     * @param ctx
     * @return
     */
    public static String getCPUArch(Context ctx) {
        if (TextUtils.isEmpty(cachedCPUArch) || UNKNOWN_CPU_ARCH.equals(cachedCPUArch)) {
            try {
                // Reads the "cpuArch" meta-data entry from the app's manifest. A missing key makes
                // get return null, and String.valueOf turns that into the text "null". That text
                // is neither empty nor the sentinel, so it stays cached.
                cachedCPUArch = String.valueOf(ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.get("cpuArch"));
            } catch (Exception e) {
                e.printStackTrace();
                // Returns the sentinel without caching it, so a later call tries the lookup again.
                return UNKNOWN_CPU_ARCH;
            }
        }
        return cachedCPUArch;
    }


    private static String mDeviceImei;

    /**
     * 获取设备标识（OAID），获取不到时返回空串
     *
     * @param ctx
     * @return
     */
    public static String getImei(Context ctx) {
        // Null and empty OAIDs are both normalised to "", so callers never receive null.
        String oaid = MiitManager.getInstance().getOAID();
        if (TextUtils.isEmpty(oaid)) {
            oaid = "";
        }
        return oaid;
    }

    /**
     * 判断设备是否发生变化
     *
     * @return 是否发生变化
     */
    public static boolean isDeviceChanged() {
        try {
            // The token is the brand plus the model with spaces removed. For example, brand "Foo
            // Bar" and model "X 1" give "FooBarX1". A null field becomes "unknown".
            final String brand = Build.BRAND != null ? Build.BRAND.replace(" ", "") : "unknown";
            final String model = Build.MODEL != null ? Build.MODEL.replace(" ", "") : "unknown";
            String token = brand + model;
            String lastToken = SpManager.getSP().getString("_device_token", null);
            // The first call (no stored token) records the current token and reports no change.
            // The stored token is written only when absent, so after a real change every later
            // call keeps returning true.
            if (TextUtils.isEmpty(lastToken)) {
                SpManager.getSP().setString("_device_token", token);
                return false;
            }
            return !TextUtils.equals(token, lastToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取设备标识（OAID），获取不到时返回空串
     *
     * @param ctx
     * @return
     */
    public static String getDeviceId(Context ctx) {
        // Same lookup as getImei: the OAID, or "" when it is unavailable.
        String oaid = MiitManager.getInstance().getOAID();
        if (TextUtils.isEmpty(oaid)) {
            oaid = "";
        }
        return oaid;
    }

    /**
     * 普通通知图标
     */
    public static int getSmallNotificationIcon() {
        // Devices on API 21 (LOLLIPOP) and above get the white small-icon drawable; older ones get
        // the other resource.
        boolean whiteCorlor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return whiteCorlor ? R.drawable.client_framework_icon_small_white_notification : R.drawable.client_framework_mipush_small_notification;
    }

    /**
     * 获取大图标
     */
    public static Bitmap getLargeNotificationIcon() {
        int id = R.drawable.client_framework_app_icon;
        // On devices whose brand or manufacturer contains the checked substring (compared
        // case-insensitively), the small notification drawable is used as the large icon instead
        // of the app icon.
        if (Build.BRAND.toLowerCase().contains("zte")
                || Build.MANUFACTURER.toLowerCase().contains("zte")) {
            id = R.drawable.client_framework_mipush_small_notification;
        }

        // Decodes the resource on each call through the global Application; nothing is cached.
        return BitmapFactory.decodeResource(Docker.getGlobalContext().getResources(), id);
    }

    /**
     * Offers an activity result to each top-level fragment of the activity's support
     * FragmentManager that implements IOnActivityResultListener. Child fragments are not visited.
     */
    public static boolean dispatchOnActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        FragmentManager fm = activity.getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof IOnActivityResultListener) {
                boolean result = ((IOnActivityResultListener) fragment).onActivityResult(activity, requestCode, resultCode, data);
                // handled is sticky and the loop never breaks early. Every listener fragment sees
                // the result, and the return value is true if any of them returned true.
                if (handled || result) {
                    handled = true;
                }
            }
        }
        return handled;
    }

    /**
     * 打开外部应用指定Activity
     *
     * @param context
     * @param packageName
     * @param className
     * @param paramsMap
     */
    public static void startAppLauncherUI(Context context, String packageName, String className, Map<String, String> paramsMap) {
        // Builds an explicit MAIN/LAUNCHER intent for the given package and class.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(packageName, className);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries whose key or value is null or empty are dropped rather than sent as
                // extras.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    intent.putExtra(key, value);
                }
            }
        }
        intent.setComponent(componentName);
        // Not guarded; a missing target component surfaces as the platform's
        // ActivityNotFoundException to the caller.
        context.startActivity(intent);
    }

    /**
     * 播放消息提醒(声音)，仅在API 22及以下生效
     */
    public static void notifySound(Context context) {
        if (context == null) {
            return;
        }
        // Returns early on any API above 22 (LOLLIPOP_MR1), so the sound plays only on API 22 and
        // below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification normalRunningNf = new Notification();
        normalRunningNf.defaults = Notification.DEFAULT_SOUND;
        if (notificationManager != null) {
            // Posts an otherwise empty notification whose only effect is the default sound. Fixed
            // id 1 means each call replaces the previous one.
            notificationManager.notify(1, normalRunningNf);
        }
    }

    /**
     * 消息提醒(振动)
     *
     * @param context
     */
    public static void notifyVibrator(Context context) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // A single 200 ms vibration.
            vibrator.vibrate(200);
        }
    }

    /**
     * 获取http资源的大小
     *
     * @param uri
     * @return
     */
    public static long getContentLength(String uri) {
        // -1 is returned for any failure, for a non-2xx response, and also when the server sends
        // no length, since OkHttp reports an unknown body length as -1.
        long contentLength = -1L;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(uri)
                    .build();
            // execute() is synchronous, so this must run off the main thread. A new OkHttpClient
            // is built per call, and the response is closed by the try block.
            try (Response value = client.newCall(request).execute()) {
                if (value.isSuccessful() && value.body() != null) {
                    contentLength = value.body().contentLength();
                    value.body().close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentLength;
    }

    // 获取buildVersion版本号
    private static String sBuildVersion;

    public static String getBuildVersion() {
        // Reads the "buildVersion" asset once. The value is cached only when non-empty, so a
        // missing context or failed read is retried on the next call.
        if (sBuildVersion == null) {
            Application application = Docker.getGlobalContext();
            if (application != null) {
                try (InputStream in = application.getAssets().open("buildVersion")) {
                    String buildVersion = InputStreamUtils.InputStreamTOString(in);
                    if (!TextUtils.isEmpty(buildVersion)) {
                        sBuildVersion = buildVersion;
                    }
                } catch (Exception e) {
                }
            }
        }
        // Callers always get a value: "0" when the asset is absent or empty.
        if (TextUtils.isEmpty(sBuildVersion)) {
            return "0";
        }
        return sBuildVersion;
    }

    public static String showSimpleVersion() {
        Application application = Docker.getGlobalContext();
        String aVersion;
        // "unKnown#0" means no global Application was available; "unKnown#1" means the version
        // name came back empty.
        if (application == null) {
            aVersion = "unKnown#0";
        } else {
            aVersion = com.dortefen.client.core.utils.AndroidUtil.getAppVersionName(application);
            if (TextUtils.isEmpty(aVersion)) {
                aVersion = "unKnown#1";
            }
        }
        return aVersion;
    }

    public static String showFullVersion(boolean needDate) {
        Application application = Docker.getGlobalContext();
        String version;
        if (application == null) {
            version = "unKnown#0";
        } else {
            String aVersion = com.dortefen.client.core.utils.AndroidUtil.getAppVersionName(application);
            if (TextUtils.isEmpty(aVersion)) {
                version = "unKnown#1";
            } else {
                // Example: version name "3.2.0" with build version "1024" gives "3.2.0_1024". A
                // non-empty hotfix version adds a third "_" segment only when needDate is true.
                if (needDate && !TextUtils.isEmpty(getHotfixBuildVersion())) {
                    version = aVersion + "_" + getBuildVersion() + "_" + getHotfixBuildVersion();
                } else {
                    version = aVersion + "_" + getBuildVersion();
                }
            }
        }
        return version;
    }

    public static boolean isTestPackage() {
        return false;
    }

    public static String showVersion() {
        // Full version including the hotfix segment when one exists.
        return showFullVersion(true);
    }

    public static String showVersionOnlyApp() {
        // App version name plus build version, never the hotfix segment.
        return showFullVersion(false);
    }

    public static boolean isRoot() {
        String binPath = "/system/bin/";
        String xBinPath = "/system/xbin/";
        String sbinPath = "/system/sbin/";
        String suPath = "/sbin/";
        String suPath2 = "/vendor/bin/";
        String[] paths = new String[]{binPath, xBinPath, sbinPath, suPath, suPath2};
        // The bound 5 equals the length of paths, covering each fixed directory once.
        for (int i = 0; i < 5; i++) {
            String path = paths[i] + "su";
            File suFile = new File(path);
            // A candidate counts only if it both exists and is executable by this process.
            if (suFile.exists() && suFile.canExecute()) {
                return true;
            }
        }
        // 遍历PATH环境变量中的目录查找可执行的su
        String str = System.getenv("PATH");
        // Each ':'-separated entry of PATH is checked for an executable "su" the same way.
        List<String> pathList = Arrays.asList(str.split(":"));
        for (int j = 0; j < pathList.size(); j++) {
            File file = new File(pathList.get(j), "su");
            if (file.exists() && file.canExecute()) {
                return true;
            }
        }
        return false;
    }

    public static String getHotfixBuildVersion() {
        return "";
    }

    public static String getHotfixPatchToken() {
        return "";
    }
}
