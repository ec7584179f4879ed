/*
 * Reads device and network identifiers, mostly through the shared application context in
 * GmacsEnvi.appContext, which must be set before those methods are called. getAndroidId,
 * getBlueToothAddress, getMacAddress and getBaseStationInfo catch exceptions, log them through
 * GLog under TAG, and return an empty string or null instead. getImei, getPhoneNumber and getUA
 * catch nothing, so platform exceptions reach the caller. getUUID, getUA and the Build getters do
 * not use the shared context.
 */
package com.common.gmacs.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.UUID;

/**
 * Device information helpers.
 */
public class DeviceUtil {

    /**
     * Log tag for GLog entries, the simple class name "DeviceUtil".
     */
    private static final String TAG = DeviceUtil.class.getSimpleName();

    /**
     * Random UUID
     * @return UUID
     */
    public static String getUUID() {
        // Each call returns a new random type 4 UUID in the 36-character hyphenated form, so the
        // value is not stable between calls.
        return UUID.randomUUID().toString();
    }

    /**
     * Device IMEI
     * @return imei
     */
    public static String getImei() {
        TelephonyManager tm = (TelephonyManager) GmacsEnvi.appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service gives null; any exception from getDeviceId propagates.
        if (null != tm) {
            return tm.getDeviceId();
        }
        return null;
    }

    /**
     * Android ID, empty string if unavailable
     */
    public static String getAndroidId() {
        String aid = null;
        try {
            aid = Settings.Secure.getString(GmacsEnvi
                    .appContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            GLog.e(TAG, e);
        }
        // Both a failed lookup (aid still null) and an empty value collapse to "", so this method
        // never returns null.
        return TextUtils.isEmpty(aid) ? "" : aid;
    }

    /**
     * Bluetooth adapter address
     * @return address, empty string if unavailable
     */
    public static String getBlueToothAddress() {
        String address = null;
        try {
            // getDefaultAdapter returns null on devices without Bluetooth; the
            // NullPointerException that follows is caught below and yields "".
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
                    .getDefaultAdapter();
            address = mBluetoothAdapter.getAddress();
        } catch (Exception e) {
            GLog.e(TAG, e);
        }
        return TextUtils.isEmpty(address) ? "" : address;
    }

    /**
     * Wi-Fi MAC address
     * @return macAdress
     */
    public static String getMacAddress() {
        String macAddress = "";
        try {
            WifiManager wifi = (WifiManager) GmacsEnvi.appContext
                    .getSystemService(Context.WIFI_SERVICE);
            // A missing Wi-Fi service or missing connection info leaves macAddress at its initial
            // "".
            final WifiInfo info = wifi != null ? wifi.getConnectionInfo()
                    : null;
            if (null != info) {
                macAddress = info.getMacAddress();
            }
        } catch (Exception e) {
            GLog.e(TAG, e);
        }
        return macAddress;
    }

    /**
     * Phone number of line 1
     * @return phone number
     */
    public static String getPhoneNumber() {
        TelephonyManager tm = (TelephonyManager) GmacsEnvi.appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getLine1Number();
    }

    /**
     * @return manufacturer property
     */
    public static String getManufacturerInfo() {
        return Build.MANUFACTURER;
    }

    /**
     * OS version
     * @return release version
     */
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * User-Agent of the system WebView
     * @return userAgent
     */
    public static String getUA(Context context) {
        // A throwaway WebView is built only to read its default user-agent string; WebView must be
        // created on the UI thread.
        WebView webView = new WebView(context);
        webView.layout(0, 0, 0, 0);
        WebSettings webSettings = webView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // Releases the WebView's native resources once the string has been read.
        webView.destroy();
        return userAgent;
    }

    /**
     * Base station info
     * @return cell id and area code (GSM) or base station id and network id (CDMA)
     */
    public static int[] getBaseStationInfo() {
        TelephonyManager tm;
        CellLocation location;
        int[] info = null;
        try {
            tm = (TelephonyManager) GmacsEnvi.appContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            location = tm.getCellLocation();
            // No known cell location gives null, distinct from an array left at zeros.
            if (location == null) {
                return null;
            }
            // For a location that is neither GSM nor CDMA, both slots stay 0.
            info = new int[2];
            if (location instanceof GsmCellLocation) {
                GsmCellLocation loc = (GsmCellLocation) location;
                // Slot 0 holds the cell id or CDMA base station id, slot 1 the location area code
                // or CDMA network id.
                info[0] = loc.getCid();
                info[1] = loc.getLac();
            } else if (location instanceof CdmaCellLocation) {
                CdmaCellLocation loc = (CdmaCellLocation) location;
                info[0] = loc.getBaseStationId();
                info[1] = loc.getNetworkId();
            }
        } catch (Exception e) {
            // An exception before allocation returns null; one after allocation returns the partly
            // filled array.
            GLog.e(TAG, e.getMessage());
        }
        return info;
    }
}
