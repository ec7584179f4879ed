/*
 * Builds a job detail page URL from the packet's jobid and navigates to it through ZPRouter, with
 * the context as the router source.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

public class JobOverviewHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {

        try {
            JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
            long jobId = jsonObject.optLong("jobid", -1);
            // jobid defaults to -1, so a missing, zero or negative id skips navigation. For
            // example, jobid 123 gives a URL ending in jobDetail?id=123.
            if (jobId > 0) {
                final String formatUrl = String.format("https://h5-cdn.app.example/git/fe/app-qy/position/position-management/index.html#/jobDetail?id=%s", jobId);
                ZPRouter.navigation(RouterSourceHelper.of(context), formatUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
