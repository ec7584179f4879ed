/*
 * Schedules the app's daily local reminder with AlarmManager, and each alarm starts
 * IMNotificationService, which posts the notification. startFromApp saves a push time and enables
 * this service and IMPushReceive. startFromOtherReceiver asks for a re-check, and cancelAlarm
 * removes the request-code-0 alarm and disables both components. onStartCommand takes the due time
 * from the info or from the saved value. It then sets an exact alarm or, if the time has passed
 * and today had no push, pushes at once in daytime hours and schedules the next time.
 */
package com.dortefen.bangjob.common.impush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;

import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.util.Calendar;

public class IMPushService extends Service{

    public static final String START_WITH_INFO = "start_with_vo";
    public static final String START_TYPE_KEY = "start_type";

    //启动app
    public static final int START_APP = 1;
    //由其他广播启动
    public static final int START_OTHER_RECEIVER = 2;
    //取消定时器
    public static final int CANCEL_ALARM = 4;

    /**
     * One day in milliseconds, 1000*60*60*24 = 86,400,000; the repeat period when an alarm is set
     * as repeating.
     */
    private static final long FREQUENCY_TIME = 1000L * 60 * 60 * 24;

    private AlarmManager mAlarmManager;

    /**
     * One intent object shared by all alarms; setAlarmTime overwrites its JSON extra before each
     * PendingIntent lookup.
     */
    private Intent mPushMessageIntent;
    private PendingIntent mPushMessagePendingIntent;

    public static final String TAG = "IMPushService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG, "IMPushService onCreate");
        if(mAlarmManager == null){
            mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        }

        if(mPushMessageIntent == null){
            mPushMessageIntent = new Intent(this, IMNotificationService.class);
        }

        if(mPushMessagePendingIntent == null){
            // Request code 0 with no flags: the same PendingIntent that cancelAlarm cancels and
            // that setAlarmTime uses when no info is given.
            mPushMessagePendingIntent = PendingIntent.getService(this, 0,
                    mPushMessageIntent, 0);
        }

    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        int startType = 0;
        IMPushInfoVo imPushInfoVo = null;
        if(intent != null){
            startType = intent.getIntExtra(START_TYPE_KEY, 0);
            // startFromApp puts the info in as a Serializable; the other starters leave it out, so
            // this gives null.
            imPushInfoVo = (IMPushInfoVo) intent.getSerializableExtra(START_WITH_INFO);
        }
        // An intent with a start type but no IMPushInfoVo uses the default "key_schedule_time"
        // info. For a null intent or one without a start type, the method just returns START_STICKY.
        if(imPushInfoVo == null && startType != 0){
            imPushInfoVo = new IMPushInfoVo();
            imPushInfoVo.setSharedPreferencesName("key_schedule_time");
            imPushInfoVo.setPushTime(0);
        }
        if(imPushInfoVo != null){
            long currentTime = System.currentTimeMillis();
            long scheduleTime;
            // An info whose own time has already passed, such as the default info with time 0,
            // falls back to the time IMPushUtils has saved under its kind key.
            if(imPushInfoVo.getPushTime() <= currentTime){
                scheduleTime = IMPushUtils.getLocalPushTime(IMPushService.this,
                        imPushInfoVo.getSharedPreferencesName());
            }else{
                scheduleTime = imPushInfoVo.getPushTime();
            }

            Logger.d(TAG, "--------------------------------------------------------------------");
            Logger.d(TAG, "startType=" + startType);
            Logger.d(TAG, "currentTime=" + IMPushUtils.millisToString(currentTime));
            Logger.d(TAG, "scheduleTime=" + IMPushUtils.millisToString(scheduleTime));
            Logger.d(TAG, "sharedPreferencesName=" + imPushInfoVo.getSharedPreferencesName());
            Logger.d(TAG, "pushinfo=" + imPushInfoVo.toString());

            switch (startType){
                case START_APP:
                    // START_APP only arms a future time; a past time sets no alarm here.
                    if(scheduleTime > currentTime){
                        setAlarmTime(scheduleTime, false, imPushInfoVo);
                    }
                    break;
                case START_OTHER_RECEIVER:
                    if(scheduleTime > currentTime){
                        Logger.d(TAG, "alarm not timeout");
                        // The re-arm passes no info, so the alarm intent carries the JSON of null
                        // and request code 0, and IMNotificationService shows the default
                        // reminder.
                        setAlarmTime(scheduleTime, false);
                    }else{
                        Logger.d(TAG, "alarm is timeout");
                        //根据实际推送时间修正下次推送时间
                        long pushTime = IMPushUtils.getPushTime(IMPushService.this);
                        Logger.d(TAG, "pushTime=" + IMPushUtils.millisToString(pushTime));
                        // If a notification is already recorded for today's calendar day, nothing
                        // more happens and no new alarm is set here.
                        if(todayIsPush(currentTime, pushTime)){
                            Logger.d(TAG, "today is alarmed");
                        }else{
                            Logger.d(TAG, "today is not alarmed");
                            //设置补救的闹钟
                            setCorrectionTime(currentTime, false);
                        }
                    }

                    break;
                case CANCEL_ALARM:
                    // The alarm is removed first; stop then halts this service and disables it and
                    // IMPushReceive until startFromApp enables them again.
                    cancelAlarm();
                    stop(IMPushService.this);
                    break;
                default:
                    break;

            }
        }

