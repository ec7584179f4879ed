/*
 * Router handler that opens the poster template flow through the JobPosterRouter API, with or
 * without a template id taken from the packet data.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.api.APIFactory;
import com.dortefen.client.framework.protoconfig.module.jobposter.JobPosterRouter;

public class JobPosterHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        // optString returns an empty string when "id" is absent, so the no-argument call runs.
        // Otherwise the id is passed on to open that template.
        String zpbaseId = packet.getDataJSONNoNull().optString("id");
        if (TextUtils.isEmpty(zpbaseId)) {
            APIFactory.api(JobPosterRouter.class).startPostTemplate();
        } else {
            APIFactory.api(JobPosterRouter.class).startPostTemplate(zpbaseId);
        }
    }

}
