/*
 * Runnable that empties the shared ConfigHelper filter cache list and then sets the static field
 * to null.
 */
package com.dortefen.hrg.surveycamera;

import java.util.ArrayList;

public final class ClearFilterCacheTask implements Runnable {

    @Override
    public void run() {
        ArrayList<ConfigHelper.FilterItem> filterCache = ConfigHelper.filterCache;
        // There is nothing to clear when the cache was never filled or was already released.
        if (filterCache == null) {
            return;
        }
        filterCache.clear();
        ConfigHelper.filterCache = null;
    }
}
