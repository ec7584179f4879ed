package com.dortefen.bangjob.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.dortefen.client.framework.R;
import com.dortefen.client.framework.docker.Docker;

import java.util.HashMap;
import java.util.Map;

/**
 * App 层设备信息：渠道、设备号、通知图标取自 framework 的 AndroidUtil，系统与版本信息取自 core 的 AndroidUtil
 */
public class AndroidUtil extends com.dortefen.client.framework.utils.AndroidUtil {

    public static String getVersionName(Context context) {
        return com.dortefen.client.core.utils.AndroidUtil.getVersionName(context);
    }

    public static String getAppVersionName(Context context) {
        return com.dortefen.client.core.utils.AndroidUtil.getAppVersionName(context);
    }

    public static String getSystemVersion(Context context) {
        return com.dortefen.client.core.utils.AndroidUtil.getSystemVersion(context);
    }

    public static String getModel(Context context) {
        return com.dortefen.client.core.utils.AndroidUtil.getModel();
    }

    public static String getRom() {
        return com.dortefen.client.core.utils.AndroidUtil.getRom();
    }

    public static String getNetypeString() {
        return com.dortefen.client.core.utils.AndroidUtil.getNetypeString(Docker.getApplication());
    }

    public static boolean isSdcardAvailable() {
        return com.dortefen.client.core.utils.AndroidUtil.isSdcardAvailable();
    }

    /**
     * 通知大图标，从给定的 Resources 解码；ZTE 机型用小图标的图
     */
    public static Bitmap getLargeNotificationIcon(Resources res) {
        int id = R.drawable.client_framework_app_icon;
        if (Build.BRAND.toLowerCase().contains("zte") || Build.MANUFACTURER.toLowerCase().contains("zte")) {
            id = R.drawable.client_framework_mipush_small_notification;
        }
        return BitmapFactory.decodeResource(res, id);
    }

    public static String getIMEI(Context context) {
        return getImei(context);
    }

    public static String obtainIMEI(Context context) {
        return getImei(context);
    }

    /**
     * 当前网络：type 为网络类型名，connected 为是否已连接；无网络时 type 为 "NONE"
     */
    public static Map<String, String> getNetInfo() {
        Map<String, String> info = new HashMap<>();
        NetworkInfo network = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) Docker.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            network = cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.put("type", network == null ? "NONE" : network.getTypeName());
        info.put("connected", String.valueOf(network != null && network.isConnected()));
        return info;
    }

    public static boolean hasRealPermission(String permission) {
        try {
            return Docker.getApplication().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 当前连接的 WiFi：{SSID, BSSID}，未连接 WiFi 或取不到时为 null
     */
    public static String[] getConnectionWiFiInfo() {
        try {
            WifiManager wifi = (WifiManager) Docker.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            if (info == null || info.getBSSID() == null) {
                return null;
            }
            return new String[]{info.getSSID(), info.getBSSID()};
        } catch (Exception e) {
            return null;
        }
    }
}
