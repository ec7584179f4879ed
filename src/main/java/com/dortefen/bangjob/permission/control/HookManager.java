package com.dortefen.bangjob.permission.control;

import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.MMKVHelper;

/**
 * Switches of the privacy hooks, kept in the hook KV store. Location is off until opened.
 */
public class HookManager {

    public static void openLocationEnable() {
        MMKVHelper.getKV(AgreePrivacyHelper.HOOK_KEY).encode(AgreePrivacyHelper.HOOK_LOCATION_ENABLE, true);
    }

    public static void closeLocationEnable() {
        MMKVHelper.getKV(AgreePrivacyHelper.HOOK_KEY).encode(AgreePrivacyHelper.HOOK_LOCATION_ENABLE, false);
    }

    public static boolean isLocationEnable() {
        return MMKVHelper.getKV(AgreePrivacyHelper.HOOK_KEY).decodeBool(AgreePrivacyHelper.HOOK_LOCATION_ENABLE, false);
    }
}
