/*
 * Configuration object whose constructors pass an enabled flag to ConfigFlags and set a
 * process-wide timeout. The rest of its methods are native.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.concurrent.atomic.AtomicLong;

public class SdkConfig {
    static {
        System.loadLibrary("msaoaidsec");
    }

    public static boolean flagA;
    public static boolean flagB;
    /**
     * Static and shared, so each SdkConfig construction overwrites the timeout for every caller in
     * the process.
     */
    public static AtomicLong timeoutMs = new AtomicLong(5000);
    public static boolean flagD = true;
    public static boolean flagE = true;
    public static boolean flagF = true;

    public SdkConfig(boolean enabled, long timeMs) {
        ConfigFlags.a(enabled);
        // Non-positive values fall back to the 5000 ms default: 0 or -1 become 5000, while 3000 is
        // kept.
        if (timeMs <= 0) {
            timeMs = 5000;
        }

        timeoutMs.set(timeMs);
    }

    public SdkConfig(boolean enabled, long timeMs, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        ConfigFlags.a(enabled);
        if (timeMs <= 0) {
            timeMs = 5000;
        }

        timeoutMs.set(timeMs);
        // Called only after the timeout is stored, so the timeout is already updated when this
        // runs.
        this.a(firstFlag, secondFlag, thirdFlag);
    }


    public native void a(boolean firstFlag, boolean secondFlag, boolean thirdFlag);

    public native int a(Context context, IIdentifierListener listener);

    public static native String a();

    public static native boolean a(Context context, String permission);

    public static native void a(Context context, IPermissionCallbackListener callback);

    public static native int b();

    public final native int a(int poolType, IdSupplier supplier);
}
