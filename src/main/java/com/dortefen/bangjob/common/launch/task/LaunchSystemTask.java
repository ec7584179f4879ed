/*
 * Runs on the main thread of the main process. It reads the release time and a JS debug flag from
 * manifest meta-data, then initialises the dynamic update library. It also registers an activity
 * lifecycle listener that treats equal start and stop counts as the app going to the background.
 * At that point it traces an event once per process, but only if the login page state is 0 and a
 * preference flag is unset.
 */
package com.dortefen.bangjob.common.launch.task;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.launch.LaunchTask;
import com.dortefen.bangjob.du.DUCheckVersion;
import com.dortefen.bangjob.du.DULog;
import com.dortefen.bangjob.du.InitSystemInfo;
import com.dortefen.bangjob.du.crash.CrashReport;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;
import com.dortefen.job.dynamicupdate.config.DebugConfig;

public class LaunchSystemTask extends LaunchTask {

    public static final String TAG = "LaunchSystemTask";
    private Context context;
    /**
     * Held only in memory, so the trace can fire again after the process restarts unless the
     * preference flag is set.
     */
    private boolean thisTurnIsPushed = false;//为了日志记录，本轮是否上报过
    public LaunchSystemTask(Context cxt) {
        context = cxt;
    }

    @Override
    public void run() {
        Logger.d(TAG, "hasInit LaunchSystemTask");
        initDynamicUpdate(context);

        checkGuideRegisterPush();
    }

    private void initDynamicUpdate(Context context) {
        // These run first so App.releaseTime and DebugConfig.USE_ASSET_PATH are set before
        // DynamicUpdateApi.init is called.
        initAppReleaseTime(context);
        initJsDebugParam(context);

        DynamicUpdateApi.init(App.getApp(), "v8", new InitSystemInfo(), new CrashReport(), new DUCheckVersion());
        DynamicUpdateApi.setDULog(new DULog());
    }

    private void initJsDebugParam(Context context) {
        if (context == null) return;
        try {
            // Any failure is caught, such as missing meta-data or a non-Boolean value raising
            // ClassCastException, and USE_ASSET_PATH then keeps its prior value.
            DebugConfig.USE_ASSET_PATH = (Boolean) context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("isJsDebug");
            Logger.td(TAG, "USE_ASSET_PATH: " + DebugConfig.USE_ASSET_PATH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAppReleaseTime(Context context) {
        if (context == null) return;
        try {
            // String.valueOf turns a missing key into the text "null", not an empty string; only
            // an exception sets "".
            App.releaseTime = String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("releaseTime"));
        } catch (Exception e) {
            e.printStackTrace();
            App.releaseTime = "";
        }
    }

    private void checkGuideRegisterPush() {
        App.getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // The counters live in this listener; for example A starts (1,0), B starts (2,0), A
            // stops (2,1), and B stops (2,2), and the counts are now equal, so the app is treated
            // as backgrounded.
            int startCount = 0;
            int stopCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                startCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                stopCount++;
                if (startCount == stopCount) {//进入后台
                    Logger.td(TAG, "Application is in the background state");
                    int state = UserComponent.getLoginPageState();
                    Logger.td(TAG, "state: " + state);

                    boolean isPushed = SpManager.getSP().getBoolean("GUIDE_REGISTER_LOGIN_KEY", false);
                    Logger.td(TAG, "isPushed: " + isPushed);

                    // All three conditions must hold, and setting thisTurnIsPushed right after
                    // keeps later background transitions in this process from tracing again.
                    if (state == 0 && !isPushed && !thisTurnIsPushed) {
                        ZCMTrace.trace(PageInfo.get(activity), "running_but_not_register_or_login");
                        thisTurnIsPushed = true;
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Restricts the task to the main process, so the lifecycle listener is registered only there.
     */
    @Override
    public boolean isOnlyMainProcess() {
        return true;
    }

    @Override
    public boolean isRunMainThread() {
        return true;
    }
}
