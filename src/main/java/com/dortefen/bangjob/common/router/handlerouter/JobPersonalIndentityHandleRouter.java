/*
 * Handles a routed jump by opening the "/bangjob/job_personal_info_edit" page through ARouter,
 * ignoring both the context and the packet; any exception from navigation is caught and printed.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.client.framework.jump.router.RouterPacket;

public class JobPersonalIndentityHandleRouter extends AbstractHandleRouter {
    @Override
    protected void hand(Context context, RouterPacket routerPacket) {
        try {
            ARouter.getInstance().build("/bangjob/job_personal_info_edit").navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
