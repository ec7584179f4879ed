package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.content.Intent;

import com.dortefen.bangjob.common.view.activity.PrivacyManagementActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

/**
 * 用户授权管理：打开隐私与授权管理页
 */
public class AuthorizationManagementHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        context.startActivity(new Intent(context, PrivacyManagementActivity.class));
    }
}