        // START_STICKY lets the system recreate the service after killing it.
        return START_STICKY;
    }

    /**
     * Catch-up path for a missed day. In daytime hours, it starts IMNotificationService at once
     * with no info. At any hour, it computes the next schedule time from IMPushUtils, saves it and
     * arms it. Example: at 23:10 nothing is shown now; only the next alarm is set.
     */
    private void setCorrectionTime(long currentTime, boolean isFrequency) {
        //确定时间，如果在8点到22点，则立即推送，并设置下次闹钟
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Only hours 8 to 21 inclusive qualify for the immediate push.
        if(hour >= 8 && hour < 22){
            Intent pushIntent = new Intent(this, IMNotificationService.class);
            // The info is null, so IMNotificationService posts the default reminder with ID 99.
            pushIntent.putExtra(START_WITH_INFO, JsonUtils.makeDataToJson((IMPushInfoVo) null));
            startService(pushIntent);
        }

        long scheduleTime = IMPushUtils.computerScheduleTime(currentTime);
        // Saved before arming, so the stored time matches the alarm being set.
        IMPushUtils.saveLocalPushTime(IMPushService.this, scheduleTime);
        setAlarmTime(scheduleTime, isFrequency);
    }

    /**
     * True when time falls within the local calendar day of currentTime, from that day's midnight
     * to midnight plus 86,400,000 ms minus 1. Example: at 15:30, a time of 09:00 today returns
     * true and a time of 20:00 yesterday returns false.
     */
    private boolean todayIsPush(long currentTime, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long min_time = calendar.getTimeInMillis();
        long max_time = calendar.getTimeInMillis() + 1000L * 60 * 60 * 24 - 1;
        return time >= min_time && time <= max_time;
    }

    /**
     * Re-creates any field left null so the cancel works on a fresh instance; it removes only the
     * alarm registered with this intent under request code 0.
     */
    private void cancelAlarm() {
        if(mAlarmManager == null){
            mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        }
        if(mPushMessageIntent == null){
            mPushMessageIntent = new Intent(this, IMNotificationService.class);
        }
        if(mPushMessagePendingIntent == null){
            mPushMessagePendingIntent = PendingIntent.getService(this, 0, mPushMessageIntent, 0);
        }
        mAlarmManager.cancel(mPushMessagePendingIntent);
    }



    /**
     * Arms one alarm that starts IMNotificationService with the info as JSON. A null info uses
     * request code 0 and no flags. Any other info uses its own request code with
     * FLAG_UPDATE_CURRENT, so the new extras replace those of an existing PendingIntent with that
     * code.
     */
    private void setAlarmTime(long scheduleTime, boolean isFrequency, IMPushInfoVo imPushInfoVo) {
        if(mAlarmManager == null){
            mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        }
        if(mPushMessageIntent == null){
            mPushMessageIntent = new Intent(this, IMNotificationService.class);
        }
        mPushMessageIntent.putExtra(START_WITH_INFO, JsonUtils.makeDataToJson(imPushInfoVo));
        if (imPushInfoVo == null) {
            mPushMessagePendingIntent = PendingIntent.getService(this, 0, mPushMessageIntent, 0);
        } else {
            mPushMessagePendingIntent = PendingIntent.getService(this, imPushInfoVo.getRequestCode(), mPushMessageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        
        // Cancelling first clears any earlier alarm for the same PendingIntent, so at most one
        // alarm per request code is pending.
        mAlarmManager.cancel(mPushMessagePendingIntent);
        if(isFrequency){
            // Repeats once a day after the first trigger.
            mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, scheduleTime,
                    FREQUENCY_TIME, mPushMessagePendingIntent);
            Logger.d(TAG, "AlarmManager.setRepeating  scheduleTime=" + IMPushUtils.millisToString(scheduleTime));
        }else{
            // From Android 6.0, setExactAndAllowWhileIdle fires at the exact time even in Doze.
            // From 4.4, setExact is used because plain set may be deferred and batched there.
            // Older versions deliver set at the given time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, scheduleTime, mPushMessagePendingIntent);
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, scheduleTime, mPushMessagePendingIntent);
            }else{
                mAlarmManager.set(AlarmManager.RTC_WAKEUP, scheduleTime, mPushMessagePendingIntent);
            }

            Logger.d(TAG, "AlarmManager.set  scheduleTime=" + IMPushUtils.millisToString(scheduleTime));
        }
    }

    private void setAlarmTime(long scheduleTime, boolean isFrequency) {
        setAlarmTime(scheduleTime, isFrequency, null);
    }

    @Override
    public void onDestroy() {
        Logger.d(TAG, "IMPushService onDestroy");
        super.onDestroy();
    }

    /**
     * When the local push switch is off, this only sends CANCEL_ALARM. Otherwise both components
     * are enabled before startService, since a disabled service cannot be started. The info's time
     * is also saved under its kind key, for onStartCommand to fall back to once that time has
     * passed.
     */
    public static final void startFromApp(Context context, @NonNull IMPushInfoVo imPushInfoVo){
        //开关
        if(!IMPushUtils.getLocalPush(context)){
            cancelAlarm(context);
            return;
        }

        enabled(context);
        IMPushReceive.enabled(context);

        IMPushUtils.saveLocalPushTime(context, imPushInfoVo.getPushTime(), imPushInfoVo.getSharedPreferencesName());
        Intent service = new Intent(context, IMPushService.class);
        service.putExtra(START_WITH_INFO, imPushInfoVo);
        service.putExtra(START_TYPE_KEY, START_APP);
        context.startService(service);
    }

    /**
     * Builds the single default kind, key_schedule_time, due at the time
     * IMPushUtils.computerScheduleTime gives for now.
     */
    public static final void startFromApp(Context context){
        //这里只有一种类型，直接写死了
        IMPushInfoVo imPushInfoVo = new IMPushInfoVo();
        imPushInfoVo.setSharedPreferencesName("key_schedule_time");
        long currentTimeMillis = System.currentTimeMillis();
        long time = IMPushUtils.computerScheduleTime(currentTimeMillis);
        imPushInfoVo.setPushTime(time);
        startFromApp(context, imPushInfoVo);
    }

    /**
     * Sends no info; because the start type is set, onStartCommand builds the default info and
     * reaches the CANCEL_ALARM branch.
     */
    public static final void cancelAlarm(Context context){
        Intent service = new Intent(context, IMPushService.class);
        service.putExtra(START_TYPE_KEY, CANCEL_ALARM);
        context.startService(service);
    }

    /**
     * Called by IMPushReceive; with no info, the service uses the time saved for
     * key_schedule_time.
     */
    public static final void startFromOtherReceiver(Context context){
        Intent service = new Intent(context, IMPushService.class);
        service.putExtra(START_TYPE_KEY, START_OTHER_RECEIVER);
        context.startService(service);
    }

    private static final void disabled(Context context){
        ComponentName component = new ComponentName(context, IMPushService.class);
        context.getPackageManager().setComponentEnabledSetting(
                component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    private static final void enabled(Context context){
        ComponentName component = new ComponentName(context, IMPushService.class);
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Stops the running service and disables it and IMPushReceive; startFromApp enables both
     * again.
     */
    public static final void stop(Context context){
        Intent service = new Intent(context, IMPushService.class);
        context.stopService(service);
        disabled(context);
        IMPushReceive.disabled(context);
    }

}
