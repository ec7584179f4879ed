/*
 * Runs after login on the main thread of the main process. It tags the crash reporters and
 * analytics with the user id, opens the chat-list database, and loads per-user reminder settings
 * from shared preferences into JobCache. It then notifies dynamic update, starts the IM user pool
 * and trace reporting, and sends a report. When no OAID is available yet, that report is sent one
 * second later.
 */
package com.dortefen.bangjob.common.launch.task;

import android.os.Handler;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoPool;
import com.dortefen.bangjob.common.launch.LaunchTask;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.rx.task.report.ZcmReportTask;
import com.dortefen.bangjob.job.helper.MoveSubjectHelper;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.miit.MiitManager;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;
import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.wmda.api.WMDA;

public class LaunchLoginAfterTask extends LaunchTask {

    public static final String TAG = "LaunchLoginAfterTask";

    @Override
    public void run() {
        Logger.td(TAG, "[initSystemParametersAfterLogin]");
        CrashReport.setUserId(UserHelper.getUid());
        com.rentafen.crashreport.CrashReport.setUser(UserHelper.getUid());
        // Exceptions from the analytics calls are swallowed, so the rest of the login setup still
        // runs.
        try {
            WMDA.setUserID(UserHelper.getUid());
            WMDA.setUS1("usertype", "wuba");
        } catch (Exception e) {

        }

        //初始化聊天列表数据库
        IMUserDaoMgr.getInstance().init();
        // Each key is prefixed with the uid, so every account keeps its own settings; for uid
        // "123" this reads "123remind_sound" and defaults to true when the key is absent.
        JobCache.getInstance().setSound(SpManager.getSP().getBoolean(UserHelper.getUid() + "remind_sound", true));
        JobCache.getInstance().setVibrator(SpManager.getSP().getBoolean(UserHelper.getUid() + "remind_vibrator", true));
        JobCache.getInstance().setJobRemind(SpManager.getSP().getBoolean(UserHelper.getUid() + "job_remind", false));
        JobCache.getInstance().jobResumeRemind = SpManager.getSP().getBoolean(UserHelper.getUid() + "job_resume_remind_switch", false);
        JobCache.getInstance().jobRobTalentRemind = SpManager.getSP().getBoolean(UserHelper.getUid() + "job_rob_talent_switch", true);
        JobCache.getInstance().setNoDisturb(SpManager.getSP().getBoolean(UserHelper.getUid() + "remind_nodisturb", false));
        // Local push is reset to false on every login, whatever was set before.
        JobCache.getInstance().setLocalPush(false);

        // The login_success notify is sent only when ProtocolManager already has an instance.
        if (ProtocolManager.getInstance() != null) {
            DynamicUpdateApi.sendNotify("login_success", null);
        }
        IMUserInfoPool.INSTANCE.init();
        MoveSubjectHelper.getMoveSubjectInfo();
        ZCMTrace.startReportService();
        // The delayed branch builds a Handler on the current thread; since this task runs inline
        // on the UI thread, the retry is posted to the main looper and fires once, without
        // checking the OAID again.
        if (!TextUtils.isEmpty(MiitManager.getInstance().getOAID())){
            new ZcmReportTask(1).exeForObservable().subscribe(new SimpleSubscriber());
        } else {
            //保证若任务提前登录 oaid 还未获取到，延时1s再上报
            new Handler().postDelayed(() ->
                    new ZcmReportTask(1).exeForObservable().subscribe(new SimpleSubscriber())
                , 1000);
        }
    }

    /**
     * Returning true means LaunchManager skips this task outside the main process.
     */
    @Override
    public boolean isOnlyMainProcess() {
        return true;
    }

    /**
     * Returning true makes LaunchManager run it inline on the UI thread, which the Handler in run
     * relies on.
     */
    @Override
    public boolean isRunMainThread() {
        return true;
    }


}
