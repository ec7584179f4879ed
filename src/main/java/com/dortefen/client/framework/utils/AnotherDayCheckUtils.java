package com.dortefen.client.framework.utils;

import android.os.Handler;
import android.os.Looper;

import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;

import java.util.Calendar;

/**
 * 跨天检测：到第二天零点时经 RxBus 发出 EVENT_ANOTHER_DAY，之后每天一次
 */
public class AnotherDayCheckUtils {
    public static final String EVENT_ANOTHER_DAY = "event_another_day";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDayChange = new Runnable() {
        @Override
        public void run() {
            RxBus.getInstance().postEvent(new EmptyEvent(EVENT_ANOTHER_DAY));
            scheduleNext();
        }
    };

    public void startDayCheck() {
        mHandler.removeCallbacks(mDayChange);
        scheduleNext();
    }

    private void scheduleNext() {
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_YEAR, 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        mHandler.postDelayed(mDayChange, next.getTimeInMillis() - System.currentTimeMillis());
    }
}
