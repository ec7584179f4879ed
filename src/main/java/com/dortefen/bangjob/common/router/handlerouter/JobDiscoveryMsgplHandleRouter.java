/*
 * Logs a push-click trace when the jump comes from a push, then navigates through ARouter to the
 * /community/recent_comment route.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.zlog.page.PageInfo;

public class JobDiscoveryMsgplHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        if (zpRouterPacket.getSourceType() == RouterSourceType.PUSH) {
            ZCMTrace.trace(PageInfo.get(context),"zcm_circle_comment_push_click");
        }
        // ARouter resolves the path to its registered target. The packet data is not forwarded as
        // extras.
        ARouter.getInstance().build("/community/recent_comment").navigation(context);
    }
}
