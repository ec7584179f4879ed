package com.dortefen.client.framework.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.dortefen.client.core.xmpermission.XMPermissions;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.Arrays;
import java.util.List;

/**
 * 权限埋点：逐个上报权限及其授予状态
 */
public class PermissionsTraceHelper {
    private static final String PERMISSION_STATE = "zcm_permission_state";
    private static final String LAUNCH_PERMISSION_STATE = "zcm_launch_permission_state";

    private static final String[] LAUNCH_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void permissionsSpit(Context context, boolean granted, String... permissions) {
        if (permissions != null) {
            permissionsSpit(context, granted, Arrays.asList(permissions));
        }
    }

    public static void permissionsSpit(Context context, boolean granted, List<String> permissions) {
        if (context == null || permissions == null) {
            return;
        }
        PageInfo pageInfo = PageInfo.get(context);
        for (String permission : permissions) {
            ZCMTrace.trace(pageInfo, PERMISSION_STATE, permission, granted ? "1" : "0");
        }
    }

    /**
     * 启动时上报常用权限的授予状态
     */
    public static void launchPermissionsTrace(Activity activity) {
        if (activity == null) {
            return;
        }
        PageInfo pageInfo = PageInfo.get(activity);
        for (String permission : LAUNCH_PERMISSIONS) {
            boolean granted = XMPermissions.isHasPermission(activity, permission);
            ZCMTrace.trace(pageInfo, LAUNCH_PERMISSION_STATE, permission, granted ? "1" : "0");
        }
    }
}
