package com.dortefen.client.framework.service.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.dortefen.client.framework.docker.BaseService;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.ServiceConfig;

/**
 * 定时提醒：通过AlarmManager在指定时间触发PendingIntent
 */
public class CFAlarmService extends BaseService<ServiceConfig> {
    private AlarmManager mAlarmManager;

    @Override
    protected void init(ServiceConfig config) {
        mAlarmManager = (AlarmManager) Docker.getGlobalContext().getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    protected void destory() {
        mAlarmManager = null;
    }

    public void setAlarm(long triggerAtMillis, PendingIntent operation) {
        if (mAlarmManager != null && operation != null) {
            mAlarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        }
    }

    public void cancelAlarm(PendingIntent operation) {
        if (mAlarmManager != null && operation != null) {
            mAlarmManager.cancel(operation);
        }
    }
}
