/*
 * Logs a trace when the jump comes from a system message, then opens the company home screen
 * through DynamicUpdateRouter if the context is an Activity.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * Description :  招聘视频列表
 * PublicClass JobCompanyVideoListHandleRouter
 */
public class JobCompanyVideoListHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        // The trace runs before the Activity check, so a click from a system message is recorded
        // even when no screen opens.
        if (zpRouterPacket.getSourceType() == RouterSourceType.SYSMSG) {
            ZCMTrace.trace(PageInfo.get(context),"zcm_sys_msg_cvideo_fail_click");
        }
        if (context instanceof Activity) {
            DynamicUpdateRouter.startJobCompanyHomeActivity(context);
        }
    }
}
