/*
 * Router handler that opens the smart invitation settings activity through DynamicUpdateRouter.
 * The type is read from the packet data, or from the common parameters when the data gives none.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

/**
 * 智能招聘打开设置页
 */
public class JobSmartInvitationSettingHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        String type = null;
        try {
            type = packet.getDataJSONNoNull().optString("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Covers both the null left by an exception and the empty string optString returns for a
        // missing key; the fallback's own default is also empty.
        if (TextUtils.isEmpty(type)) {
            type = packet.commonParamOptString("type", "");
        }
        DynamicUpdateRouter.startJobSmartInvitationSettingActivity(context, type);
    }
}
