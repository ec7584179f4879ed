/*
 * Opens the main job activity on a management tab chosen from the packet's JSON data, storing that
 * choice in JobCache before the start call.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.jump.router.RouterPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class JobManagementHandleRouter extends AbstractHandleRouter {

    private static final String MANAGEMENT_JOB = "0";
    private static final String MANAGEMENT_RESUME = "1";

    @Override
    protected void hand(Context context, RouterPacket routerPacket) {
        // If the data is not valid JSON, the exception is logged and the activity is not started.
        try {
            JSONObject jsonObject = new JSONObject(routerPacket.getData());
            // Both values default to "0". Note that tabType, not tabIndex, is parsed into
            // mJobManagementTabIndex, and a non-numeric tabType throws NumberFormatException,
            // which this catch does not handle.
            String tabTypeStr = jsonObject.optString("tabType", MANAGEMENT_JOB);
            String tabIndexStr = jsonObject.optString("tabIndex", MANAGEMENT_JOB);
            JobCache.getInstance().mJobManagementTabIndex = Integer.parseInt(tabTypeStr);
            JobCache.getInstance().mJobVideoInterviewRefresh = true;
            // tabIndex selects the skip path. For example, {"tabType":"2","tabIndex":"1"} sets tab
            // index 2 and management_resume, while any tabIndex other than 0 or 1 leaves the
            // previous path in place.
            if (MANAGEMENT_JOB.equals(tabIndexStr)) {
                JobCache.getInstance().mainAcitivtySkipPath = "management_job";
            } else if (MANAGEMENT_RESUME.equals(tabIndexStr)) {
                JobCache.getInstance().mainAcitivtySkipPath = "management_resume";
            }
            JobMainInterfaceActivity.startActivity(context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
