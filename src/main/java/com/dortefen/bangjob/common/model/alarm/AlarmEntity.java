/*
 * Per-task record for Alarm and AlarmLogger: the interval and listener are fixed, while the start
 * time moves forward each time the task fires, so elapsed time is measured from registration or
 * the last firing.
 */
package com.dortefen.bangjob.common.model.alarm;

/**
 * 定时器回调实体
 */

class AlarmEntity {
    private long mStartTime = 0l;
    private final long mInterval;
    private Alarm.OnTimeListener mOnTimeListener;

    public AlarmEntity(long startTime, long interval, Alarm.OnTimeListener onTimeListener) {
        this.mStartTime = startTime;
        this.mInterval = interval;
        this.mOnTimeListener = onTimeListener;
    }

    public long getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    public long getmInterval() {
        return mInterval;
    }

    public Alarm.OnTimeListener getmOnTimeListener() {
        return mOnTimeListener;
    }
}
