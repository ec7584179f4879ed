/*
 * Resolves the host's ISettleInSupport implementation through ServiceProvider.
 */
package com.dortefen.zpb.settle.in.core;

import com.dortefen.wand.spi.android.ServiceProvider;

public class SettleInApiFactory {
    /**
     * Nothing is cached here; each call asks ServiceProvider again.
     */
    public static ISettleInSupport getSettleInApi() {
        return ServiceProvider.getService(ISettleInSupport.class);
    }
}
