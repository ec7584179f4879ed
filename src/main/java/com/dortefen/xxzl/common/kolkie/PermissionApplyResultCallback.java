package com.dortefen.xxzl.common.kolkie;

/**
 * 业务方权限申请结果
 */
public interface PermissionApplyResultCallback {
    void permissionApplyResult(boolean result);
}
