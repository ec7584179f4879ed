/*
 * Asks PackageManager whether this app's own package holds the named permissions, treating only
 * PERMISSION_GRANTED as held.
 */
package com.dortefen.apmsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限检查帮助类
 */
public class PermissionCheckUtils {
    public static boolean hasPermission(String permName, Context context) {
        PackageManager pm = context.getPackageManager();

        int perm = pm.checkPermission(
                permName, context.getPackageName());

        if (perm == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With no permissions passed, the loop never runs and true is returned; otherwise the first
     * denied permission stops the loop and yields false.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        boolean allPermision = true;

        PackageManager pm = context.getPackageManager();

        for (String perm : perms) {

            if (pm.checkPermission(
                    perm, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                allPermision = true;
            } else {
                allPermision = false;
                break;
            }
        }


        return allPermision;
    }
}
