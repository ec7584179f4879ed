/*
 * Starts the script-driven activity named Dynamic0Activity from its fixed layout and script files.
 * The packet is ignored, and null is passed as the last argument.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class DuRouter0 extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        DynamicUpdateRouter.startJsActivity(context, "dynamic0_activity.xml", "Dynamic0Activity.js",
                "Dynamic0Activity", null);
    }
}
