/*
 * Ignores the packet and calls JobMyCatMoneyActivity.skipMyCatCoinView with the given context.
 * Every call has the same effect, whatever the packet's path or data.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.job.activity.JobMyCatMoneyActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobMyCatMoneyHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        JobMyCatMoneyActivity.skipMyCatCoinView(context);
    }
}
