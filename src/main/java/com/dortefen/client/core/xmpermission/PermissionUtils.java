package com.dortefen.client.core.xmpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {

    private static final String TAG = "PermissionUtils";

    private PermissionUtils() {
    }

    /**
     * 返回还没有授予的权限
     */
    public static ArrayList<String> getFailPermissions(Context context, List<String> permissions) {
        ArrayList<String> failPermissions = new ArrayList<>();
        if (permissions == null) {
            return failPermissions;
        }
        for (String permission : permissions) {
            if (!PermissionChecker.hasSelfPermissions(context, permission)) {
                failPermissions.add(permission);
            }
        }
        return failPermissions;
    }

    public static List<PermissionState> getGrantedPermissions(List<String> permissions) {
        return getGrantedPermissions(permissions, true);
    }

    public static List<PermissionState> getGrantedPermissions(List<String> permissions, boolean granted) {
        List<PermissionState> states = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                states.add(new PermissionState(permission, granted));
            }
        }
        return states;
    }

    /**
     * 申请前检查：权限不能为空，且应在清单文件中注册（未注册的只记日志，系统会直接拒绝）
     */
    public static void checkPermissions(Activity activity, List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            throw new IllegalArgumentException("The requested permission cannot be empty");
        }
        List<String> manifest = getManifestPermissions(activity);
        if (manifest == null) {
            return;
        }
        for (String permission : permissions) {
            if (!manifest.contains(permission)) {
                Log.w(TAG, permission + " is not declared in the manifest");
            }
        }
    }

    private static List<String> getManifestPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? new ArrayList<String>()
                    : Arrays.asList(info.requestedPermissions);
        } catch (Exception e) {
            return null;
        }
    }
}
