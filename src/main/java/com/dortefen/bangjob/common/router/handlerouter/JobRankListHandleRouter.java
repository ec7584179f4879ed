/*
 * Router handler that ignores both context and packet and navigates through ARouter to the job
 * ranking list path. navigation() is called without the given context.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobRankListHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        ARouter.getInstance()
                .build("/jobranking/job_ranking_list_activity")
                .navigation();
    }


}
