package com.dortefen.client.framework.component.trace.trigger;

import android.os.Handler;
import android.os.Looper;

import com.dortefen.client.core.logger.core.Logger;

/**
 * 定时触发器：每隔 CFTriggerManager.uploadInterval 毫秒通知一次上传
 */
public class CFAlarmTrigger implements CFTrigger {

    public static final String ALARM_TRIGGER_NAME = "ALARM_TRIGGER";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CFTriggerListener mListener;
    private long mUploadInterval;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                Logger.td("Trigger", "定时触发器触发上传操作");
                mListener.triggerHandler(ALARM_TRIGGER_NAME);
            }
            handler.postDelayed(this, mUploadInterval);
        }
    };

    /**
     * Each call restarts the timer with the current interval, which is how setUploadInterval
     * applies a new period.
     */
    @Override
    public void register() {
        mUploadInterval = CFTriggerManager.uploadInterval;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, mUploadInterval);
    }

    @Override
    public String getName() {
        return ALARM_TRIGGER_NAME;
    }

    @Override
    public void setTriggerListener(CFTriggerListener listener) {
        mListener = listener;
    }
}
