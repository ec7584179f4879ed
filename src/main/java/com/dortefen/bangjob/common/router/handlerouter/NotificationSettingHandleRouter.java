/*
 * Route handler that opens the system notification settings through NotifyManager, using the
 * App.getApp() application object rather than the passed context, so both the context and the
 * packet are ignored.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.notification.NotifyManager;
import com.dortefen.bangjob.App;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

/**
 * 本地消息开启
 */
public class NotificationSettingHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        NotifyManager.startSystemNotificationSetting(App.getApp());
    }
}
