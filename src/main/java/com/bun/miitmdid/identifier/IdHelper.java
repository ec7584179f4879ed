/*
 * Static helper whose methods are all native in msaoaidsec. Overloads of a and b return IdInfo
 * objects or strings, and the rest return booleans.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class IdHelper {
    /**
     * Declared above the static block, yet it still works when called first: any static call
     * initializes the class, which loads the library before this native binds.
     */
    public static native boolean c();

    static {
        System.loadLibrary("msaoaidsec");
    }

    public static native IdInfo a(Context context);

    public static native IdInfo a();

    public static native String a(String propertyName, String defaultValue);

    public static native IdInfo b(Context context);


    public static native IdInfo b();

    public static native String b(String key, String defaultValue);
    public static native boolean c(Context context);

    public static native boolean d();
    public static native boolean e();
    public static native boolean f();
    public static native boolean g();
    public static native boolean h();
    public static native boolean i();
    public static native boolean j();
    public static native boolean k();
    public static native boolean l();

}
