/*
 * Static access point that returns whatever IZPLocationSupport implementation ServiceProvider has
 * registered.
 */
package com.dortefen.zpb.platform.api.location;

import com.dortefen.wand.spi.android.ServiceProvider;

/**
 * ZPLocation API
 */
public class ZPLocation {

    public static IZPLocationSupport getZPLocationApi() {
        return ServiceProvider.getService(IZPLocationSupport.class);
    }
}
