package com.dortefen.bangjob.common.utils.javascript.core;

import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;

/**
 * Enum singleton that lets a web page open native pages: links in the router's own forms
 * ("zpb://..." or a "bjob:" path) are handed to ZPRouter from the engine's current activity;
 * other links load in the page as usual.
 */
enum WebRoute {
    INSTANCE;

    boolean onUrlInterceptRoute(WebJSEngine webJSEngine, String url) {
        if (TextUtils.isEmpty(url) || !isRouterUrl(url)) {
            return false;
        }
        ZPRouter.jump(webJSEngine.getCurAct(), url, RouterSourceType.SCHEME);
        return true;
    }

    private static boolean isRouterUrl(String url) {
        if (url.startsWith("bjob:")) {
            return true;
        }
        String scheme = Uri.parse(url).getScheme();
        return "zpb".equals(scheme);
    }
}
