/*
 * Keeps a background service running while the app is in use and, on a dedicated handler thread,
 * asks ZLog to upload for ZCMTraceWorker every 5 seconds. startReportPolicy registers an activity
 * lifecycle listener once and starts the service. Each activity resume starts the service again,
 * and a running service answers by scheduling a tick only if none is pending. The service creates
 * one ZCMTraceReportPolicy, whose counter makes every ninth tick a fire upload (code 110) and the
 * others normal uploads (code 100). onDestroy stops the thread and blocks further ticks.
 */
package com.dortefen.client.framework.zlog.trace;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.zlog.ZLog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 上报策略
 */
public class ZCMTraceReportService extends Service {
    private static final String TAG = "ZCMTraceReportService";
    /**
     * Non-null once registered; it also serves as the guard that keeps startReportPolicy from
     * registering twice.
     */
    private static Application.ActivityLifecycleCallbacks sLifecycleCallbacks;

    private static class ReportPolicyActivityLifecycle implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        /**
         * Every resume calls start, so a service stopped by the system comes back when the user
         * returns to any activity.
         */
        @Override
        public void onActivityResumed(Activity activity) {
            // 尝试恢复 已停止 的服务
            start(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Created on the first start command and dropped in onDestroy; later start commands reuse it.
     */
    private ZCMTraceReportPolicy mPolicy;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mPolicy == null) {
            Logger.d(TAG, "onStartCommand create ReportPolicy instance.");
            mPolicy = new ZCMTraceReportPolicy();
        }
        Logger.d(TAG, "onStartCommand sendCycleEventMsg");
        mPolicy.sendCycleEventMsg();
        super.onStartCommand(intent, flags, startId);
        // With START_NOT_STICKY the system does not recreate the service after its process is
        // killed; the next activity resume starts it instead.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPolicy != null) {
            mPolicy.destroy();
        }
        mPolicy = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Exceptions from startService are printed and swallowed, so a refused start does not affect
     * the caller.
     */
    private static void start(Context ctx) {
        try {
            Intent intent = new Intent(ctx, ZCMTraceReportService.class);
            ctx.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized void startReportPolicy(Application app) {
        // A null app or any call after the first returns at once.
        if (app == null || sLifecycleCallbacks != null) {
            return;
        }
        // 注册生命周期，监听 Service
        sLifecycleCallbacks = new ReportPolicyActivityLifecycle();
        app.registerActivityLifecycleCallbacks(sLifecycleCallbacks);
        // 尝试恢复 已停止 的服务
        start(app);
    }


    /** 上报策略定义 begin */

    private class ZCMTraceReportPolicy {

        private static final int EVENT_REPORT = 0x110;

        // 每次循环的延迟发送时间 ms
        private static final long REPORT_CHECK_DELAY_DURATION = 5 * 1000L;

        // 循环事件计数超过该值时，触发一次上传
        private static final int REPORT_FIRE_COUNT = 8;

        /**
         * Incremented once for each tick actually queued, and reset to 0 when a fire upload is
         * chosen.
         */
        private final AtomicInteger mEventCount = new AtomicInteger(0);
        private final Handler mHandler;
        private final HandlerThread mThread;
        /**
         * Set by destroy; once true, sendCycleEventMsg schedules nothing, so the reschedule in the
         * callback ends the loop.
         */
        private final AtomicBoolean isQuit = new AtomicBoolean(false);

        ZCMTraceReportPolicy() {
            mThread = new HandlerThread(TAG);
            mThread.start();

            // Errors from the upload are caught so the loop always reschedules itself.
            Handler.Callback callback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == EVENT_REPORT) {
                        try {
                            handleReportEvent();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        sendCycleEventMsg();
                    }
                    return true;
                }
            };
            mHandler = new Handler(mThread.getLooper(), callback);
        }

        /**
         * Clears pending ticks before quitting the looper; any exception is printed.
         */
        void destroy() {
            try {
                mHandler.removeCallbacksAndMessages(null);
                mThread.quit();
                isQuit.set(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 在规定时间内，执行一次上传
         */
        private void handleReportEvent() {
            int eventCount = mEventCount.get();
            boolean type = false;
            // Example: the first send from onStartCommand makes the count 1 and each later send
            // adds 1, so the handled counts run from 1 to 9. At 9 the count exceeds 8, resets to 0
            // and fires. One tick in nine, about every 45 seconds, is therefore a fire upload.
            if (eventCount > REPORT_FIRE_COUNT) {
                mEventCount.set(0);
                type = true;
            }
            doUpload(type);
        }

        /**
         * 执行上传动作
         *
         * @param fireUpload 触发类型
         */
        private void doUpload(boolean fireUpload) {
            boolean type = fireUpload;
            Logger.d(TAG, "doUpload type-->" + type);
            ZLog.getInstance().upload(ZCMTraceWorker.class, type ? 110 : 100);
        }

        /**
         * 发送 循环事件
         */
        void sendCycleEventMsg() {
            if (isQuit.get()) {
                return;
            }
            // 避免重复发送
            if (!mHandler.hasMessages(EVENT_REPORT)) {
                // The counter grows only when a tick is actually queued, so repeated start
                // commands do not speed up the fire cycle.
                mHandler.sendEmptyMessageDelayed(EVENT_REPORT, getReportDelay());
                // 发送后累加 计数器
                mEventCount.incrementAndGet();
            }
        }

        /**
         * 获取上报延迟时间
         *
         * @return ms
         */
        private long getReportDelay() {
            return REPORT_CHECK_DELAY_DURATION;
        }
    }

    /** 上报策略定义 end */


}
