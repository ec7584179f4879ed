package com.dortefen.job.dynamicupdate.config;

import android.content.Context;

import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.job.dynamicupdate.utils.jsupdate.JSVersionBean;
import com.dortefen.job.dynamicupdate.utils.jsupdate.JSVersionUtils;

/**
 * 当前用哪份js模板：assets里的比本地新（或本地不完整）时用assets，否则用本地目录里的版本
 */
public class GlobalConfig {
    private static Boolean isAssetNew;

    public static synchronized boolean isUseAssetPath() {
        if (DebugConfig.USE_ASSET_PATH) {
            return true;
        }
        if (isAssetNew == null) {
            Context context = ProtocolManager.getInstance().getContext();
            if (context == null) {
                return true;
            }
            isAssetNew = JSVersionUtils.isAssetVersionNew(context);
        }
        return isAssetNew;
    }

    /**
     * 本地模板不完整时调用，之后改用assets里的模板
     */
    public static synchronized void resetIsAssetNew() {
        isAssetNew = true;
    }

    public static String getJsLocalVersion() {
        Context context = ProtocolManager.getInstance().getContext();
        if (context == null) {
            return "";
        }
        JSVersionBean local = JSVersionUtils.getLocalVersion(context);
        return local == null || local.js_version == null ? "" : local.js_version.trim();
    }
}
