/*
 * Router handler that ignores the packet and opens the resume package purchase activity, passing
 * the configured resume download address as the "buy_page_url" extra.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.content.Intent;

import com.dortefen.bangjob.job.activity.JobBuyResumePackageActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.constant.config.JobInterfaceConfig;

public class JobResumePackageBuyHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(final Context context, ZPRouterPacket packet) {
        Intent intent = new Intent(context, JobBuyResumePackageActivity.class);
        intent.putExtra("buy_page_url", JobInterfaceConfig.RESUME_RESUMEDOWNLOAD);
        context.startActivity(intent);
    }
}
