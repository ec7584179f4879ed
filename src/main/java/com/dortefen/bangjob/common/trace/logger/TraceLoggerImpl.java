/*
 * Implements ITrace by queuing each record on one low-priority background thread and starting
 * TraceLoggerUploadService to upload. The constructor registers a screen-off receiver, which
 * routes to Logger.uploadTraceLoggerImmediately. The first trace call creates the executor and the
 * periodic alarm, whose callback calls uploadTraceImmediately.
 */
package com.dortefen.bangjob.common.trace.logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dortefen.bangjob.common.model.alarm.Alarm;
import com.dortefen.bangjob.common.model.alarm.AlarmLogger;
import com.dortefen.bangjob.common.trace.ITrace;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class TraceLoggerImpl implements ITrace {

    private final String TAG = "TraceImpl";

    private final int THREAD_PRIORITY = Thread.MIN_PRIORITY;

    private ExecutorService mExecutorService = null;

    private Context mContext;

    /**
     * Starts at 60,000 ms, which differs from the configured 1,200,000 ms, so the first
     * registerAlarm call always registers the alarm; later calls do nothing unless the configured
     * interval changes.
     */
    private int mUploadInterval = 60 * 1000;

    TraceLoggerImpl(Context context) {
        mContext = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        ScreenOffBroadcastReceiver receiver = new ScreenOffBroadcastReceiver();
        // Screen-off broadcasts can only be received by a receiver registered at runtime, so this
        // lives as long as the given context.
        mContext.registerReceiver(receiver, filter);
    }

    private void registerAlarm() {
        if (mUploadInterval != TraceLoggerConfig.LOG_UPLOAD_INTERVAL) {
            mUploadInterval = TraceLoggerConfig.LOG_UPLOAD_INTERVAL;
            AlarmLogger.getInstance().unregisterAlarm(TAG);
            AlarmLogger.getInstance().registerAlarm(TAG, mUploadInterval, new Alarm.OnTimeListener() {
                @Override
                public void onAlarmTiming() {
                    uploadTraceImmediately();
                }
            });
        }
    }

    @Override
    public synchronized void trace(String k, String v, String extendParam1, String extendValue1, String extendParam2, String extendValue2) {
        // Synchronized so concurrent callers cannot create two executors; a shut-down executor is
        // replaced rather than rejecting the task.
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r);
                    thread.setPriority(THREAD_PRIORITY);
                    thread.setName(TAG);
                    return thread;
                }
            });
        }
        // With a single worker thread, records are processed in submission order.
        mExecutorService.submit(new WriteLoggerFileRunnable(mContext, k, v, extendParam1, extendValue1, extendParam2, extendValue2));
        // Runs after each submit but re-registers the alarm only when the interval changed,
        // replacing the old alarm under the same tag.
        registerAlarm();
    }

    @Override
    public void uploadTraceImmediately() {
        Intent intent = new Intent(mContext, TraceLoggerUploadService.class);
        mContext.startService(intent);
    }

    class ScreenOffBroadcastReceiver extends BroadcastReceiver {

        private final String TAG = "WakeupBroadcastReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent) {
                Logger.d(TAG,"收到锁屏通知，启动后台Service",intent.getAction());
                // Only the screen-off action triggers an upload.
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    Logger.uploadTraceLoggerImmediately();
                }
            }
        }
    }

}
