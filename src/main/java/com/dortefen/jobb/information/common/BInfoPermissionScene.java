/*
 * Groups Android manifest permission names into fixed arrays, each one a set that is requested
 * together for a single feature such as storage, camera, audio or location. It also holds a shared
 * map from string keys to permission arrays, which this class never fills.
 */
package com.dortefen.jobb.information.common;

import android.Manifest;

import java.util.concurrent.ConcurrentHashMap;

public class BInfoPermissionScene {

    /**
     * Starts empty, and as a ConcurrentHashMap it can be used from several threads without extra
     * locking, but it rejects null keys and null values.
     */
    public static ConcurrentHashMap<String, String[]> stringMap = new ConcurrentHashMap<>();

    public static final String[] ALL_STORAGE = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] READ_STORAGE = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String[] WRITE_STORAGE = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] CAMERA = new String[]{
        Manifest.permission.CAMERA
    };

    /**
     * Camera together with both the read and write storage permissions, for features that take a
     * picture and save it.
     */
    public static final String[] ALL_CAMERA = new String[]{
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    public static final String[] CAMERA_AUDIO = new String[]{
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    };

    /**
     * Holds both fine and coarse location.
     */
    public static final String[] LOCATION = new String[]{
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    public static final String[] STORAGE_AUDIO = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    };
}
