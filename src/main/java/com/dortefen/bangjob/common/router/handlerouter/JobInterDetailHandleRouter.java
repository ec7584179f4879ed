/*
 * Navigates through ARouter to the interview detail route, passing the packet's interviewId as a
 * string extra, and prints and drops any exception.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

public class JobInterDetailHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        try {
            JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
            String interviewId = jsonObject.optString("interviewId", "");
            // A missing or empty interviewId skips navigation, so the detail page never opens
            // without an id.
            if (!TextUtils.isEmpty(interviewId)) {
                ARouter.getInstance().build("/bangjob/job_inter_detail_activity")
                        .withString("interviewId", interviewId).navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
