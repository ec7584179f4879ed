/*
 * Debug route handler that either opens the test utilities page through ARouter or uploads logs
 * directly and records a dev trace. The choice depends on the showUI flag in the packet data.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.zlog.consolelog.DefXLogWorker;
import com.dortefen.zlog.ZLog;

/**
 * <p>
 * {
 * "showUI": false
 * }
 * </p>
 */
public class ZlogUploadDebugHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        // showUI stays true both when the key is missing and when reading the data throws. The
        // silent upload therefore runs only for an explicit false, as in data {"showUI": false}.
        boolean showUI = true;
        try {
            showUI = packet.getDataJSONNoNull().optBoolean("showUI", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showUI) {
            ARouter.getInstance().build("/bangjob/test_utils_page")
                    .navigation();
        } else {
            // The log upload is requested first and the dev trace event is recorded after it.
            // Neither result is checked here.
            ZLog.getInstance().upload(DefXLogWorker.class, 110);
            ZCMTrace.traceDev("dev_zcm_user_zlog_upload_debug", "2");
        }

    }
}
