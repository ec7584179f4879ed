/*
 * Keeps the Context a BaseIdProvider subclass was built with, while its c() override runs in the
 * msaoaidsec native library loaded at class initialization.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class AoaidProvider extends BaseIdProvider {
    public Context context;
    public String oaidValue;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public AoaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public native IdProviderSlots c();
}
