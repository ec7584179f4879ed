package com.dortefen.client.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态。getNetworkState：0 无网络，1 WIFI，2 移动网络，3 其他
 */
public final class NetworkDetection {

    private NetworkDetection() {
    }

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean getIsConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean getIsNetworkConnected(Context context) {
        return getIsConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isAvailable();
    }

    public static int getNetworkState(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_MOBILE:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * "WIFI"、"MOBILE"、"OTHER"，无网络为 "NONE"
     */
    public static String getNetworkType(Context context) {
        switch (getNetworkState(context)) {
            case 1:
                return "WIFI";
            case 2:
                return "MOBILE";
            case 3:
                return "OTHER";
            default:
                return "NONE";
        }
    }

    public static boolean getIsWifiConnected(Context context) {
        return getNetworkState(context) == 1;
    }

    /**
     * 当前网络的类型与子类型，如 "WIFI" 或 "MOBILE/LTE"；无网络为 "NONE"
     */
    public static String getNetWorkInfo(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        String sub = info.getSubtypeName();
        return sub == null || sub.length() == 0 ? info.getTypeName() : info.getTypeName() + "/" + sub;
    }

    /**
     * SIM 卡运营商名称，取不到时为 ""
     */
    public static String getProvidersName(Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    /**
     * 第一个非回环地址；useIPv4 为 true 时只取 IPv4。取不到时为 ""
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) {
                        continue;
                    }
                    boolean v4 = addr instanceof Inet4Address;
                    if (useIPv4 == v4) {
                        String ip = addr.getHostAddress();
                        int zone = ip.indexOf('%');
                        return zone < 0 ? ip : ip.substring(0, zone);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
