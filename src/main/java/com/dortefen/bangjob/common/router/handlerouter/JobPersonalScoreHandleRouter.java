/*
 * Router handler that opens the personal score screen with the packet's "target" integer. If the
 * field is missing, the data JSON is null, or reading it throws, the screen gets -1.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.job.activity.JobPersonalScoreActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

public class JobPersonalScoreHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        // Stays -1 unless a value is read without error, so the activity always receives a defined
        // target.
        int target = -1;
        try {
            JSONObject dataJSONNoNull = packet.getDataJSONNoNull();
            if (dataJSONNoNull != null) {
                target = dataJSONNoNull.optInt("target",-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JobPersonalScoreActivity.startPersonalScoreActivity(context,target);
    }
}
