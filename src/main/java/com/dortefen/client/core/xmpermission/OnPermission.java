package com.dortefen.client.core.xmpermission;

import java.util.List;

public interface OnPermission {

    /** 申请的权限全部通过 */
    void hasPermission();

    /** 有权限被拒绝，denied 为被拒绝的权限 */
    void noPermission(List<PermissionState> denied);
}
