/*
 * Groups Android manifest permission names into arrays for storage, camera and location requests,
 * and holds a shared map from string keys to such arrays, which this class declares but never
 * fills.
 */
package com.dortefen.jobb.audit.common;

import android.Manifest;

import java.util.concurrent.ConcurrentHashMap;

/**
 * desc   : B端实名认证 权限列表
 */
public class BInfoPermissionScene {

    /**
     * ConcurrentHashMap rejects null keys and values, so every put needs both non-null; the field
     * is not final and can be reassigned.
     */
    public static ConcurrentHashMap<String, String[]> stringMap = new ConcurrentHashMap<>();

    public static final String[] ALL_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] READ_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String[] WRITE_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] CAMERA = {
            Manifest.permission.CAMERA
    };

    public static final String[] ALL_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Unlike ALL_CAMERA, this set adds RECORD_AUDIO and asks only to read storage, not write it.
     */
    public static final String[] CAMERA_AUDIO = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION

    };

}
