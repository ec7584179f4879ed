/*
 * Router handler that ignores the packet and opens the privilege instruction page through
 * NobleGuide with the given context.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.job.noble.NobleGuide;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobPrivilegeInstructionHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        NobleGuide.skipToPrivilegeInstruction(context);
    }
}
