/*
 * Provider variant that holds a Context and implements c() in native code.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class FallbackIdProvider extends BaseIdProvider {
    public Context context;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public FallbackIdProvider(Context context) {
        // Set after BaseIdProvider's initializer has already invoked c(), so c() sees null.
        this.context = context;
    }

    @Override
    public native IdProviderSlots c();
}
