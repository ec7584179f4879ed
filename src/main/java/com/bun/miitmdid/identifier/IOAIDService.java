/*
 * Defines a Binder service whose two methods each take an IOAIDCallback. A client Proxy keeps the
 * remote IBinder and performs both calls, plus asBinder, natively.
 */
package com.bun.miitmdid.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOAIDService  extends IInterface {
    void a(IOAIDCallback callback);

    void b(IOAIDCallback callback);

    /**
     * Abstract Stub whose only members are the nested client Proxy and the DEFAULT_CODE constant.
     */
    public static abstract class ServiceStub extends Binder implements IOAIDService {

        public static class ServiceProxy implements IOAIDService {

            public IBinder remote;

            static {
                System.loadLibrary("msaoaidsec");
            }

            public  ServiceProxy(IBinder binder) {
                 remote = binder;
            }

            @Override
            public native void a(IOAIDCallback callback);

            @Override
            public native IBinder asBinder();

            @Override
            public native void b(IOAIDCallback callback);
        }
        public static final int DEFAULT_CODE = 0;
    }
}
