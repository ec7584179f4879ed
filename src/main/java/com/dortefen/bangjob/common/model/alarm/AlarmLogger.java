/*
 * Runs keyed periodic callbacks from one repeating, device-waking system alarm that ticks every
 * minute. Tasks registered with registerAlarm are kept as AlarmEntity records; the first one arms
 * the alarm and a runtime-registered receiver, and each tick runs doNotify, which fires each task
 * whose interval has passed since its start time. Removing the last task through unregisterAlarm
 * cancels the alarm and unregisters the receiver. init must be called before any other method,
 * since mAlarmTasks is null until then, and all task changes and scans hold mLock.
 */
package com.dortefen.bangjob.common.model.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.dortefen.bangjob.common.utils.log.Logger;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AlarmLogger {
    private static final String mTag = "Alarm.class";
    private static AlarmLogger instance = null;
    /**
     * Interned literal: any class that synchronizes on the literal "mLock" uses this same monitor.
     */
    private static String mLock = "mLock";
    private static final String ACTION_ALARM = "com.dortefen.bangjob.alarm.Alarm.ACTION_ALARM";
    private static final long CYCLE_TIME = 60 * 1000;
    private Context mContext;
    private AlarmManager mAlarmManager;
    private PendingIntent mPendingIntent;
    private AlarmReceiver mAlarmReceiver;
    // <用户叫醒事件,叫醒时间间隔>
    private ConcurrentHashMap<String, AlarmEntity> mAlarmTasks = null;

    private AlarmLogger() {
    }

    public static AlarmLogger getInstance() {
        if (instance == null) {
            instance = new AlarmLogger();
        }
        return instance;
    }

    /**
     * 定时器初始化
     *
     * @param context
     */
    public void init(Context context) {
        this.mContext = context;
        mAlarmTasks = new ConcurrentHashMap<>();
    }


    /**
     * 注册定时器
     *
     * @param key          唯一标识
     * @param interval     时间间隔，单位：毫秒
     * @param iAlarmLogger 定时器回调
     */
    public void registerAlarm(String key, long interval, Alarm.OnTimeListener iAlarmLogger) {
        synchronized (mLock) {
            // A null key throws NullPointerException from ConcurrentHashMap.containsKey before the
            // empty check; a repeated key is logged and the first registration kept.
            if (mAlarmTasks.containsKey(key)) {
                Logger.e(mTag, "the task is exist!");
            } else {
                if (TextUtils.isEmpty(key) || interval < 0 || iAlarmLogger == null) {
                    Logger.e(mTag, "resiger fail resson：" + "interval=" + interval + ",iAlarm=" + iAlarmLogger);
                } else {
                    AlarmEntity ae = new AlarmEntity(System.currentTimeMillis(), interval, iAlarmLogger);
                    mAlarmTasks.put(key, ae);
                    startAlarm();
                }
            }
        }
    }

    /**
     * 反注册定时器回调
     *
     * @param key
     */
    public void unregisterAlarm(String key) {
        synchronized (mLock) {
            // Requires init; an absent key leaves the alarm untouched, and a null key throws
            // NullPointerException from containsKey.
            if (mAlarmTasks.containsKey(key)) {
                mAlarmTasks.remove(key);
                cancelAlarm();
            }
        }
    }

    /**
     * 启动手机闹钟定时功能
     */
    private void startAlarm() {
        // Only the first task arms the alarm: with one task the map size is 1, and later
        // registrations return here and share the ticks already scheduled.
        if (mAlarmTasks == null || mAlarmTasks.size() != 1) {
            return;
        }

        if (mAlarmManager == null) {
            mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        }
        if (mPendingIntent == null) {
            Intent intent = new Intent(ACTION_ALARM);
            mPendingIntent = PendingIntent.getBroadcast(mContext,
                    0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        if (mAlarmReceiver == null) {
            mAlarmReceiver = new AlarmReceiver();
            mContext.registerReceiver(mAlarmReceiver, new IntentFilter(ACTION_ALARM));
        }
        //先取消之前的闹钟设置
        mAlarmManager.cancel(mPendingIntent);

        //设置一个闹钟
        Calendar c = Calendar.getInstance();
        //下面是每隔一分钟就启动一次服务
        long triggerTime = c.getTimeInMillis();
        // Starts now and repeats every CYCLE_TIME, so for the first task a 90 000 ms interval is
        // first met at the tick about 120 000 ms after registration.
        mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                triggerTime, CYCLE_TIME, mPendingIntent);

    }

    /**
     * 取消定时闹铃
     */
    private void cancelAlarm() {
        synchronized (mLock) {
            // Teardown runs only when no task remains, so removing one of several keys keeps the
            // alarm going.
            if (mAlarmTasks == null || mAlarmTasks.size() <= 0) {
                Logger.d(mTag, "将闹钟定时的Intent取消");
                if (mAlarmManager != null && mPendingIntent != null) {
                    mAlarmManager.cancel(mPendingIntent);
                    mPendingIntent = null;
                    // Cleared so the next startAlarm looks up the manager and builds a fresh
                    // PendingIntent.
                    mAlarmManager = null;
                }
                if (mAlarmReceiver != null) {
                    try {
                        // If unregisterReceiver throws, the exception is printed and
                        // mAlarmReceiver stays set, so a later startAlarm does not register it
                        // again.
                        mContext.unregisterReceiver(mAlarmReceiver);
                        mAlarmReceiver = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 定时器通知
     */
    private void doNotify() {
        Logger.d(mTag, "闹钟定时到期后检查注册表中的任务并判断是否回调通知");
        synchronized (mLock) {
            Set<String> keySet = mAlarmTasks.keySet();
            Iterator<String> it = keySet.iterator();
            long systemTime = System.currentTimeMillis();
            while (it.hasNext()) {
                String key = it.next();
                AlarmEntity ae = mAlarmTasks.get(key);
                if (ae == null || ae.getmOnTimeListener() == null) {
                    continue;
                }
                // 用系统当前时间与起始时间相减，得到的差值大于叫醒间隔就进行通知
                if (systemTime - ae.getmStartTime() >= ae.getmInterval()) {
                    // Catching per listener lets the scan reach the remaining tasks.
                    try {
                        ae.getmOnTimeListener().onAlarmTiming();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reset even when the listener threw, so the next firing is counted from this
                    // tick.
                    ae.setmStartTime(systemTime);
                }
            }
            // mAlarmTasks中的任务如果为空就关闭Alrm
            if (mAlarmTasks.size() == 0) {
                cancelAlarm();
            }
        }

    }

    /**
     * Inner class so its broadcast handling can reach doNotify; intents with another action are
     * ignored.
     */
    private class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && ACTION_ALARM.equals(intent.getAction())) {
                doNotify();
            }
        }

    }

    public interface OnTimeListener {
        /**
         * 定时器回调接口
         */
        void onAlarmTiming();
    }
}
