/*
 * Reacts to user session events reported by the framework: component init, login success, logout
 * and profile updates. On login it can run launch initialization, passes the uid and OAID to
 * Sauron, uploads permission info, starts a LaunchManager with the post-login task, refreshes
 * tasks, traces the stored unread IM count and may open the main screen. Both logout callbacks go
 * to JobFunctionalUtils.logout, and the no-argument one passes kick-out false. Profile updates
 * send a dynamic-update notify only when ProtocolManager exists and the user isWuba.
 */
package com.dortefen.bangjob.job.user;

import android.content.Context;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.common.check.PermissionTrace;
import com.dortefen.bangjob.common.launch.LaunchManager;
import com.dortefen.bangjob.common.launch.task.LaunchLoginAfterTask;
import com.dortefen.bangjob.common.login.LaunchInitTask;
import com.dortefen.bangjob.common.start.SauronTask;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.bangjob.permission.PrintStreamProxy;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.miit.MiitManager;
import com.dortefen.client.framework.user.OnUserInfoChangeListener;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.lbscheck.LBSChecker;
import com.dortefen.hrg.zstartup.ZInitializer;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;
import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.wplayer.statistics.StatisticsManager;
import com.dortefen.xxzl.sauron.Sauron;
import com.dortefen.zp.tracecontrol.base.BaseObserver;

public class MyUserInfoChangeListener implements OnUserInfoChangeListener {

    @Override
    public void onAutoLoginFail() {
    }

    @Override
    public void onInitTask(Context context) {
        //启动传感
        ZInitializer.getInstance(context.getApplicationContext()).initializeComponent(SauronTask.class);
        LoginHelper.updateXXZLCid();
    }

    @Override
    public void onLoginSuccess(Context context, boolean startIntent, boolean startInitTask) {
        // Application init runs only while AppLike.hasInit is false, so a later login with
        // startInitTask set does not repeat it.
        if (startInitTask) {
            LaunchInitTask.initLaunch(context);
            if (!AppLike.hasInit){
                AppLike.applicationInit(App.getApp());
            }
        }

        PrintStreamProxy.println(System.out, "Sauron,after login");
        // These values are read after login so that Sauron gets the uid of the account that just
        // signed in.
        Sauron.getInstance().setUid(UserHelper.getUid());
        Sauron.getInstance().setOaid(MiitManager.getInstance().getOAID());
        PermissionTrace.uploadPermissionInfo();

        final User user = User.getInstance();

        LaunchManager launchManager = new LaunchManager();
        launchManager.init(App.getApp());
        launchManager
                .addTask(new LaunchLoginAfterTask())
                .start();

        TaskManager.updateTask();
        // The key is IM_CHAT_UNREAD_COUNT followed by the uid, so each account keeps its own
        // counter. A missing entry traces "0".
        int unReadCount = MMKVHelper.getKV().decodeInt(JobSharedKey.IM_CHAT_UNREAD_COUNT + UserHelper.getUid(), 0);
        ZCMTrace.trace(PageInfo.get(context), "bjob_msg_unreadcount", "", "count", String.valueOf(unReadCount));

        // The main screen opens only when the caller asked for it and the user isWuba. Otherwise
        // login finishes without navigation.
        if ((startIntent)) {
            if (user.isWuba()) {
                JobMainInterfaceActivity.startNewActivity(context, null);
            }
        }

        StatisticsManager.saveUserInfo(user.toString());
        LBSChecker.checkAndReport(context, 179).subscribe(new BaseObserver<>());
    }

    @Override
    public void onLogoutFromFramework() {
        onLogoutFromFramework(false);
    }

    @Override
    public void onLogoutFromFramework(boolean isKickoutLogin) {
        JobFunctionalUtils.logout(App.getApp(), isKickoutLogin);
    }

    @Override
    public void onZpInfoUpdate() {
        User user = User.getInstance();
        // Without a ProtocolManager instance no notify is sent, whatever the user type.
        if (ProtocolManager.getInstance() == null) {
            return;
        }
        if (user.isWuba()) {
            DynamicUpdateApi.sendNotify("job_user_info_update", "");
        }
    }
}
