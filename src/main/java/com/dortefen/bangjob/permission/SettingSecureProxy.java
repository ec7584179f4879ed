package com.dortefen.bangjob.permission;

import android.content.ContentResolver;
import android.provider.Settings;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;

/**
 * Settings.Secure is read only after AgreePrivacyHelper.isAgreePrivacy() is true.
 */
public class SettingSecureProxy {

    public static String TAG = "ASM:HOOK:SettingSecureProxy";

    public static class Secure {

        /**
         * An empty string, never null, before consent.
         */
        public static String getString(ContentResolver resolver, String name) {
            Logger.d(TAG, "getString: " + name + " " + AgreePrivacyHelper.isAgreePrivacy());
            if (AgreePrivacyHelper.isAgreePrivacy()) {
                return Settings.Secure.getString(resolver, name);
            } else {
                return "";
            }
        }
    }
}
