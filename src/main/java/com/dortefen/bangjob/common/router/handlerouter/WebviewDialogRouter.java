/*
 * Route handler that shows a URL in WebViewDialogActivity. It starts the activity by default, or
 * calls onlyShowDialog when a toast config can be built from the packet.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;

import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.common.view.activity.WebViewDialogActivity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.dialogctr.RemoteToastCfg;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class WebviewDialogRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        try {
            String title = packet.dataOptString("title", "");
            String url = packet.dataOptString("url", "");
            String screenPercentage = packet.dataOptString("screenPercentage", "");
            Activity activity = AppLike.topActivity;
            // AppLike.topActivity wins whenever it is set. The passed context is used only when
            // there is no top activity and the context is an Activity.
            Activity targetContext = activity == null && context instanceof Activity ?
                    (Activity) context : activity;
            // An empty url or no target activity opens nothing. title and screenPercentage default
            // to empty strings and are passed through without parsing.
            if (!StringUtils.isNullOrEmpty(url) && targetContext != null) {
                RemoteToastCfg toastCfg = RemoteToastCfg.buildFromJSON(packet.dataOptJsonObj("toastcfg", null));
                // A null config, for example when toastcfg is absent, takes the activity route.
                // onlyShowDialog takes no activity argument.
                if(toastCfg == null){
                    WebViewDialogActivity.Companion.startActivity(targetContext, title, url, screenPercentage);
                }else {
                    WebViewDialogActivity.Companion.onlyShowDialog(title, url, screenPercentage, toastCfg);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
