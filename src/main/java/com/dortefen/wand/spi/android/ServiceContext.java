/*
 * Deprecated base for services that want the onCreate hook, plus static helpers that read the
 * Application stored by ServiceProvider.attach. The resource helpers dereference that Application,
 * so attach must run first; isDebuggable returns false instead of throwing.
 */
package com.dortefen.wand.spi.android;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;

/** @deprecated */
@Deprecated
public abstract class ServiceContext implements IServiceContext {
    public ServiceContext() {
    }

    public static Application getApplication() {
        return ServiceProvider.getApplication();
    }

    @Deprecated
    public static <T> T getImplement(Class<T> tClass) {
        return ServiceProvider.getImplement(tClass);
    }

    public static <T> T getSystemService(String name) {
        // Unchecked cast: a wrong type argument fails only where the caller assigns the result.
        return (T) getApplication().getSystemService(name);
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

    public static boolean isDebuggable() {
        try {
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE.
            return (getApplicationInfo().flags & 2) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Deprecated
    public static String getApplicationMateData(String key) {
        try {
            String packageName = getApplication().getPackageName();
            // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled. A
            // missing bundle or key gives the string "null"; only an unknown package gives "".
            Bundle bundle = getPackageManager().getApplicationInfo(packageName, 128).metaData;
            return String.valueOf(bundle == null ? null : bundle.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public abstract void onCreate(Application application);
}
