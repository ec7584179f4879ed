/*
 * Shows the app's local reminder notification when an alarm set by IMPushService fires, but only
 * while the app's task is not in front. onStartCommand reads an IMPushInfoVo from a JSON string
 * extra. When there is none, or it fails to parse, the default text and ID 99 are used. Otherwise
 * per-kind rules apply: the logged-out reminder is skipped once login has succeeded, and the
 * register-guide kinds are limited by time of day and login page state. It then builds a
 * LaunchActivity intent with the kind and action key, posts the notification, records the push
 * time through IMPushUtils and flushes trace data.
 */
package com.dortefen.bangjob.common.impush;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.bangjob.common.nlogin.LoginHelper;
import com.dortefen.bangjob.common.trace.logger.TraceService;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.utils.JobSwitchUtil;

import java.util.List;

public class IMNotificationService extends Service {

    /**
     * Fetched in onCreate and fetched again in onStartCommand if still null, so the notify call
     * below always has a manager.
     */
    private NotificationManager mNotificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the app is in front, nothing is shown and savePushTime is not called for this
        // alarm.
        boolean isBackground = isBackground(this);
        Logger.d("IMPushService", "isBackground=" + isBackground);
        if (!isBackground) {
            return Service.START_NOT_STICKY;
        }

        String pushTitle = getString(R.string.application_name);
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        // ID for the default reminder. The logged-out kind uses 98 and the register-guide kinds
        // use 101, so a new notification replaces only the earlier one of its own kind.
        int notificationId = 99;
        String contentText = getString(R.string.notify_user_job);
        int defaults = getNotificationDefaults();
        //这里有投递类型
        //需要生成新的intent，否则传递不过去
        Intent myIntent = new Intent(getApplicationContext(), LaunchActivity.class);
        // Every notification's intent carries these two extras, whatever the kind; the kind and
        // action key are added below only when the info has them.
        myIntent.putExtra("from_local_push", true);
        myIntent.putExtra("industry_id", 4);

        IMPushInfoVo imPushInfoVo = null;
        // The extra is the JSON written by IMPushService.setAlarmTime, or the JSON of a null info
        // from its catch-up path. A missing intent, a missing extra or a parse exception leaves
        // imPushInfoVo null, and the default notification is shown.
        if (intent != null) {
            String imPushInfoVoJson = intent.getStringExtra(IMPushService.START_WITH_INFO);
            try {
                imPushInfoVo = JsonUtils.getDataFromJson(imPushInfoVoJson, IMPushInfoVo.class);
            } catch (Exception e) {
                //解析失败时按默认通知处理
            }
        }

