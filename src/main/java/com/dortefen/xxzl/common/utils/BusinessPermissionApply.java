package com.dortefen.xxzl.common.utils;

import android.content.Context;

import com.dortefen.xxzl.common.kolkie.PermissionApply;
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback;

/**
 * SDK 内的权限申请：业务方设置了 {@link PermissionApply} 时交给业务方，否则由 SDK 自己申请
 */
public class BusinessPermissionApply {

    private static PermissionApply sPermissionApply;

    public static void setPermissionApply(PermissionApply permissionApply) {
        sPermissionApply = permissionApply;
    }

    public static boolean permissionApplyEnabled() {
        return sPermissionApply != null;
    }

    /**
     * 未设置业务方申请时按未授权返回
     */
    public static void applyPermission(Context context, String[] permissions, PermissionApplyResultCallback callback) {
        PermissionApply permissionApply = sPermissionApply;
        if (permissionApply == null) {
            if (callback != null) {
                callback.permissionApplyResult(false);
            }
            return;
        }
        permissionApply.applyPermission(context, permissions, callback);
    }
}
