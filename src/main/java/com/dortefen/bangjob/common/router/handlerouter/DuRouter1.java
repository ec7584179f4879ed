/*
 * Starts the script-driven activity named Dynamic1Activity from its fixed layout and script files.
 * The packet is ignored, and null is passed as the last argument.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class DuRouter1 extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        DynamicUpdateRouter.startJsActivity(context, "dynamic1_activity.xml", "Dynamic1Activity.js",
                "Dynamic1Activity", null);
    }
}
