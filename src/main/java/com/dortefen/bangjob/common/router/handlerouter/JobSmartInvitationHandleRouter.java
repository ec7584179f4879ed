/*
 * Router handler that starts the smart invitation flow and then traces the click. The type comes
 * from the packet data, falling back to the packet's common parameters when the data has none. It
 * acts only when the context is an RxActivity; with any other context it does nothing.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.job.smartinvite.SmartInviteGuide;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * 智能招聘推荐入口跳转
 */
public class JobSmartInvitationHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        if (context instanceof RxActivity) {
            String type = null;
            try {
                // optString yields an empty string when "type" is absent, and an exception leaves
                // type null; both cases trigger the fallback below.
                type = packet.getDataJSONNoNull().optString("type");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(type)) {
                type = packet.commonParamOptString("type", "");
            }
            SmartInviteGuide.startSmartInvitation((RxActivity) context, type);
            // Recorded after the start call, under a fixed event name.
            ZCMTrace.trace(PageInfo.get(context), "bangjob_smartInvite_click_from_assistant");
        }
    }
}
