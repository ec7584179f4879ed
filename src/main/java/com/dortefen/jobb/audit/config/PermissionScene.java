/*
 * Holds the fine and coarse location pair, the same contents as BInfoPermissionScene.LOCATION.
 */
package com.dortefen.jobb.audit.config;

import android.Manifest;

/**
 * description: 实名认证权限相关
 */

public interface PermissionScene {

    String[] LOCAL_PERMISSION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

}
