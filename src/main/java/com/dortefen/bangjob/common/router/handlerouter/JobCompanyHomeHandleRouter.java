/*
 * Opens the company home screen through DynamicUpdateRouter for any context, then posts the
 * job_analysis_refresh event. It behaves the same as JobCompanyDrawHandleRouter.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

/**
 * Description : 公司首页
 * PublicClass JobCompanyHomeHandleRouter
 */
public class JobCompanyHomeHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        DynamicUpdateRouter.startJobCompanyHomeActivity(context);
        this.sendRefreshAnalysisEvent();
    }

    /**
     * Posts an EmptyEvent tagged job_analysis_refresh on the RxBus singleton. Only subscribers
     * filtering on that exact tag respond.
     */
    private void sendRefreshAnalysisEvent() {
        EmptyEvent emptyEvent = new EmptyEvent("job_analysis_refresh");
        RxBus.getInstance().postEvent(emptyEvent);
    }
}
