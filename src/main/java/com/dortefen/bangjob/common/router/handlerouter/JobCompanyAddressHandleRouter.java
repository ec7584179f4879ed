/*
 * Opens the company information screen through ZpBInfoHelper.enterZpBInfo, but only when the
 * context is an Activity. Other contexts do nothing, with no message, and the packet data is never
 * read.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.jobb.information.interfaces.ZpBInfoHelper;

/**
 * Description :  地址
 * PublicClass JobCompanyAddressHandleRouter
 */
public class JobCompanyAddressHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        if (context instanceof Activity) {
            ZpBInfoHelper.enterZpBInfo(context);
        }
    }
}
