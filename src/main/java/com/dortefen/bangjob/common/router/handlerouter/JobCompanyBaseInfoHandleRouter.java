/*
 * Ignores the packet and opens the company home screen through DynamicUpdateRouter for any
 * context. Several other company handlers here lead to this same screen.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

/**
 * Description :  基本信息
 * PublicClass JobCompanyBaseInfoHandleRouter
 */
public class JobCompanyBaseInfoHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        DynamicUpdateRouter.startJobCompanyHomeActivity(context);
    }
}
