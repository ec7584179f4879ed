/*
 * Opens JobCateringPayWebActivity with the fixed catering purchase URL under the buy_page_url
 * extra. The packet data is never read.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.content.Intent;

import com.dortefen.bangjob.job.activity.JobCateringPayWebActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.constant.config.JobInterfaceConfig;

public class JobCateringPayHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {

        // Status 3 in JobCateringMainHandleRouter builds the same intent and extra, so both routes
        // reach the same pay page.
        Intent intent = new Intent(context, JobCateringPayWebActivity.class);
        intent.putExtra("buy_page_url", JobInterfaceConfig.JOB_CATERING_URL);
        context.startActivity(intent);

    }
}
