/*
 * Gathers a device description into a string map and wraps one SharedPreferences file for the push
 * core. requestParams fills the map through private readers: it reads CPU info, the APK channel
 * entry, the package version, the network state and the vendor ROM version from build.prop. It
 * returns whatever it gathered even when a step throws. The static put and get helpers all open
 * the file named by PushConstants.PUSH_SP_NAME in private mode. On a null context or empty key
 * they log a warning through PushLog and return, or return the given default.
 */
package com.dortefen.zhuanzhuan.push.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;

public class CommonsUtil {
    /**
     * 收集设备信息
     */
    @NonNull
    public Map<String, String> requestParams(Context context, String devicesID) {
        Map<String, String> map = new HashMap<>();
        try {
            // device_id is added only when non-empty, so callers may pass null or an empty id to
            // leave it out.
            if (!TextUtils.isEmpty(devicesID)) {
                map.put("device_id", devicesID);
            }
            map.put("brand", Build.BRAND);
            map.put("model", Build.MODEL);
            map.put("release", Build.VERSION.RELEASE);
            map.put("phone_version", getPhoneVersion());
            map.put("zz_channel", getChannel(context));//渠道号
            map.put("zz_version", getVersionName(context));
            // netType writes net_type and net_operator straight into the map, and may add neither.
            netType(context, map);
            // The CPU lookup runs last, and one catch covers the whole block, so an exception here
            // or earlier stops the filling and the map is returned with only the keys already put.
            map.put("cpu_type", fetchCpuName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static volatile CountDownLatch countDownLatch = null;

    /**
     * Reads /proc/cpuinfo line by line and returns the text after the first colon on the first
     * line whose key contains model name or Processor, leading space kept: "Processor\t: ARMv7"
     * gives " ARMv7". It returns an empty string when no line matches.
     */
    private String fetchCpuName() throws IOException {
        RandomAccessFile reader = new RandomAccessFile("/proc/cpuinfo", "r");
        String name = "";
        String line;
        while ((line = reader.readLine()) != null) {
            String[] parts = line.split(":");
            if (parts[0].contains("model name") || parts[0].contains("Processor")) {
                name = parts[1];
                break;
            }
        }
        reader.close();
        return name;
    }

    /**
     * 判断是否有 GooglePlayService
     */
    public static boolean checkPlayServices(Context context) {
        return false;
    }

    /**
     * 写入网络类型和运营商信息
     */
    private void netType(Context context, Map<String, String> map) throws JSONException {
        ConnectivityManager connMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                map.put("net_type", networkInfo.getTypeName());
                map.put("net_operator", networkInfo.getExtraInfo());
                break;
            case ConnectivityManager.TYPE_MOBILE:
                // Mobile entries join type and subtype with a bar, for example MOBILE|LTE, while
                // Wi-Fi stores the type name alone.
                map.put("net_type", networkInfo.getTypeName() + "|" + networkInfo.getSubtypeName
                        ());
                map.put("net_operator", networkInfo.getExtraInfo());
                break;
            default:
                break;
        }
    }

    /**
     * 获取渠道号
     *
     * @return channel
     */
    private String getChannel(Context context) {
        // Opens the installed APK as a zip and keeps the first entry whose name starts with
        // META-INF/zzchannel. The channel is everything after the first underscore in that name.
        String zzMetaEntryFile = "";
        ApplicationInfo appInfo = context.getApplicationInfo();
        String sourceDir = appInfo.sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/zzchannel")) {
                    zzMetaEntryFile = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String channel;
        // META-INF/zzchannel_abc_1 splits into three pieces, so the substring from
        // split[0].length()+1 gives abc_1. With no match, a read failure or nothing after the
        // underscore, split yields a single piece and the result is unknown.
        String[] split = zzMetaEntryFile.split("_");
        if (split.length >= 2) {
            channel = zzMetaEntryFile.substring(split[0].length() + 1);
        } else {
            channel = "unknown";
        }
        return channel;
    }

    /**
     * Returns the app's versionName, or an empty string if the package lookup throws; the result
     * can still be null when no version name is set.
     */
    private String getVersionName(Context context) {
        String version = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception ignored) {
        }
        return version;
    }

    /**
     * Loads build.prop from the system root directory and takes the first vendor key present, in
     * fixed order, each tagged with its own prefix. It falls back to ro.build.display.id, and any
     * read failure or empty result ends as unknown.
     */
    public static String getPhoneVersion() {
        String mversion = "unknown";
        InputStream in = null;
        try {
            String key_miui_version_name = "ro.miui.ui.version.name";
            String key_emui_version_name = "ro.build.version.emui";
            String key_smartisan_version_name = "ro.modversion";
            Properties prop = new Properties();
            File file = new File(Environment.getRootDirectory(), "build.prop");
            in = new FileInputStream(file);
            prop.load(in);
            // A first key holding 12 returns its prefix joined to 12, and the later keys are never
            // read.
            mversion = prop.getProperty(key_miui_version_name);
            if (mversion != null) {
                mversion = "miui_" + mversion;
            } else {
                mversion = prop.getProperty(key_emui_version_name);
                if (mversion != null) {
                    mversion = "EmotionUI_" + mversion;
                } else {
                    mversion = prop.getProperty(key_smartisan_version_name);
                    // Only this key is tested with isEmpty, so an empty value gets no prefix and
                    // no display-id fallback; it stays empty and becomes unknown below.
                    if (!TextUtils.isEmpty(mversion)) {
                        mversion = "smartisan_" + mversion;
                    }
                    if (mversion == null) {
                        mversion = prop.getProperty("ro.build.display.id");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Catches a missing display id as well as the empty third key.
        if (mversion == null || mversion.length() == 0) {
            mversion = "unknown";
        }
        return mversion;
    }

    /**
     * putString
     *
     * @param context {@link Context}
     * @param key     {@link String}
     * @param value   {@link String}
     */
    public static void putString(Context context, String key, @Nullable String value) {
        // The write is asynchronous through apply. A null value removes the key, as
        // SharedPreferences treats putString with null.
        if (context == null || TextUtils.isEmpty(key)) {
            PushLog.w(PushConstants.TAG, "context or key is null");
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PushConstants.PUSH_SP_NAME,
                Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }

    /**
     * Each key is written only if non-empty, skipping just that pair, and both go through one
     * editor, so a single apply commits them together.
     */
    public static void putString(Context context, String key1, @Nullable String value1,
                                 String key2, @Nullable String value2) {
        if (context == null) {
            PushLog.w(PushConstants.TAG, "context is null");
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PushConstants.PUSH_SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (!TextUtils.isEmpty(key1)) {
            editor.putString(key1, value1);
        } else {
            PushLog.w(PushConstants.TAG, "context or key is null");
        }
        if (!TextUtils.isEmpty(key2)) {
            editor.putString(key2, value2);
        } else {
            PushLog.w(PushConstants.TAG, "context or key is null");
        }
        editor.apply();
    }

    /**
     * getString
     *
     * @param context {@link Context}
     * @param key     {@link String}
     * @param defVal  {@link String}
     */
    public static String getString(Context context, String key, @Nullable String defVal) {
        // Returns defVal on a null context or empty key without opening storage.
        if (context == null || TextUtils.isEmpty(key)) {
            PushLog.w(PushConstants.TAG, "context or key is null");
            return defVal;
        }
        SharedPreferences sp = context.getSharedPreferences(PushConstants.PUSH_SP_NAME,
                Context.MODE_PRIVATE);
        return sp.getString(key, defVal);
    }

    /**
     * putInt
     *
     * @param context {@link Context}
     * @param key     {@link String}
     * @param value   int
     */
    public static void putInt(Context context, String key, int value) {
        if (context == null || TextUtils.isEmpty(key)) {
            PushLog.w(PushConstants.TAG, "context or key is null");
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PushConstants.PUSH_SP_NAME,
                Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).apply();
    }

    /**
     * getInt
     *
     * @param context {@link Context}
     * @param key     {@link String}
     * @param defVal  int
     */
    public static int getInt(Context context, String key, int defVal) {
        // If the key was stored as another type, getInt throws ClassCastException.
        if (context == null || TextUtils.isEmpty(key)) {
            PushLog.w(PushConstants.TAG, "context or key is null");
            return defVal;
        }
        SharedPreferences sp = context.getSharedPreferences(PushConstants.PUSH_SP_NAME,
                Context.MODE_PRIVATE);
        return sp.getInt(key, defVal);
    }

    /**
     * Returns the same file the helpers above use but has no null guard, so a null context throws.
     */
    public static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(PushConstants.PUSH_SP_NAME, Context.MODE_PRIVATE);
    }
}
