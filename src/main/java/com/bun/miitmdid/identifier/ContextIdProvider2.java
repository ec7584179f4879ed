/*
 * Provider variant that stores a Context and implements c() through native code.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class ContextIdProvider2 extends BaseIdProvider {
    public Context context;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public ContextIdProvider2(Context context) {
        // Assigned only after BaseIdProvider's initializer has run c(), so c() sees this field as
        // null.
        this.context = context;
    }

    @Override
    public native IdProviderSlots c();
}
