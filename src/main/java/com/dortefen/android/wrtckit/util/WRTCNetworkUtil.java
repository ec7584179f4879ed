/*
 * Inspects device connectivity through ConnectivityManager, using WRTCEnvi.appContext.
 * getNetworkConnectType reports whether a mobile or Wi-Fi connection is up. getNetworkStatus
 * grades the active connection as none, WAP, 2G, 3G, LTE or Wi-Fi, and isNetworkAvailable reduces
 * that grade to yes or no. getNetworkConnectType dereferences appContext without a check, so
 * WRTCEnvi.initialize must have run; getNetworkStatus returns none instead.
 */
package com.dortefen.android.wrtckit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dortefen.bangjob.permission.LogProxy;

public class WRTCNetworkUtil {
    private static final String TAG = WRTCNetworkUtil.class.getSimpleName();

    private static final int NETWORK_STATUS_NONE = 0;
    private static final int NETWORK_STATUS_WAP = 1;
    private static final int NETWORK_STATUS_2G = 2;
    private static final int NETWORK_STATUS_3G = 3;
    private static final int NETWORK_STATUS_4GLTE = 4;
    private static final int NETWORK_STATUS_WIFI = 5;

    /**
     * 获取网络连接type
     */
    @SuppressWarnings("deprecation")
    public static NetworkConnectType getNetworkConnectType() {
        ConnectivityManager cm = (ConnectivityManager) WRTCEnvi.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkConnectType connectType = null;
        if (cm != null) {
            // Before API 23 the mobile network is checked first, so with both mobile and Wi-Fi
            // connected or connecting the result is MOBILE. From API 23 on, only the active
            // network's type counts.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) {
                    return NetworkConnectType.MOBILE;
                } else {
                    if (wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting()) {
                        return NetworkConnectType.WIFI;
                    }
                }
            } else {
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return NetworkConnectType.MOBILE;
                    } else {
                        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            return NetworkConnectType.WIFI;
                        }
                    }
                }
            }
        }

        // Reached with no manager, no live connection, or a type other than mobile or Wi-Fi such
        // as Ethernet. connectType is never assigned, so the result is null.
        return connectType;
    }

    /**
     * 获取当前网络的状态
     */
    private static int getNetworkStatus() {
        if (WRTCEnvi.appContext == null) {
            return NETWORK_STATUS_NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) WRTCEnvi.appContext.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        try {
            // An exception here is printed and leaves info null, which grades as
            // NETWORK_STATUS_NONE.
            info = manager.getActiveNetworkInfo();
            LogProxy.d(TAG, info + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        int netType = NETWORK_STATUS_NONE;
        if (info != null) {
            LogProxy.d(TAG, info.getState().toString());
            // A connected network that is neither Wi-Fi nor mobile keeps NETWORK_STATUS_NONE, so
            // isNetworkAvailable reports false for it.
            if (info.isConnectedOrConnecting()) {
                // 判断wifi
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = NETWORK_STATUS_WIFI;
                } else if (info.getType() == 0) {// 移动网络
                    // 如果是运营商网络环境
                    String subtypeName = info.getSubtypeName();
                    // Type 0 is the value of ConnectivityManager.TYPE_MOBILE. The 2G and LTE cases
                    // return at once, while the 3G and default cases break to the final return.
                    // Both paths give the same result, since nothing after the switch changes
                    // netType.
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case 11:
                            return NETWORK_STATUS_2G;
                        // 判断3g
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case 15:
                            netType = NETWORK_STATUS_3G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE: // 4g
                            return NETWORK_STATUS_4GLTE;
                        // Subtypes not listed above fall back on the subtype name, compared
                        // case-insensitively. A name matching one of the three 3G standards grades
                        // as 3G; anything else grades as NETWORK_STATUS_WAP.
                        default:
                            // 中国移动 联通 电信 三种3G制式
                            if (subtypeName.equalsIgnoreCase(
                                    "TD-SCDMA") || subtypeName.equalsIgnoreCase(
                                    "WCDMA") || subtypeName.equalsIgnoreCase("CDMA2000")) {
                                netType = NETWORK_STATUS_3G;
                            } else {
                                netType = NETWORK_STATUS_WAP;
                            }
                            break;

                    }
                }
            }
        }

        return netType;
    }

    public static boolean isNetworkAvailable() {
        // True for any grade from WAP to Wi-Fi. False with no context, no active network, a lookup
        // failure, or a network that is neither Wi-Fi nor mobile.
        return getNetworkStatus() != NETWORK_STATUS_NONE;
    }

    public enum NetworkConnectType {
        MOBILE, // 移动网络
        WIFI; // wifi
        private NetworkConnectType() {
        }
    }
}
