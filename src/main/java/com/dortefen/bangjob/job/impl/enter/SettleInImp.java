/*
 * Routes the settle-in module's requests into the app: action URLs go to ZPRouter with the context
 * as source, and location requests go to ZPLocationProxy.
 */
package com.dortefen.bangjob.job.impl.enter;

import android.content.Context;

import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.zpb.settle.in.core.ISettleInSupport;

/**
 * 中台传递的相关方法的执行入口
 */
public class SettleInImp implements ISettleInSupport {

    @Override
    public void router(Context context, String actionUrl) {
        ZPRouter.navigation(RouterSourceHelper.of(context),actionUrl);
    }

    @Override
    public void getIZPLocationObserver(Context context, IZPLocationObserver izpLocationObserver) {
        // A new proxy is made per request, with default accuracy.
        new ZPLocationProxy(context,izpLocationObserver).getLocation();
    }
}
