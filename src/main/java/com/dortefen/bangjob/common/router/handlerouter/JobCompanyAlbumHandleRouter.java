/*
 * Opens the company home screen through DynamicUpdateRouter when the context is an Activity,
 * without reading the packet data.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

/**
 * Description :  相册
 * PublicClass JobCompanyAlbumHandleRouter
 */
public class JobCompanyAlbumHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        // Other contexts get an error toast instead of the jump, unlike handlers in this package
        // that return silently.
        if (!(context instanceof Activity)) {
            IMCustomToast.show(context, "跳转错误");
            return;
        }
        DynamicUpdateRouter.startJobCompanyHomeActivity(context);
    }
}
