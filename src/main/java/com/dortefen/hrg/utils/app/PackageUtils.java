package com.dortefen.hrg.utils.app;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PackageUtils {
    private PackageUtils() {
    }

    /**
     * The installed package, or null when it is not installed.
     */
    public static PackageInfo getInstalledPackage(Context context, String packageName, int flags) {
        if (context == null || packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }
}
