/*
 * Answers whether the app holds every permission in a list, skipping any permission the running
 * API level predates. Each remaining permission goes to hasSelfPermission. On API 23 and later,
 * for the one manufacturer matched against Build.MANUFACTURER, that method also requires the
 * app-op to be allowed. Otherwise it relies on PermissionCheckerProxy, where a result of 0 counts
 * as granted.
 */
package com.dortefen.client.core.xmpermission;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import androidx.collection.SimpleArrayMap;
import androidx.core.app.AppOpsManagerCompat;

import com.dortefen.bangjob.permission.PermissionCheckerProxy;

public class PermissionChecker {

    /**
     * Maps a permission to the first API level that defines it; a permission not listed is assumed
     * to exist on every level.
     */
    private static final SimpleArrayMap<String, Integer> MIN_SDK_PERMISSIONS;

    static {
        MIN_SDK_PERMISSIONS = new SimpleArrayMap<>(8);
        MIN_SDK_PERMISSIONS.put("com.android.voicemail.permission.ADD_VOICEMAIL", Build.VERSION_CODES.ICE_CREAM_SANDWICH);
        MIN_SDK_PERMISSIONS.put("android.permission.BODY_SENSORS", Build.VERSION_CODES.KITKAT_WATCH);
        MIN_SDK_PERMISSIONS.put("android.permission.READ_CALL_LOG", Build.VERSION_CODES.JELLY_BEAN);
        MIN_SDK_PERMISSIONS.put("android.permission.READ_EXTERNAL_STORAGE", Build.VERSION_CODES.JELLY_BEAN);
        MIN_SDK_PERMISSIONS.put("android.permission.USE_SIP", Build.VERSION_CODES.GINGERBREAD);
        MIN_SDK_PERMISSIONS.put("android.permission.WRITE_CALL_LOG", Build.VERSION_CODES.JELLY_BEAN);
    }

    private PermissionChecker() {
    }

    private static boolean hasSelfPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= 23
                && "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return hasSelfPermissionForXiaomi(context, permission);
        }

        // A RuntimeException thrown by the check is treated as not granted.
        try {
            return PermissionCheckerProxy.checkSelfPermission(context, permission) == 0;
        } catch (final RuntimeException t) {
            return false;
        }
    }

    /**
     * Both the app-op and the regular check must pass; noteOp also records the access against this
     * process's uid and package.
     */
    private static boolean hasSelfPermissionForXiaomi(Context context, String permission) {
        String permissionToOp = AppOpsManagerCompat.permissionToOp(permission);
        if (permissionToOp == null) {
            // in case of normal permissions(e.g. INTERNET)
            return true;
        }
        // An op whose mode is ignored, errored or default yields false here, even if the
        // permission itself is granted.
        int noteOp = AppOpsManagerCompat.noteOp(context, permissionToOp, Process.myUid(),
                context.getPackageName());
        return noteOp == AppOpsManagerCompat.MODE_ALLOWED
                && PermissionCheckerProxy.checkSelfPermission(context, permission) == 0;
    }

    /**
     * Stops at the first permission that exists but is not held, and an empty argument list
     * returns true. Example: on API 15, BODY_SENSORS maps to 20, so it is skipped and cannot make
     * the result false.
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (permissionExists(permission) && !hasSelfPermission(context, permission)) {
                return false;
            }
        }

        return true;
    }

    private static boolean permissionExists(String permission) {
        // Check if the permission could potentially be missing on this device
        Integer minVersion = MIN_SDK_PERMISSIONS.get(permission);
        // If null was returned from the above call, there is no need for a device API level check for the permission;
        // otherwise, we check if its minimum API level requirement is met
        return minVersion == null || Build.VERSION.SDK_INT >= minVersion;
    }
}
