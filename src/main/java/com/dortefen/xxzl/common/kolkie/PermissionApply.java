package com.dortefen.xxzl.common.kolkie;

import android.content.Context;

/**
 * 由业务方实现的权限申请，结果经 callback 返回
 */
public interface PermissionApply {
    void applyPermission(Context context, String[] permissions, PermissionApplyResultCallback callback);
}
