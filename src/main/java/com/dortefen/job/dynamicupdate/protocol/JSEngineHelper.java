package com.dortefen.job.dynamicupdate.protocol;

import android.app.Application;
import android.content.Context;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.job.dynamicupdate.config.GlobalConfig;
import com.dortefen.job.dynamicupdate.jsengine.AbsJSEngine;
import com.dortefen.job.dynamicupdate.jsengine.config.Config;
import com.dortefen.job.dynamicupdate.jsengine.utils.DUFileUtil;
import com.dortefen.job.dynamicupdate.resources.ResourcesManager;
import com.dortefen.job.dynamicupdate.utils.jsupdate.JSVersionUtils;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 引擎启动时加载资源与脚本
 */
class JSEngineHelper {
    private static final String TAG = "JSEngineHelper";
    /** assets中引擎自身的配置脚本 **/
    private static final String ASSET_CONFIG = DUFileUtil.JS_DIR_PATH_TEMPLATES + "/config.js";
    /** 模板的入口脚本 **/
    private static final String MAIN_JS = "main.js";

    static void initResource(Application application) {
        ResourcesManager.getInstance().init(application);
        ResourcesManager.getInstance().format();
    }

    /**
     * 执行当前所用模板（assets或本地）的入口脚本
     */
    static void initConfig(AbsJSEngine jsEngine) {
        Context context = ProtocolManager.getInstance().getContext();
        if (jsEngine == null || context == null) {
            return;
        }
        String url = Config.getJsRootDir(context, GlobalConfig.isUseAssetPath(), GlobalConfig.getJsLocalVersion()) + MAIN_JS;
        String script = read(context, url);
        if (script != null) {
            jsEngine.executeScript(script);
        }
    }

    static void loadAssetConfig(AbsJSEngine jsEngine, Context context) {
        String script = read(context, Config.ASSET_PATH + ASSET_CONFIG);
        if (jsEngine != null && script != null) {
            jsEngine.executeScript(script);
        }
    }

    private static String read(Context context, String url) {
        try (InputStream in = url.startsWith(Config.ASSET_PATH)
                ? context.getAssets().open(url.substring(Config.ASSET_PATH.length()))
                : new FileInputStream(url)) {
            return JSVersionUtils.InputStreamTOString(in);
        } catch (Exception e) {
            LogProxy.d(TAG, "script not loaded: " + url);
            return null;
        }
    }
}
