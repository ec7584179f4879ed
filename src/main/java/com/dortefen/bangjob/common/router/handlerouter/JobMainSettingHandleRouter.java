/*
 * Ignores the packet's path and data and starts JobMainInterfaceActivity with the "setting" key,
 * so every call opens the same entry of that activity.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobMainSettingHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        JobMainInterfaceActivity.startActivity(context, "setting");
    }
}
