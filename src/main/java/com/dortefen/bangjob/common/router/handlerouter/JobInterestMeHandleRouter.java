/*
 * Ignores the packet and calls DynamicUpdateRouter.startGZInterestMeInfoActivity with the context,
 * always passing false as its flag.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobInterestMeHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        DynamicUpdateRouter.startGZInterestMeInfoActivity(context, false);
    }
}
