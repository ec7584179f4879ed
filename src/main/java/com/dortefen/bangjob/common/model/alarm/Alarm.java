/*
 * Drives keyed periodic callbacks from one repeating system alarm that wakes the device every
 * minute. registerAlarm stores an AlarmEntity per key and arms the alarm when the first task
 * arrives; each alarm broadcast reaches AlarmReceiver, which calls doNotify to fire the tasks
 * whose interval has elapsed. unregisterAlarm removes a task, and cancelAlarm tears the alarm and
 * receiver down once none remain. All task changes and scans synchronize on mLock, and init must
 * run first so mAlarmTasks exists.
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

/**
 * 定时器
 */

public class Alarm {
    private static final String mTag = "Alarm.class";
    private static Alarm instance = null;
    /**
     * A string literal is interned, so every class locking on the literal "mLock" shares this one
     * monitor.
     */
    private static final String mLock = "mLock";
    private static final String ACTION_ALARM = "com.dortefen.bangjob.alarm.Alarm.ACTION_ALARM";
    /**
     * Tick period of 60 000 ms; task intervals are checked only on these ticks.
     */
    private static final long CYCLE_TIME = 60 * 1000;
    private Context mContext;
    private AlarmManager mAlarmManager;
    private PendingIntent mPendingIntent;
    private AlarmReceiver mAlarmReceiver;
    // <用户叫醒事件,叫醒时间间隔>
    private ConcurrentHashMap<String, AlarmEntity> mAlarmTasks = null;

    private Alarm() {
    }

    public static Alarm getInstance() {
        if (instance == null) {
            instance = new Alarm();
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
     * @param iOnTimeListener 定时器回调
     */
    public void registerAlarm(String key, long interval, OnTimeListener iOnTimeListener) {
        synchronized (mLock) {
            // A null key reaches ConcurrentHashMap.containsKey here and throws
            // NullPointerException before the empty-key check; an existing key is logged and left
            // unchanged.
            if (mAlarmTasks.containsKey(key)) {
                Logger.e(mTag, "the task is exist!");
            } else {
                if (TextUtils.isEmpty(key) || interval < 0 || iOnTimeListener == null) {
                    Logger.e(mTag, "resiger fail resson：" + "interval=" + interval + ",iAlarm=" + iOnTimeListener);
                } else {
                    AlarmEntity ae = new AlarmEntity(System.currentTimeMillis(), interval, iOnTimeListener);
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
            if (mAlarmTasks != null && mAlarmTasks.containsKey(key)) {
                mAlarmTasks.remove(key);
                cancelAlarm();
            }
        }
    }

    /**
     * 启动手机闹钟定时功能
     */
    private void startAlarm() {
        // Arms the alarm only for the first task: registering A (size 1) arms it, while
        // registering B (size 2) returns here and B rides the ticks already running.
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
        // The first tick fires at once, when a new task's elapsed time is near 0; for the first
        // task, a 90 000 ms interval is first met on the tick about 120 000 ms after registration.
        mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                triggerTime, CYCLE_TIME, mPendingIntent);

    }

    /**
     * 取消定时闹铃
     */
    private void cancelAlarm() {
        synchronized (mLock) {
            // Returns while any task remains, so removing one of several keys keeps the alarm
            // running.
            if (mAlarmTasks != null && mAlarmTasks.size() > 0) {
                return;
            }
            Logger.d(mTag, "将闹钟定时的Intent取消");
            if (mAlarmManager != null && mPendingIntent != null) {
                mAlarmManager.cancel(mPendingIntent);
                // Nulling these lets the next startAlarm rebuild the manager and PendingIntent.
                mPendingIntent = null;
                mAlarmManager = null;
            }
            if (mAlarmReceiver != null) {
                mContext.unregisterReceiver(mAlarmReceiver);
                mAlarmReceiver = null;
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
                    // Catching here keeps one failing listener from skipping the rest of the scan.
                    try {
                        ae.getmOnTimeListener().onAlarmTiming();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The start time resets to this tick even if the listener threw, so the next
                    // firing is measured from now.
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
     * Inner class so onReceive can call doNotify on this instance; it ignores any intent with
     * another action.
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
