/*
 * Opens the job modification screen for the packet's jobId through the JobPublishService module
 * API, and does nothing if that service is not available.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobPublishService;

import org.json.JSONObject;

public class JobModifyInfoHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {

        try {
            JSONObject jobInfoJson = zpRouterPacket.getDataJSONNoNull();
            // getString throws when jobId is missing, and the catch below turns that into a
            // printed stack trace with no navigation.
            String jobId = jobInfoJson.getString("jobId");
            if (!TextUtils.isEmpty(jobId)) {
                JobPublishService jobPublishService = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
                if (jobPublishService != null) {
                    // The context is cast to Activity. A non-Activity context throws
                    // ClassCastException, which the same catch handles.
                    jobPublishService.openJobModifyActById((Activity) context, jobId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
