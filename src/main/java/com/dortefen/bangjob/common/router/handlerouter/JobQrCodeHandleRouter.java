/*
 * Router handler that ignores the packet and launches the scan-only activity with the given
 * context.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.common.operations.ZcmScanOnlyActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobQrCodeHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        ZcmScanOnlyActivity.launch(context);
    }

}
