/*
 * Provider with native identifier queries, plus a static lookup that tries to load a provider
 * class by name through reflection.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class NemuIdProvider extends BaseIdProvider {
    public Context context;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public NemuIdProvider(Context context) {
        this.context = checkContext(context);
    }

    @Override
    public native String getOAID();

    @Override
    public native boolean isLimited();

    @Override
    public native String getAAID();

    @Override
    public native String getVAID();

    @Override
    public native boolean isSupported();

    /**
     * Returns the loaded Class, or null when Class.forName throws ClassNotFoundException. Other
     * linkage or initializer errors still propagate, so callers must handle both null and those
     * errors.
     */
    public static Class<?> providerClass() {

        Class<?> clz = null;

        try {

            clz = Class.forName("com.sdid.id.IdentifierManager.NemuIdentifierProvider");

        } catch (ClassNotFoundException e) {
            // Provider class is not present; null is returned.
        }
        return clz;

    }

    @Override
    public native IdProviderSlots c();
}
