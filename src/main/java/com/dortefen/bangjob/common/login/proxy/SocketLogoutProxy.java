/*
 * Ends an IM session: marks the shared User offline, stops the monitor and keep-alive singletons,
 * sends a logout over the socket, then closes it and clears a cached resume filter map.
 */
package com.dortefen.bangjob.common.login.proxy;

import com.bangbang.imview.IMLogicManager;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.memmgr.CUserMemMgr;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

public class SocketLogoutProxy {
    private static final String TAG = "IMSocket.LogoutProxy";

    public SocketLogoutProxy() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void logout() {
        ReportHelper.report("c09de31eb107a45c6c8544afa45c3c78");
        Logger.d(TAG, "登出服务器");

        User.getInstance().setOnline(false);

        //socket连接监听服务停止
        SocketMonitorService.getInstance().stopService();
        //socket 心跳包服务停止
        SocketKeepAliveService.getInstance().stopService();
        // Removed before closeSocket, so the disconnect watcher that SocketLoginProxy installs
        // cannot turn this close into loginFail.
        IMLogicManager.getInstance().unregisterSocketConnectStatusListener();
        //发送socket登出消息
        IMLogicManager.getInstance().mUserLogic.doLogout();
        //关闭IM socket
        IMLogicManager.getInstance().closeReceiveNotifyCallback();
        IMLogicManager.getInstance().closeSocket();

        IMLogicManager.getInstance().unregisterNotify();

        clearCache();
    }

    /**
     * Clears the map only if it exists; any exception is swallowed, so logout always finishes.
     */
    private void clearCache(){
        ReportHelper.report("d1412594a3b72e3378935b2bfd7c05df");
        try {
            if (CUserMemMgr.getInstance().getResumeChosenFilterMap() != null) {
                CUserMemMgr.getInstance().getResumeChosenFilterMap().clear();
            }
        } catch (Exception e) {

        }
    }
}