        if (imPushInfoVo != null) {
            String pushType = imPushInfoVo.getSharedPreferencesName();
            boolean flag = true;
            // Logged-out reminders are dropped once the login-success flag equals 1; any other
            // flag value lets them through.
            if ("share_key_unlogin_notify".equals(imPushInfoVo.getSharedPreferencesName())
                    && JobSwitchUtil.getInstance().getFlagWithOutUid("lable_has_login_success") == 1) {
                flag = false;
                Log.d("IMPushService", "onStartCommand: return. action=share_key_unlogin_notify isn't show");
            }

            if (!flag) {
                return Service.START_NOT_STICKY;
            }

            // Empty or null content text keeps the default string resource.
            if (!TextUtils.isEmpty(imPushInfoVo.getContentText())) {
                contentText = imPushInfoVo.getContentText();
            }

            //如果是未登录状态的推送
            if ("share_key_unlogin_notify".equals(imPushInfoVo.getSharedPreferencesName())) {
                notificationId = 98;
            }

            if (!TextUtils.isEmpty(imPushInfoVo.getActionKey())) {
                myIntent.putExtra("im_local_push_action_key", imPushInfoVo.getActionKey());
                // Keys that match none of the three constants are still put on the intent, just
                // not traced.
                if (IMPushInfoVo.GUIDE_LGOIN_PUSH_URL1.equals(imPushInfoVo.getActionKey())) {
                    //用于计算从哪个口进来的登录action
                    TraceService.trace(this, "bjob_login_guide_push_show_1");
                } else if (IMPushInfoVo.GUIDE_LGOIN_PUSH_URL2.equals(imPushInfoVo.getActionKey())) {
                    //用于计算从哪个口进来的登录action
                    TraceService.trace(this, "bjob_login_guide_push_show_2");
                } else if (IMPushInfoVo.GUIDE_LGOIN_PUSH_URL3.equals(imPushInfoVo.getActionKey())) {
                    //用于计算从哪个口进来的登录action
                    TraceService.trace(this, "bjob_login_guide_push_show_3");
                }
            }

            String notificationType = imPushInfoVo.getSharedPreferencesName();
            if (!TextUtils.isEmpty(notificationType)) {
                myIntent.putExtra("im_local_push_sp_key", notificationType);
            }

            // For the three register-guide kinds, the notification is suppressed in the night
            // window or when the login page state is not 0. When it passes both checks, it sets
            // GUIDE_REGISTER_LOGIN_KEY, traces the kind and switches to ID 101 with the info's own
            // title.
            if ("local_push_for_register1".equals(pushType) || "local_push_for_register2".equals(pushType) || "local_push_for_register3".equals(pushType)) {
                Logger.d("IMPushService", "引导注册登录的本地push逻辑");
                long time00 = IMPushUtils.computerNextDayTime(0, 0);
                long time07 = IMPushUtils.computerNextDayTime(0, 7 * 60 * 60 * 1000);
                long time21 = IMPushUtils.computerNextDayTime(0, 21 * 60 * 60 * 1000);
                long time24 = IMPushUtils.computerNextDayTime(1, 0);
                long currentTime = System.currentTimeMillis();
                // The first range is closed at time00 and open at time07; the second is open at
                // time21 and closed at time24, so a push at exactly the time21 value still shows.
                if ((currentTime >= time00 && currentTime < time07) || (currentTime > time21 && currentTime <= time24)) {
                    Logger.d("IMPushService", "引导注册登录的本地push逻辑，当前处于21:00-07:00");
                    return Service.START_NOT_STICKY;
                }

                // 仅当登录页处于引导注册登录状态时才显示
                int state = LoginHelper.getLoginPageState();
                if (state != 0) {
                    return Service.START_NOT_STICKY;
                }

                SharedPreferencesUtil.getInstance().setBoolean("GUIDE_REGISTER_LOGIN_KEY", true);

                TraceService.trace(this, "guide_register_or_login_push_success", "", "key", pushType);
                notificationId = 101;
                // Only the register-guide kinds replace the app-name title.
                pushTitle = imPushInfoVo.getPushTitle();
            }
        }

        // The request code is the notification ID plus 100 (199, 198 or 201). FLAG_UPDATE_CURRENT
        // replaces the extras of an existing PendingIntent with that code, so tapping an older
        // notification of the same kind opens with the newest extras.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notificationId + 100, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(AndroidUtil.getLargeNotificationIcon())
                .setSmallIcon(AndroidUtil.getSmallNotificationIcon())
                .setContentTitle(pushTitle)
                .setContentText(contentText)
                .setTicker(contentText)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setDefaults(defaults);

        mNotificationManager.notify(notificationId, notificationBuilder.build());
        // Records, through IMPushUtils, when a notification was actually posted.
        IMPushUtils.savePushTime(this, System.currentTimeMillis());
        Logger.d("IMPushService", "Notification message finished");
        TraceService.uploadNow();

        return Service.START_NOT_STICKY;
    }

    /**
     * Returns false only when the top activity of the most recent running task belongs to the
     * literal package name. An empty task list leaves it true, so the notification is shown.
     */
    private boolean isBackground(Context context) {
        boolean result = true;
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> mRunningTasks = mActivityManager.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo info : mRunningTasks) {
            if ("com.dortefen.bangjob".equals(info.topActivity.getPackageName())) {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * Maps the two user settings to notification defaults flags: both on gives -1 (DEFAULT_ALL),
     * vibrate only gives DEFAULT_VIBRATE, sound only keeps 1 (DEFAULT_SOUND) and neither gives
     * DEFAULT_LIGHTS.
     */
    private int getNotificationDefaults() {
        int defaults = 1;
        boolean remindShake = IMPushUtils.getRemindShake(this);
        boolean remindSound = IMPushUtils.getRemindSound(this);

        Logger.d("IMPushService", "remindShake=" + remindShake + "  remindSound=" + remindSound);

        if (remindShake && remindSound) {
            defaults = -1;
        } else if (remindShake) {
            defaults = NotificationCompat.DEFAULT_VIBRATE;
        } else if (!remindSound) {
            defaults = NotificationCompat.DEFAULT_LIGHTS;
        }
        return defaults;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
