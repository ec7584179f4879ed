/*
 * Provider that owns a BinderConnection. It defines RemoteInterface, an IInterface holding an
 * IBinder whose asBinder and getOAID are native.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

public class ServiceIdProvider extends BaseIdProvider {
    public final BinderConnection connection;
    public Context context;

    static {
        System.loadLibrary("msaoaidsec");
    }


    public ServiceIdProvider(Context context) {
        this.context = context;
        // Each provider gets its own connection, but all of them share BinderConnection's static
        // one-slot binder queue.
        this.connection = new BinderConnection();
    }



    @Override
    public native String getOAID();

    @Override
    public native boolean isSupported();

    @Override
    public native IdProviderSlots c();

    @Override
    public native String getVAID();

    @Override
    public native String getAAID();

    public static class RemoteInterface implements IInterface {
        public final IBinder binder;

        static {
            System.loadLibrary("msaoaidsec");
        }

        public RemoteInterface(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public native IBinder asBinder();

        public native String getOAID();
    }
}
