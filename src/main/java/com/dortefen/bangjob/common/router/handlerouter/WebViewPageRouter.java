/*
 * Route handler that builds a web request from the packet data and opens it in
 * CommonWebViewActivity, using the most specific context available.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;

import com.dortefen.bangjob.AppLike;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity;

import org.json.JSONObject;

/**
 * WebView打开页面
 */
public class WebViewPageRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        try {
            JSONObject inputJsonObj = packet.getDataJSONNoNull();
            String url = inputJsonObj.optString("url");
            AbsBaseWebViewActivity.WebReqBean bean = AbsBaseWebViewActivity.WebReqBean.build(url, inputJsonObj);
            // A null bean from WebReqBean.build ends the route without opening anything.
            if (null == bean) {
                return;
            }


            // Context order: the passed context if it is an Activity, otherwise
            // AppLike.topActivity, otherwise the passed non-Activity context. Only when all of
            // these are null is the application from Docker used.
            Context topActivity = null;
            if (context instanceof Activity) {
                topActivity = context;
            } else if (AppLike.topActivity != null) {
                topActivity = AppLike.topActivity;
            }

            if (topActivity != null) {
                context = topActivity;
            }

            CommonWebViewActivity.startActivity(context == null ? Docker.getApplication() : context, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
