/*
 * Acts as both a BaseService and an Android ServiceConnection, so one object can be handed to
 * bindService and also receive the binder callbacks. doStart, both connection callbacks and
 * shutDown are all native methods in msaoaidsec, which the static block loads before any of them
 * can be called.
 */
package com.bun.miitmdid.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.coolpad.deviceidsupport.IDeviceIdManager;

public class DeviceIdServiceConnection extends BaseService implements ServiceConnection {

    public Context context;
    /**
     * Static, so one manager handle is shared by all instances rather than kept per connection.
     */
    public static IDeviceIdManager deviceIdManager;
    public String packageName;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public DeviceIdServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public native void doStart();

    @Override
    public native void onServiceConnected(ComponentName componentName, IBinder service);

    @Override
    public native void onServiceDisconnected(ComponentName componentName);

    @Override
    public native void shutDown();
}
