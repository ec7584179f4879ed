// Stand-in for the device-id SDK's context holder (com.dortefen.xxzl.deviceid.utils.ContextRegistry).
package com.dortefen.xxzl.deviceid.utils;

import android.content.Context;

public final class ContextRegistry {
    private static Context context;

    public static void register(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
