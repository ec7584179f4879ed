/*
 * Router handler that ignores the packet and opens the common web view with a fixed title and a
 * fixed campaign address.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobRewardActiveHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        // The title reads "prize activity". Both values are constants, so pointing to another page
        // means editing them here.
        CommonWebViewActivity.startActivity(context, "有奖活动", "https://campaign.example/invite/main");
    }
}
