/*
 * Opens the pusher activity through the global live manager with the packet's liveId parsed as a
 * long, but only for an Activity context.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

public class JobLiveHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        // Any non-Activity context is ignored with no navigation.
        if (context instanceof Activity) {
            try {
                JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
                String liveId = jsonObject.optString("liveId");
                // id stays 0 when liveId is missing or empty, so the pusher still opens, with id
                // 0.
                long id = 0L;
                if (TextUtils.isEmpty(liveId)) {
                    Docker.getGlobalVisitor().getLiveManager().toPusherActivity(context, id);
                } else {
                    id = NumberUtils.parseLong(liveId);
                    Docker.getGlobalVisitor().getLiveManager().toPusherActivity(context, id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
