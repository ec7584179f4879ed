/*
 * Static helpers that look up the application through ServiceProvider on each call and derive its
 * resources, assets, package manager, application info and system services from it. Before
 * ServiceProvider.attach has run, getApplication$$STATIC$$ returns null and the derived accessors
 * throw NullPointerException.
 */
package com.dortefen.wand.spi;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

public abstract class IServiceContext$$CC {
    public static Application getApplication$$STATIC$$() {
        return ServiceProvider.getApplication();
    }

    public static <T> T getImplement$$STATIC$$(Class<T> apiClass) {
        return ServiceProvider.getImplement(apiClass);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getSystemService$$STATIC$$(String name) {
        // The cast is unchecked, so asking for the wrong T fails only at the caller's assignment,
        // with ClassCastException.
        return (T) getApplication$$STATIC$$().getSystemService(name);
    }

    public static Resources getResources$$STATIC$$() {
        return getApplication$$STATIC$$().getResources();
    }

    public static AssetManager getAssets$$STATIC$$() {
        return getApplication$$STATIC$$().getAssets();
    }

    public static PackageManager getPackageManager$$STATIC$$() {
        return getApplication$$STATIC$$().getPackageManager();
    }

    public static ApplicationInfo getApplicationInfo$$STATIC$$() {
        return getApplication$$STATIC$$().getApplicationInfo();
    }

    public static boolean isDebuggable$$STATIC$$() {
        // Any exception while reading the flags, for example with no application attached, yields
        // false instead of propagating.
        try {
            return (getApplicationInfo$$STATIC$$().flags & 2) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
