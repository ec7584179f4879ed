/*
 * Holds a static instance and one IPermissionCallbackListener. The static accessor is synchronized
 * on the class, so concurrent callers run it one at a time.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

public class PermissionManager {

    public static PermissionManager instance;
    public IPermissionCallbackListener listener;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public native void a(Context context, IPermissionCallbackListener listener);

    public synchronized static native PermissionManager a();

    public native IPermissionCallbackListener b();
}
