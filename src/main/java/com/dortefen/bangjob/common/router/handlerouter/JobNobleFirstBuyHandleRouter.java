/*
 * Ignores the packet and calls DynamicUpdateRouter.startJobFirstBuyActivity with the given
 * context, the same target on every call.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobNobleFirstBuyHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        DynamicUpdateRouter.startJobFirstBuyActivity(context);
    }
}
