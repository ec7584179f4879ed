/*
 * Starts JobMatchTimeHelper for an infoId, but only when the context is an RxActivity; any other
 * context does nothing.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.job.business.JobMatchTimeHelper;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobMatchTimeHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        if (context instanceof RxActivity) {
            String infoId = zpRouterPacket.getDataJSONNoNull().optString("infoId");
            if (TextUtils.isEmpty(infoId)) {
                // infoId comes from the JSON data first and falls back to the packet's common
                // parameters. It ends up as an empty string if neither has it.
                infoId = zpRouterPacket.commonParamOptString("infoId", "");
            }
            JobMatchTimeHelper.startJobMatchHelper(infoId, (RxActivity) context);
        }

    }
}
