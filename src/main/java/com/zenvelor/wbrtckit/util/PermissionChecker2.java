/*
 * Answers whether the app's own package holds the audio, camera or storage permissions by asking
 * the PackageManager of the given Context. One shared instance is reached through getInstance.
 */
package com.zenvelor.wbrtckit.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker2 {
    public static PermissionChecker2 getInstance() {
        return PermissionCheckerHolder.INSTANCE;
    }

    /**
     * This is the holder idiom. INSTANCE is created when this nested class is first initialized,
     * which happens on the first getInstance call, and JVM class initialization makes that
     * creation happen once.
     */
    static class PermissionCheckerHolder {
        private static PermissionChecker2 INSTANCE = new PermissionChecker2();
    }

    private PermissionChecker2() {

    }

    public boolean hasRecordAudioPermission(Context context) {
        PackageManager pckMgr = context.getPackageManager();
        int result = pckMgr.checkPermission(Manifest.permission.RECORD_AUDIO, context.getPackageName());
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    public boolean hasCameraPermission(Context context) {
        PackageManager pckMgr = context.getPackageManager();
        int result = pckMgr.checkPermission(Manifest.permission.CAMERA, context.getPackageName());
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Both read and write external storage must be granted. The write check runs only after the
     * read check has passed.
     */
    public boolean hasStoragePermissions(Context context) {
        PackageManager pckMgr = context.getPackageManager();
        int result = pckMgr.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context.getPackageName());
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        result = pckMgr.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName());
        return (result == PackageManager.PERMISSION_GRANTED);
    }
}
