package com.rentafen.crashreport.handlercollector

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Gathers network facts for a crash event; each value is read again on every call, and a failure
 * gives an empty string.
 */
class NetworkDataCollector(private val context: Context) {

    private fun activeType(): Int? {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = cm?.activeNetworkInfo
            if (info != null && info.isConnected) info.type else null
        } catch (e: Exception) {
            null
        }
    }

    fun getConnectWifiSsid(): String {
        if (activeType() != ConnectivityManager.TYPE_WIFI) {
            return ""
        }
        return try {
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            wm?.connectionInfo?.ssid?.trim('"') ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getConnectWifiIp(): String {
        return if (activeType() == ConnectivityManager.TYPE_WIFI) localIpv4() else ""
    }

    fun getConnectMobileIp(): String {
        return if (activeType() == ConnectivityManager.TYPE_MOBILE) localIpv4() else ""
    }

    fun getNetworkOperatorName(): String {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            tm?.networkOperatorName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * "WIFI", "MOBILE", or "NONE" without a connection.
     */
    fun getNetWorkTypeSimpleName(): String {
        return when (activeType()) {
            null -> "NONE"
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            ConnectivityManager.TYPE_MOBILE -> "MOBILE"
            else -> "OTHER"
        }
    }

    private fun localIpv4(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            for (nif in interfaces) {
                for (address in nif.inetAddresses) {
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.hostAddress ?: ""
                    }
                }
            }
        } catch (e: Exception) {
        }
        return ""
    }
}
