/*
 * Opens a business entry page using a target cached earlier, not one carried by the route. It
 * reads a JSON string from shared preferences, takes its "url" and "title", and starts
 * JobBusinessEntryActivity with both as extras. BuinessDirectBusInfoTask is what stores that
 * string, so a jump only happens after the task has succeeded at least once.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.bangjob.job.activity.JobBusinessEntryActivity;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc : 招人付费跳转通道
 */

public class JobZrfbHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {

        // The packet is ignored, and the destination comes entirely from the cached preference
        // data.
        zrfb(context);
    }

    public static void zrfb(Context context){
        if(context == null){
            return ;
        }
        String result = JobSharedPrefencesUtil.getInstance().getZrfbResultData();
        JSONObject jsonObject = null;
        try {
            // A stored value that is not valid JSON is logged, and the jump is dropped without
            // telling the user.
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String url = jsonObject.optString("url");
        String title = jsonObject.optString("title");

        // optString returns an empty string for a missing key, so a result without a url starts
        // nothing. An empty title is still passed through.
        if(TextUtils.isEmpty(url)){
            return;
        }

        Intent in = new Intent(context, JobBusinessEntryActivity.class);
        in.putExtra("url", url);
        in.putExtra("title",title);
        context.startActivity(in);
    }
}
