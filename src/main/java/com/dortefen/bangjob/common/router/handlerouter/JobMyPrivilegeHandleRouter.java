/*
 * Ignores the packet and passes the context to NobleGuide.skipToPrivilege, so every call has the
 * same effect whatever path or data arrives.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.job.noble.NobleGuide;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobMyPrivilegeHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        NobleGuide.skipToPrivilege(context);
    }
}
