// Stand-in for the carrier one-tap sign-in SDK's manager: it only holds the context it was given.
package com.sdk.base.module.manager;

import android.content.Context;

public class SDKManager {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
