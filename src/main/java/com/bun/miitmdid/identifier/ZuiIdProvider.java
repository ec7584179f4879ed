/*
 * Provider built on CallbackIdProvider that also implements OpenDeviceId's string callback. Its
 * callback, start, stop and sync methods are all native.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

import com.zui.opendeviceidlibrary.OpenDeviceId;

public class ZuiIdProvider extends CallbackIdProvider implements OpenDeviceId.CallBack<String> {
    public Context context;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public ZuiIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public native void serviceConnected(String id, OpenDeviceId deviceId);

    @Override
    public native boolean isSync();

    @Override
    public native void doStart();

    @Override
    public native void shutDown();

    /**
     * Starts null, and no Java code in this class assigns it.
     */
    public OpenDeviceId openDeviceId;
}
