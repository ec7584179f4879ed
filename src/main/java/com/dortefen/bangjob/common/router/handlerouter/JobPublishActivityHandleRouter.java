/*
 * Router handler that opens the job publish flow through the JobPublishService module API. For
 * packets that came from a push, it first stores 128 in shared preferences under a fixed key.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobPublishService;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.utils.sp.SpManager;

public class JobPublishActivityHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {

        if (packet.getSourceType() == RouterSourceType.PUSH) {
            // Written before the module lookup, so the value is stored even when the lookup below
            // returns early.
            SpManager.getSP().setInt("publish_button_click_reprot", 128);
        }

        JobPublishService moduleApi = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
        // The module API may be unregistered, and returning here skips the open.
        if (moduleApi == null) {
            return;
        }
        // The cast requires an Activity context; any other context throws a ClassCastException.
        moduleApi.openJobPublish((Activity) context);
    }

}
