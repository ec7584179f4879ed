/*
 * Defines a Binder interface that reads three identifier strings and two boolean flags. It follows
 * the usual AIDL split: an abstract Stub for the service side and a Proxy that wraps a remote
 * IBinder on the client side. The Stub's static helpers and every Proxy method are native in
 * msaoaidsec, so the Java code only holds the structure and the stored binder.
 */
package com.bun.miitmdid.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IIdInterface  extends IInterface {
    String getAAID();

    String getOAID();

    String getVAID();

    boolean a();

    boolean isSupported();

    public static abstract class IdInterfaceStub extends Binder implements IIdInterface {

        static {
            System.loadLibrary("msaoaidsec");
        }

        public native static IIdInterface b();

        public native static IIdInterface a(IBinder binder);

        public IdInterfaceStub() {
        }

        public static class IdInterfaceProxy implements IIdInterface {
            /**
             * The remote object this proxy stands for, set once by the constructor.
             */
            public IBinder remote;
            public static IIdInterface defaultInstance;

            static {
                System.loadLibrary("msaoaidsec");
            }

            @Override
            public native IBinder asBinder();


            public IdInterfaceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public native String getAAID();

            @Override
            public native String getOAID();

            @Override
            public native String getVAID();

            @Override
            public native boolean a();

            @Override
            public native boolean isSupported();
        }
    }
}
