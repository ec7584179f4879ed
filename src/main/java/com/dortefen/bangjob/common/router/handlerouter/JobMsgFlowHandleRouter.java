/*
 * Starts JobMsgFlowActivity with the packet's url as an extra, and opens nothing when url is
 * missing or empty.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.bangjob.job.activity.JobMsgFlowActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

public class JobMsgFlowHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        try {
            JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
            String url = "";
            // The has check guards getString, which would throw on a missing key; in that case url
            // stays empty and the method returns before starting anything.
            if (jsonObject.has("url")) {
                url = jsonObject.getString("url");
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(context, JobMsgFlowActivity.class);
            intent.putExtra("url", url);
            // The activity is started directly on the given context, and any exception from the
            // launch is printed and dropped.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
