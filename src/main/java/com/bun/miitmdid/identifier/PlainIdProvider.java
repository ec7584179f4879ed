/*
 * A BaseIdProvider subclass that stores its Context and leaves its c() override to the msaoaidsec
 * native library.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class PlainIdProvider extends BaseIdProvider {

    public Context context;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public PlainIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public native IdProviderSlots c();
}
