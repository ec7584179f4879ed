/*
 * Declares a Binder callback that receives either a Bundle or a group of typed result fields. Its
 * abstract Stub leaves asBinder and transaction dispatch to native code.
 */
package com.bun.miitmdid.identifier;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IOAIDCallback  extends IInterface {
    void onBundleReceived(int code, Bundle bundle);

    void onResultReceived(int code, long expiredTime, boolean isSupport, float aaid, double oaid, String msg);

    abstract class OAIDCallbackStub extends Binder implements IOAIDCallback {
        static {
            System.loadLibrary("msaoaidsec");
        }

        public OAIDCallbackStub() {
            // Registering under this descriptor lets queryLocalInterface with the same string
            // return this object directly instead of a proxy.
            attachInterface(this, "com.hihonor.cloudservice.oaid.IOAIDCallBack");
        }

        @Override
        public native IBinder asBinder();

        @Override
        public native boolean onTransact(int code, Parcel data, Parcel reply, int flags);
    }
}
