/*
 * Provider that keeps a checked Context and an appId string. It adds native permission-request
 * methods, which take an Activity and a request code, to the usual identifier queries.
 */
package com.bun.miitmdid.identifier;

import android.app.Activity;
import android.content.Context;

public class PermissionIdProvider extends BaseIdProvider {
    public Context context;
    public String appId;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public PermissionIdProvider(Context context, String appId) {
        this.context = checkContext(context);
        // Stored exactly as given: unlike context, appId gets no check here.
        this.appId = appId;
    }

    @Override
    public native void requestOAIDPermission(Activity activity, int requestCode);

    public native boolean a(Activity activity, int requestCode);

    @Override
    public native boolean isLimited();

    @Override
    public native String getAAID();

    @Override
    public native String getVAID();

    @Override
    public native boolean isSupported();

    @Override
    public native IdProviderSlots c();

    @Override
    public native String getOAID();
}
