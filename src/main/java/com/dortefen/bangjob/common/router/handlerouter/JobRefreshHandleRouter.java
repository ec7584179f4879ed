/*
 * Router handler that starts the quality refresh flow for the packet's "infoId" and then posts the
 * analysis refresh event on the RxBus.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.business.BusinessProductHelper;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobRefreshHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        try {
            // optLong returns 0 when "infoId" is absent or not numeric, so the helper then
            // receives the string "0".
            String infoId = String.valueOf(packet.getDataJSONNoNull().optLong("infoId"));
            BusinessProductHelper.simpleGoQualityRefresh(context, infoId);

            // Posted only after the helper call returns, so an exception from the helper also
            // skips this event.
            sendRefreshAnalysisEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendRefreshAnalysisEvent() {
        EmptyEvent event = new EmptyEvent("job_analysis_refresh");
        RxBus.getInstance().postEvent(event);
    }
}
