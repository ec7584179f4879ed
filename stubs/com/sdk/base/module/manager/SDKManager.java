// Stand-in for the carrier one-tap sign-in SDK's manager (com.sdk.base.module.manager.SDKManager),
// a sign-in service: it only hands out the application context it holds.
package com.sdk.base.module.manager;

import android.app.ActivityThread;
import android.content.Context;

public class SDKManager {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context != null ? context : ActivityThread.currentApplication();
    }
}
