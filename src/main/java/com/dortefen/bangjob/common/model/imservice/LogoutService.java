/*
 * Waits for the FINISH_ALL_ACTIVITY_AND_CLEAN_DATA notification and then tears down login state in
 * one pass. startService registers this singleton with NewNotify and closeService removes it.
 * Between the two, each matching notification runs doClean. doClean logs the socket out, drops
 * every NewNotify registration and closes the IM services. It then resets cached user fields,
 * uploads the trace log and clears shown notifications.
 */
package com.dortefen.bangjob.common.model.imservice;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.login.proxy.SocketLogoutProxy;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.binder.CornerNumberObeserver;
import com.dortefen.bangjob.common.model.newnotify.INotify;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.utils.NotificationUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

/**
 * 收到 FINISH_ALL_ACTIVITY_AND_CLEAN_DATA 通知时清理登录相关数据
 */
public final class LogoutService extends IMBaseService implements INotify {

    private static LogoutService instance;

    private LogoutService() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static LogoutService getInstance() {
        if (instance == null) {
            instance = new LogoutService();
        }
        return instance;
    }

    @Override
    public void startService() {
        Logger.d(mTag, "启动数据清理服务");
        NewNotify.getInstance().registerNotify("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA", this);
    }

    @Override
    public void closeService() {
        Logger.d(mTag, "关闭数据清理服务");
        NewNotify.getInstance().removeNotify("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA", this);
    }

    @Override
    public void notifyCallback(NotifyEntity entity) {
        doClean();
    }

    /**
     * removeAllNotify also drops this service's own registration. After one clean, the service
     * hears no further notification until startService runs again.
     */
    private void doClean() {
        new SocketLogoutProxy().logout();
        NewNotify.getInstance().removeAllNotify();
        IMServiceManager.getInstance().closeService();
        CornerNumberObeserver.cleanAllWatcher();  //清空通知监听

        // Resets the job-search cache and real name to empty values; setJobUserInfo(null) clears
        // the job profile reference.
        User.getInstance().getJobCache().setResumeSearchKey("");
        User.getInstance().getJobCache().setJobSearch(false);
        User.getInstance().getJobCache().companyerShow = false;
        User.getInstance().setUserRealName("");
        User.getInstance().setJobUserInfo(null);

        Logger.uploadTraceImmediately();

        NotificationUtil.getInstance(App.getApp()).cleanAllNotification();
    }
}
