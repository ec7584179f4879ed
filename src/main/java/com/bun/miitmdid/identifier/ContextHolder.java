/*
 * Keeps a shared static Context and exposes static native methods from msaoaidsec that either
 * accept or return a Context.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class ContextHolder {
    public static Context appContext;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public static native void a(Context context);

    public native static Context a();

    public native static Context b();

    public native static Context c();

}
