/*
 * Maps the packet's path to an OperationsImpl.handleClick key: activity and ad_gift both map to
 * top_left, ad_setting to set_lottery, ad_dialog to popwin and ad_pagetitle to banner.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.business.model.OperationsImpl;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class JobOperationHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        String path = zpRouterPacket.getPath();
        // An empty or null path returns at once.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Paths are compared exactly, so any path outside these five, such as ad_other, falls
        // through with no click handled.
        if (path.equals("activity")) {
            OperationsImpl.handleClick(context, "top_left");
            return;
        }
        if (path.equals("ad_gift")) {
            OperationsImpl.handleClick(context, "top_left");
            return;
        }
        if (path.equals("ad_setting")) {
            OperationsImpl.handleClick(context, "set_lottery");
            return;
        }
        if (path.equals("ad_dialog")) {
            OperationsImpl.handleClick(context, "popwin");
            return;
        }
        if (path.equals("ad_pagetitle")) {
            OperationsImpl.handleClick(context, "banner");
            return;
        }
    }
}
