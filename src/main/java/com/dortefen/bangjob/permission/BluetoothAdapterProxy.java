/*
 * Logs the call and returns an empty string in place of an adapter address; the adapter argument
 * is ignored.
 */
package com.dortefen.bangjob.permission;

import android.bluetooth.BluetoothAdapter;

public class BluetoothAdapterProxy {
    public static String TAG="ASM:HOOK:BluetoothAdapterProxy";
    public static String getAddress(BluetoothAdapter thiz) {
        LogProxy.e(TAG, "getAddress");
        return "";
    }
}
