/*
 * Handles the AI recruitment assistant route by sending the user to a fixed H5 page through the
 * router. The packet's data is ignored, and the context is used only to build the router source.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class AiHrSettingHandleRouter extends AbsUIRouterPathHandler {
    public static final String AI_RECRUITMENT_ASSISTANT = "https://h5-cdn.example/git/hrg-fe/qygc-fe/zcm-recruit-helper/index.html";

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        ZPRouter.navigation(RouterSourceHelper.of(context), AI_RECRUITMENT_ASSISTANT);
    }
}
