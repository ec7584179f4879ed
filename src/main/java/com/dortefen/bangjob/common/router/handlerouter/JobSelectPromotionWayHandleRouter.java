/*
 * Router handler that ignores the packet and opens the job spread selection activity through
 * DynamicUpdateRouter with the given context.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobSelectPromotionWayHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        DynamicUpdateRouter.startJobSelectSpreadActivity(context);
    }
}
