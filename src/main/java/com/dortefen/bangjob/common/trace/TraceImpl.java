/*
 * Records trace entries by posting each one to a single background thread for writing, and
 * schedules uploads through an alarm. The constructor starts that thread and registers a receiver
 * that reacts to the screen turning off. Each trace call compares the configured upload interval
 * with the one in use and re-registers the alarm when they differ, so no alarm exists before the
 * first trace.
 */
package com.dortefen.bangjob.common.trace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import com.dortefen.bangjob.common.model.alarm.Alarm;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

public class TraceImpl implements ITrace {

    private final String TAG = "TraceImpl";

    private Context mContext;

    // 线程相关
    private final HandlerThread handlerThread;
    private final Handler handler;
    private final int THREAD_PRIORITY = 1;

    /**
     * 当前闹钟的上传间隔，与配置不同时重新注册闹钟
     */
    private int mUploadInterval = 60 * 1000;

    TraceImpl(Context context) {
        this.mContext = context;

        // 注册一个广播接收锁屏消息，进行上传日志
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        ScreenOffBroadcastReceiver mBroadcastReceiver = new ScreenOffBroadcastReceiver();
        this.mContext.registerReceiver(mBroadcastReceiver, filter);

        handlerThread = new HandlerThread("write_thread");
        handlerThread.start();
        // getLooper needs the thread started above; the resulting handler runs posted writes one
        // at a time, in post order, off the caller's thread.
        handler = new Handler(handlerThread.getLooper());
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private void registerAlarm() {
        // 判断定时器需要调整了。
        if (mUploadInterval != TraceConfig.LOG_UPLOAD_INTERVAL) {
            // The field starts at 60,000 ms, unlike the 1,200,000 ms default, so with the default
            // config the first trace registers the alarm; after a server reply sets 300,000 ms,
            // the next trace re-registers it.
            mUploadInterval = TraceConfig.LOG_UPLOAD_INTERVAL;
            // The old alarm under this tag is dropped before the new one is added.
            Alarm.getInstance().unregisterAlarm(TAG);
            Alarm.getInstance().registerAlarm(TAG, mUploadInterval,
                    new Alarm.OnTimeListener() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void onAlarmTiming() {
                            TraceImpl.this.uploadTraceImmediately();
                        }
                    }
            );
        }
    }

    @Override
    public void trace(final String key, String value,
                      String extendParam1, String extendValue1,
                      String extendParam2, String extendValue2) {
        handler.post(new WriteFileRunnable(mContext, key, value,
                extendParam1, extendValue1, extendParam2, extendValue2));
        registerAlarm();
    }

    @Override
    public void uploadTraceImmediately() {
        //启动服务
        Intent i = new Intent(mContext, TraceUploadService.class);
        // The service handles intents one at a time on its own worker thread, so repeated requests
        // queue up rather than upload in parallel.
        mContext.startService(i);
    }

    /**
     * 广播接收
     */
    class ScreenOffBroadcastReceiver extends BroadcastReceiver {
        private final String TAG = "WakeupBroadcastReceiver";

        ScreenOffBroadcastReceiver() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Logger.d(TAG, "收到锁屏通知，启动后台Service", intent.getAction());
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    try {
                        Logger.uploadTraceImmediately();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

}
