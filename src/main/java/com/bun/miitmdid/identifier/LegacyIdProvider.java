/*
 * Provider that passes its Context through checkContext and overrides c() and three queries
 * natively.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class LegacyIdProvider extends BaseIdProvider {
    public Context context;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public LegacyIdProvider(Context context) {
        // Runs after BaseIdProvider has already called c(), so c() sees this field as null.
        this.context = checkContext(context);
    }

    @Override
    public native IdProviderSlots c();

    @Override
    public native boolean isLimited();

    @Override
    public native String getOAID();

    @Override
    public native boolean isSupported();
}
