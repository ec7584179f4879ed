/*
 * Logs a trace for jumps that come from a push, then opens CommunityInteractionActivity. The
 * packet data is not read.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.App;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.boss.community.view.activity.CommunityInteractionActivity;

public class JobDiscoveryMsgListHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        if (zpRouterPacket.getSourceType() == RouterSourceType.PUSH) {
            ZCMTrace.trace(PageInfo.get(context),"zcm_circle_msg_push_click");
        }
        // Starts the screen with the application object rather than the given context, so it does
        // not depend on the kind of context the router passed.
        CommunityInteractionActivity.start(App.getApp());
    }
}
