/*
 * Ignores the packet and navigates through ZPRouter to the URL held in jobPersonalIdentityUrl,
 * with the context as the router source.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobPersonalIdentityHandleRouter extends AbsUIRouterPathHandler {

    /**
     * This field is public, static and not final, so other code can reassign it and change where
     * every later call goes.
     */
    public static String jobPersonalIdentityUrl =
            "https://h5-cdn.app.example/git/fe/app-qy/my/app_my_center/index.html#/personalInfo";

    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        ZPRouter.navigation(RouterSourceHelper.of(context), jobPersonalIdentityUrl);
    }
}
