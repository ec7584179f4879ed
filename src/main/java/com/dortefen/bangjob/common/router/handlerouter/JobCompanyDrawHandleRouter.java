/*
 * Opens the company home screen through DynamicUpdateRouter for any context, then posts a
 * job_analysis_refresh event on the shared RxBus. The packet data is not read.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

/**
 * PublicClass JobCompanyDrawHandleRouter
 */
public class JobCompanyDrawHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        DynamicUpdateRouter.startJobCompanyHomeActivity(context);
        this.sendRefreshAnalysisEvent();
    }

    /**
     * Posts an EmptyEvent tagged job_analysis_refresh on the RxBus singleton, so subscribers
     * filtering on that tag can react. JobCompanyHomeHandleRouter posts the same event.
     */
    private void sendRefreshAnalysisEvent() {
        EmptyEvent emptyEvent = new EmptyEvent("job_analysis_refresh");
        RxBus.getInstance().postEvent(emptyEvent);
    }
}
