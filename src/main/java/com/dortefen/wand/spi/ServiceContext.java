/*
 * Abstract base for service implementations that offers the application-derived helpers as static
 * methods, each resolved through ServiceProvider at call time; subclasses still implement onCreate
 * from IServiceContext.
 */
package com.dortefen.wand.spi;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

public abstract class ServiceContext implements IServiceContext {

    public static Application getApplication() {
        return ServiceProvider.getApplication();
    }

    public static <T> T getImplement(Class<T> apiClass) {
        return ServiceProvider.getImplement(apiClass);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getSystemService(String name) {
        // Unchecked cast: a mismatched T only surfaces as ClassCastException where the caller
        // assigns the result.
        return (T)getApplication().getSystemService(name);
    }

    public static Resources getResources() {
        return getApplication().getResources();
    }

    public static AssetManager getAssets() {
        return getApplication().getAssets();
    }

    public static PackageManager getPackageManager() {
        return getApplication().getPackageManager();
    }

    public static ApplicationInfo getApplicationInfo() {
        return getApplication().getApplicationInfo();
    }

    public static boolean isDebug() {
        // Unlike the other accessors, which throw when no application is attached, this one
        // catches the failure and reports false.
        try {
            ApplicationInfo info = getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ignore) {
        }
        return false;
    }
}
