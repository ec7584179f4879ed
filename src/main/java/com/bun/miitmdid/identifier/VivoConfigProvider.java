/*
 * Supplies an app ID through the IIdConfig interface, parsing it from JSON into both a static
 * field and the provider's config holder.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdConfig;

import org.json.JSONObject;

public class VivoConfigProvider implements IIdConfig {
    public static String appId = "";
    public VivoConfigHolder config = new VivoConfigHolder();

    static {
        System.loadLibrary("msaoaidsec");
    }

    public native static VivoConfigProvider a(Context context);

    @Override
    public native String getVivoAppID();

    public class VivoConfigHolder {
        public IdResult vivoInfo;
    }

    /**
     * Returns false if either json or provider is null. Otherwise it returns true when
     * provider.config.vivoInfo is non-null after parsing, so a value stored by an earlier call
     * still gives true even when the nested object is absent. A missing appid key is read by
     * optString as an empty string, not null.
     */
    public static boolean parseVivoConfig(VivoConfigProvider provider, JSONObject json) {
        if (json != null && provider != null) {
            JSONObject vivoJson = json.optJSONObject("vivo");
            IdResult idResult = new IdResult();

            if (vivoJson != null) {
                String appid = vivoJson.optString("appid");
                // Static, so the most recently parsed value is shared by every instance.
                appId = appid;
                idResult.value = appid;
                provider.config.vivoInfo = idResult;
            }
            if (provider.config.vivoInfo != null) {
                return true;
            }
        }
        return false;
    }
}
