package com.dortefen.zpb.settle.in.userguide.editaddress.inter.permission;

import android.Manifest;

/**
 * 入驻各场景需要的权限。
 */
public class SettleInPermissionScene {
    /** 地图选址需要定位权限 */
    public static final String[] ZPB_SCENE_SETTLE_IN_BD_MAP = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
