package com.dortefen.infosecurity.detector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dortefen.bangjob.permission.NetworkInterfaceProxy;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络相关信息探测类
 */

public class NetworkInfoDetector {

    private Context mContext;

    public NetworkInfoDetector(Context context) {
        mContext = context;
    }

    private NetworkInfo activeInfo() {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() ? info : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * "WIFI", "MOBILE" with its subtype name, or "NONE" without a connection.
     */
    public String getNetworkType() {
        NetworkInfo info = activeInfo();
        if (info == null) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE-" + info.getSubtypeName();
        }
        return info.getTypeName();
    }

    /**
     * First non-loopback IPv4 address, or "" when there is none.
     */
    public String getIPAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterfaceProxy.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The connected Wi-Fi name without quotes, or "" when not on Wi-Fi.
     */
    public String getSSID() {
        NetworkInfo info = activeInfo();
        if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
            return "";
        }
        try {
            WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wm == null ? null : wm.getConnectionInfo();
            String ssid = wifiInfo == null ? null : wifiInfo.getSSID();
            return ssid == null ? "" : ssid.replace("\"", "");
        } catch (Exception e) {
            return "";
        }
    }
}
