/*
 * Starts LiveVideoPlayerActivity with the videoUrl, titleStr and contentStr strings from the
 * packet's data. Each falls back to an empty string when absent, and any exception is printed and
 * dropped.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.job.activity.LiveVideoPlayerActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

public class JobLiveMsgVideoHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        try {
            JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
            String videoUrl = jsonObject.optString("videoUrl", "");
            String titleStr = jsonObject.optString("titleStr", "");
            String contentStr =  jsonObject.optString("contentStr", "");
            // No field is checked first, so the player can be started with an empty URL.
            LiveVideoPlayerActivity.startActivity(context, videoUrl,titleStr,contentStr);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
