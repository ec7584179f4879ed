/*
 * Starts the script-driven activity named Dynamic2Activity from its fixed layout and script files.
 * The packet is ignored, and null is passed as the last argument.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class DuRouter2 extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        DynamicUpdateRouter.startJsActivity(context, "dynamic2_activity.xml", "Dynamic2Activity.js",
                "Dynamic2Activity", null);
    }
}
