/*
 * Static entry point that cannot be instantiated. On every call it looks up the registered
 * IZPStorageSupport through ServiceProvider, then asks it for storage with true for getUserStorage
 * and false for getStorage.
 */
package com.dortefen.zpb.platform.api.storage;

import com.dortefen.wand.spi.android.ServiceProvider;

public final class ZPStorager {
    private ZPStorager() {
    }

    public static IZPStorage getUserStorage() {
        return ServiceProvider.getService(IZPStorageSupport.class).getZPStorage(true);
    }

    public static IZPStorage getStorage() {
        return ServiceProvider.getService(IZPStorageSupport.class).getZPStorage(false);
    }
}
