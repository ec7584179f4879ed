/*
 * Ignores the packet and starts JobMainInterfaceActivity at the URI that MsgPageCodeHelper returns
 * for page code 100, so every call lands on the same message page.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.bangjob.MsgPageCodeHelper;

public class JobMainMessageHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        JobMainInterfaceActivity.startActivity(context, MsgPageCodeHelper.getPageUri(100));
    }
}
