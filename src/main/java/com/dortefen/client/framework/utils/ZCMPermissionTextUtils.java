/*
 * Turns Android permission names into short Chinese labels for prompts shown around permission
 * requests, using a lazily filled static map shared by both lookups. The single-name overload
 * returns one label or an empty string. The list overload joins the distinct labels of the given
 * permissions into one sentence that asks the user to enable them in settings for the app named by
 * the flavor config.
 */
package com.dortefen.client.framework.utils;

import android.Manifest;

import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZCMPermissionTextUtils {

    /**
     * Each lookup calls init when this map is empty, so it fills itself on first use and callers
     * need no setup call before either lookup.
     */
    private static Map<String, String> stringMap = new HashMap<>();

    public static final String CAMERA_PERMISSION = "相机权限";
    public static final String PHONE_PERMISSION = "电话权限";
    public static final String STORAGE_PERMISSION = "存储权限";
    public static final String LOCATION_PERMISSION = "定位权限";
    public static final String RECORD_AUDIO_PERMISSION = "录音权限";
    public static final String INSTALL_PACKAGES_PERMISSION = "安装权限";
    public static final String CALENDAR_PERMISSION = "日历权限";


    /**
     * 权限名到提示文案的映射，用于获取权限前的提示框
     */
    private static void init() {
        stringMap.put(Manifest.permission.CAMERA, ZCMPermissionTextUtils.CAMERA_PERMISSION);
        stringMap.put(Manifest.permission.RECORD_AUDIO, ZCMPermissionTextUtils.RECORD_AUDIO_PERMISSION);
        // Both storage permissions map to one label, and both location permissions likewise, which
        // lets the list overload print each label once.
        stringMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, ZCMPermissionTextUtils.STORAGE_PERMISSION);
        stringMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, ZCMPermissionTextUtils.STORAGE_PERMISSION);
        stringMap.put(Manifest.permission.ACCESS_FINE_LOCATION, ZCMPermissionTextUtils.LOCATION_PERMISSION);
        stringMap.put(Manifest.permission.ACCESS_COARSE_LOCATION, ZCMPermissionTextUtils.LOCATION_PERMISSION);
        stringMap.put(Manifest.permission.REQUEST_INSTALL_PACKAGES, ZCMPermissionTextUtils.INSTALL_PACKAGES_PERMISSION);
        stringMap.put(Manifest.permission.WRITE_CALENDAR, ZCMPermissionTextUtils.CALENDAR_PERMISSION);
        stringMap.put(Manifest.permission.READ_CALENDAR, ZCMPermissionTextUtils.CALENDAR_PERMISSION);
    }

    // 目前仅单个权限使用
    public static String getPermissionStr(String str) {
        // Returns an empty string when StringUtils.isNotEmpty rejects the name, before the map is
        // touched.
        if (!StringUtils.isNotEmpty(str)) return "";
        if (stringMap.size() == 0) init();
        if (stringMap.containsKey(str)) {
            return stringMap.get(str);
        }
        return "";
    }


    public static String getPermissionStr(List<PermissionState> strList) {
        // A null or empty list returns an empty string. A non-empty list whose names are all
        // unmapped still returns the full sentence, with no label in it.
        if (strList == null || strList.size() == 0) return "";
        List<String> mutableList = new ArrayList<>();

        for (int i = 0; i < strList.size(); i++) {
            if (strList.get(i) == null) {
                continue;
            } else if (StringUtils.isNotEmpty(strList.get(i).getName())) {
                mutableList.add(strList.get(i).getName());
            } else {
                continue;
            }
        }
        if (stringMap.size() == 0) init();
        StringBuffer str = new StringBuffer();
        str.append("在设置中开启" + ServiceProvider.getService(IProductFlavorConfig.class).getAppName());
        List<String> tmpList = new ArrayList<>();// 用于避免同一权限文案多次出现
        for (int i = 0; i < mutableList.size(); i++) {
            // For CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE, the loop appends
            // "相机权限" and then "存储权限" once, because tmpList already holds the storage label when
            // the write permission comes up. Labels are joined in input order with no separator.
            if(stringMap.containsKey(mutableList.get(i)) && !tmpList.contains(stringMap.get(mutableList.get(i)))) {
                tmpList.add(stringMap.get(mutableList.get(i)));
                str.append(stringMap.get(mutableList.get(i)));
            }
        }
        str.append("才能使用此功能哦~");
        return str.toString();
    }
}
