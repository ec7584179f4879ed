package com.dortefen.bangjob.permission;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries over all installed apps reach PackageManager only after
 * AgreePrivacyHelper.isAgreePrivacy() is true.
 */
public class ScanAllpermissionProxy {

    public static String TAG = "ASM:HOOK:ScanAllpermissionProxy";

    /**
     * An empty list, never null, before consent.
     */
    public static List<ApplicationInfo> getInstalledApplications(PackageManager packageManager, int flags) {
        Logger.d(TAG, "getInstalledApplications: " + AgreePrivacyHelper.isAgreePrivacy());
        if (AgreePrivacyHelper.isAgreePrivacy()) {
            return packageManager.getInstalledApplications(flags);
        } else {
            return new ArrayList<ApplicationInfo>();
        }
    }

    /**
     * An empty list, never null, before consent.
     */
    public static List<ResolveInfo> queryIntentActivities(PackageManager packageManager, Intent intent, int flags) {
        Logger.d(TAG, "queryIntentActivities: " + AgreePrivacyHelper.isAgreePrivacy());
        if (AgreePrivacyHelper.isAgreePrivacy()) {
            return packageManager.queryIntentActivities(intent, flags);
        } else {
            return new ArrayList<ResolveInfo>();
        }
    }
}
