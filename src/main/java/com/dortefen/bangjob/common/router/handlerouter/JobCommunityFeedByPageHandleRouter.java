/*
 * Opens CommunityHotFeedActivity for the category given by the packet's cateid, always passing an
 * empty string and "0" as the first two arguments.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.module.boss.community.view.activity.CommunityHotFeedActivity;

import org.json.JSONObject;

public class JobCommunityFeedByPageHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        String cateId = null;
        try {
            JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
            cateId = jsonObject.optString("cateid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even when reading the JSON threw, with cateId still null. A missing cateid key
        // gives the empty string from optString instead.
        CommunityHotFeedActivity.start(context, "", "0", cateId);
    }
}
