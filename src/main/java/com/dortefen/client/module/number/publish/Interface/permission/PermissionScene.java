/*
 * Android runtime permissions grouped by scene; the array is one shared instance, so a write into
 * it changes it for every reader.
 */
package com.dortefen.client.module.number.publish.Interface.permission;

import android.Manifest;

public interface PermissionScene {

    /**
     * 定位所需要申请的权限
     */
    String[] LOCAL_PERMISSION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
