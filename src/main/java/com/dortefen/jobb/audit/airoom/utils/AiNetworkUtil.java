/*
 * Static helpers that classify the active network from the application context returned by
 * ServiceProvider. getNetworkStatus maps the active connection to a private status code: Wi-Fi, a
 * mobile generation, a WAP fallback or none. isNetworkAvailable reduces that code to a boolean.
 * getNetworkConnectType separately reports only mobile or Wi-Fi, choosing its query by platform
 * version.
 */
package com.dortefen.jobb.audit.airoom.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.wand.spi.android.ServiceProvider;

public class AiNetworkUtil {
    private static final String TAG = "AiNetworkUtil";

    /**
     * Any status except NONE counts as available, including the WAP fallback for an unrecognised
     * mobile subtype. Being connected or connecting is enough.
     */
    public static boolean isNetworkAvailable() {
        int status = getNetworkStatus();
        return status != NETWORK_STATUS_NONE;
    }

    public enum NetworkConnectType {
        MOBILE, WIFI
    }

    // 没有网络连接
    private static final int NETWORK_STATUS_NONE = 0;
    // 移动网络接入点WAP
    private static final int NETWORK_STATUS_WAP = 1;
    // 2G网络
    private static final int NETWORK_STATUS_2G = 2;
    // 3G流量
    private static final int NETWORK_STATUS_3G = 3;
    // 4G流量
    private static final int NETWORK_STATUS_4GLTE = 4;
    // WIFI连接
    private static final int NETWORK_STATUS_WIFI = 5;
    //5G流量
    private static final int NETWORK_STATUS_5G = 6;

    /**
     * Checks run in a fixed order. A null context or no active network gives NONE, Wi-Fi wins
     * next, then mobile subtypes are matched by code and finally by name.
     */
    private static int getNetworkStatus() {
        Context context = ServiceProvider.getApplication();

        if (context == null) {
            return NETWORK_STATUS_NONE;
        }

        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;

        // An exception from the query is printed and swallowed, leaving networkInfo null, so the
        // method returns NONE.
        try {
            networkInfo = connMgr.getActiveNetworkInfo();
            Logger.d(TAG, "" + networkInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int status = NETWORK_STATUS_NONE;

        if (networkInfo == null) {
            return status;
        }

        Logger.d(TAG, networkInfo.getState().toString());

        if (networkInfo.isConnectedOrConnecting()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_STATUS_WIFI;
            }

            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String typeName = networkInfo.getSubtypeName();
                int type = networkInfo.getSubtype();

                // Subtype codes are tested in the order LTE, NR, the 3G codes and then the 2G
                // codes. Only when none of them match is the subtype name compared.
                if (type == TelephonyManager.NETWORK_TYPE_LTE) {
                    status = NETWORK_STATUS_4GLTE;
                    //5g网络
                }else if (type == TelephonyManager.NETWORK_TYPE_NR){
                    status = NETWORK_STATUS_5G;

                } else if ( type == TelephonyManager.NETWORK_TYPE_UMTS||type ==TelephonyManager.NETWORK_TYPE_HSDPA
                        ||type==TelephonyManager.NETWORK_TYPE_HSUPA||type ==TelephonyManager.NETWORK_TYPE_EHRPD
                        ||type == TelephonyManager.NETWORK_TYPE_EVDO_0||type ==TelephonyManager.NETWORK_TYPE_EVDO_A
                        ||type ==TelephonyManager.NETWORK_TYPE_EVDO_B
                        || type == TelephonyManager.NETWORK_TYPE_HSPA ||
                        type == TelephonyManager.NETWORK_TYPE_HSPAP) {
                    status = NETWORK_STATUS_3G;

                }else if (type == TelephonyManager.NETWORK_TYPE_CDMA || type == TelephonyManager.NETWORK_TYPE_1xRTT
                        || type == TelephonyManager.NETWORK_TYPE_GPRS || type == TelephonyManager.NETWORK_TYPE_EDGE ||
                        type == TelephonyManager.NETWORK_TYPE_IDEN) {
                    status = NETWORK_STATUS_2G;
                }else if (typeName.equalsIgnoreCase("TD-SCDMA") || typeName.equalsIgnoreCase("WCDMA")
                        || typeName.equalsIgnoreCase("CDMA2000")) {
                    // 其余子类型按制式名称识别 3G
                    status = NETWORK_STATUS_3G;
                }else  {
                    // A mobile connection whose subtype matches neither a known code nor one of
                    // the three names is reported as WAP, and isNetworkAvailable still counts that
                    // as available.
                    status = NETWORK_STATUS_WAP;
                }
            }
        }
        // A connection that is neither Wi-Fi nor mobile keeps the initial NONE even when it is
        // connected.
        return status;
    }

    /**
     * Returns null when nothing qualifies, so callers must handle null as a third outcome.
     */
    public static NetworkConnectType getNetworkConnectType() {
        NetworkConnectType connectType = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) ServiceProvider.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Before API 23, each type is queried separately with mobile checked first, so when
            // both are connected the result is MOBILE. From API 23 on, only the active network is
            // consulted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
                    connectType = NetworkConnectType.MOBILE;
                } else if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
                    connectType = NetworkConnectType.WIFI;
                }
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        connectType = NetworkConnectType.MOBILE;
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        connectType = NetworkConnectType.WIFI;
                    }
                }
            }
        }
        return connectType;
    }

}
