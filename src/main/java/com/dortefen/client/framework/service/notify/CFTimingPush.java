/*
 * Posts system notifications and schedules one-shot local "awaken" notifications. Every
 * addNotification overload ends in the three-argument version. It reads the content_text, ticker
 * and intent extras, cancels all current notifications, builds a NotifyConfig with the DEFAULT
 * task config's title, then picks sound and vibration from JobCache settings and the hour of day.
 * startAwaken registers one app-private receiver on first use and sets an AlarmManager alarm whose
 * broadcast carries a CFAwakeModel. When it fires, showAwaken rebuilds the same extras and calls
 * addNotification. init must run first, because it sets mConfig and mNotificationManager; destory
 * unregisters the receiver.
 */
package com.dortefen.client.framework.service.notify;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.notification.NotifyConfig;
import com.dortefen.bangbang.uicomponents.notification.NotifyManager;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.BaseService;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.service.badge.BadgeNumberManager;
import com.dortefen.client.framework.utils.AndroidUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CFTimingPush extends BaseService<CFTimingPushConfig> {
    private static final String ACTION_AWAKEN = "com.dortefen.client.framework.service.notify.AWAKEN";
    private static final String EXTRA_AWAKE_MODEL = "awake_model";

    private CFTimingPushConfig mConfig;
    /**
     * Created by the first startAwaken call and reused afterwards; destory unregisters it and sets
     * it back to null.
     */
    private BroadcastReceiver mAwakenReceiver;
    private NotificationManager mNotificationManager;

    /**
     * Pairs an Intent with a type string. cleanNotificationByType matches on type and cancels the
     * notification by the id given at construction.
     */
    private class NotificationInnerObject {
        private Intent intent;
        private final String type;

        private final int id;

        public int getId() {
            return id;
        }

        public NotificationInnerObject(Intent intent, String type) {
            this.intent = intent;
            this.type = type;
            // Ids come from the static counter, so they rise 1, 2, 3 across every instance of this
            // service.
            this.id = getIndividualID();
        }
    }

    /**
     * Only the WeakReference holds the list created in init, so get() can return null once it is
     * collected; cleanNotificationByType checks for that.
     */
    private WeakReference<List<NotificationInnerObject>> weakinnerObjects;


    /**
     * 上一次通知的时间,不能在短时间内弹框多次
     */
    private long mLastNotificationTime = 0;

    @Override
    protected void init(CFTimingPushConfig config) {
        this.mConfig = config;
        mNotificationManager = (NotificationManager) Docker.getGlobalContext().getSystemService(
                Context.NOTIFICATION_SERVICE);
        this.weakinnerObjects = new WeakReference<List<CFTimingPush.NotificationInnerObject>>(new ArrayList<NotificationInnerObject>());
    }

    @Override
    protected void destory() {
        // Clears the reference, not the list, so afterwards cleanNotificationByType finds nothing.
        weakinnerObjects.clear();
        if (mAwakenReceiver != null) {
            Docker.getGlobalContext().unregisterReceiver(mAwakenReceiver);
            mAwakenReceiver = null;
        }
    }

    public CFTimingPushConfig getTimingConfig(){
        return this.mConfig;
    }

    public CFTimingPush() {

    }


    public void addNotification(Intent intent){
        // Uses alert=true.
        addNotification(intent,true);
    }

    public void addNotification(Intent intent, boolean alert) {
        // Passes type -1, so none of the type==0 custom-sound branches apply.
        addNotification(intent,alert,-1);

    }

    /**
     * old，通过反射获取图片资源id
     */
    @Deprecated
    private int getImageRes(Class<?> drawable, String field){
        try {
            return drawable.getField(field).getInt(field);
        } catch (NoSuchFieldException e) {
            return 0;
        } catch (IllegalAccessException e1) {
            return 0;
        }
    }




    /**
     * type 0 lets JobCache.jobResumeRemind swap in the task config's sound resource; any other
     * type uses the system defaults.
     */
    public void addNotification(Intent intent, boolean alert,int type) {
        String content = intent.getStringExtra("content_text");
        String tikerText = intent.getStringExtra("ticker");
        Intent pushIntent = (Intent) intent.getParcelableExtra("intent");
        if (pushIntent != null) {
            // 唤起已存在的task，不重新创建
            pushIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // Request code 0 with FLAG_CANCEL_CURRENT replaces the previous PendingIntent made here,
        // which is consistent with cancelAll just below leaving one notification on screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                Docker.getGlobalContext(), 0, pushIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        try{
            // A SecurityException is only printed, so posting continues even if the cancel fails.
            mNotificationManager.cancelAll();
        }catch(SecurityException e){
            e.printStackTrace();
        }
        // The title always comes from the DEFAULT task config, whatever config key the caller's
        // model holds; the ticker extra is used as ticker text only.
        CFNotificationTaskConfig taskConfig = getTimingConfig().getTaskConfig(CFTimingPushConfig.NotifyConfigKey.DEFAULT);
        NotifyConfig notifyConfig = NotifyManager.INSTANCE.buildNormalNotifyConfig(Docker.getGlobalContext(), 0, taskConfig.getPushTitle( ), content,tikerText,
                AndroidUtil.getSmallNotificationIcon( ), AndroidUtil.getLargeNotificationIcon(), pendingIntent);

        //定义通知样式
        //1、获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        Date curDate = new Date(System.currentTimeMillis());
        int hour = Integer.parseInt(formatter.format(curDate));
        // "HH" gives 0–23. 23:30 gives 23, which is sleep time; 22:59 gives 22, which is not;
        // 07:59 gives 7, which is sleep time.
        boolean isSleepTime =   !(hour >= 8 && hour <= 22);

        // Branches are checked in order: no alert, then do-not-disturb at night, then sound plus
        // vibrate, sound only, and vibrate only. If none match, whatever defaults
        // buildNormalNotifyConfig set are kept.
        if(!alert){
            notifyConfig.setDefaults(Notification.DEFAULT_LIGHTS);
        }else if(JobCache.getInstance().isNoDisturb() && isSleepTime){
            notifyConfig.setDefaults(Notification.DEFAULT_LIGHTS);
        }else if(JobCache.getInstance().isSound() && JobCache.getInstance().isVibrator()){
            //声音加震动
            if(type == 0){
                // Vibrates by default while playing the task config's own sound instead of the
                // system sound.
                if( JobCache.getInstance().jobResumeRemind){
                    notifyConfig.setDefaults(Notification.DEFAULT_VIBRATE);
                    notifyConfig.sound = taskConfig.getSoundResID();
                }else{
                    notifyConfig.setDefaults(Notification.DEFAULT_ALL);
                }
            }else{
                notifyConfig.setDefaults(Notification.DEFAULT_ALL);
            }


        }else if(JobCache.getInstance().isSound() ){
            if(type == 0){
                if(JobCache.getInstance().jobResumeRemind){
                    notifyConfig.sound = taskConfig.getSoundResID();
                }else{
                    notifyConfig.setDefaults(Notification.DEFAULT_SOUND);
                }
            }else{
                notifyConfig.setDefaults(Notification.DEFAULT_SOUND);
            }
        }else if(JobCache.getInstance().isVibrator() ){
            notifyConfig.setDefaults(Notification.DEFAULT_VIBRATE);
        }

        long nowTime = System.currentTimeMillis();
        // Calls within 1000 ms of the previous one post silently with lights only. The timestamp
        // updates even on silent calls, so calls at 0, 600 and 1200 ms leave only the first
        // audible.
        if(nowTime - mLastNotificationTime < 1000){//一秒内不播放多次声音
            notifyConfig.setTicker("");
            notifyConfig.setDefaults(Notification.DEFAULT_LIGHTS);
        }
        mLastNotificationTime = nowTime;
        NotifyManager.INSTANCE.sendNotify(notifyConfig);
        // Sets the badge on every post, including silent ones.
        BadgeNumberManager.setBadgeNumber(Docker.getGlobalContext(), BadgeNumberManager.RECEIVE_MESSAGE_TYPE);
    }

    public void cleanAllNotification() {
        // Unlike addNotification, this call has no SecurityException handling.
        mNotificationManager.cancelAll();
    }

    /**
     * Collects matches first and removes them in a second loop, so the list is not changed while
     * it is being iterated.
     */
    public void cleanNotificationByType(String type) {
        if(this.weakinnerObjects.get() != null) {

            //first find the obj
            ArrayList<NotificationInnerObject> removeList = new ArrayList<NotificationInnerObject>();
            for (NotificationInnerObject obj : this.weakinnerObjects.get()) {
                if (obj.type.equals(type)) {
                    removeList.add(obj);
                }
            }
            //second remove it
            for (NotificationInnerObject obj : removeList) {
                this.weakinnerObjects.get().remove(obj);
                mNotificationManager.cancel(obj.getId());
            }
        }

    }

    /**
     * Static, so it is shared by all instances and starts at 0, which makes the first id 1.
     */
    static private int individualId = 0;

    static private int getIndividualID() {
        individualId += 1;
        return individualId;
    }

    /**
     * 到model.getPushTime()时发一条本地通知，点击打开model.getActionKey()；同一requestCode只保留最新一次
     */
    public void startAwaken(CFAwakeModel model) {
        Context context = Docker.getGlobalContext();
        if (mAwakenReceiver == null) {
            mAwakenReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    showAwaken((CFAwakeModel) intent.getSerializableExtra(EXTRA_AWAKE_MODEL));
                }
            };
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            context.registerReceiver(mAwakenReceiver, new IntentFilter(ACTION_AWAKEN), Context.RECEIVER_NOT_EXPORTED);
        }
        // setPackage restricts the broadcast to this app's own receiver.
        Intent intent = new Intent(ACTION_AWAKEN).setPackage(context.getPackageName())
                .putExtra(EXTRA_AWAKE_MODEL, model);
        // Two calls with the same request code and action match the same PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its extras, and AlarmManager.set with an equal
        // PendingIntent replaces the earlier alarm, so two models both using code 0 lead to one
        // alarm carrying the later model.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, model.getRequestCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // pushTime is epoch milliseconds on the wall clock; RTC_WAKEUP wakes the device, and the
        // system may defer delivery because set is inexact.
        alarmManager.set(AlarmManager.RTC_WAKEUP, model.getPushTime(), pendingIntent);
    }

    private void showAwaken(CFAwakeModel model) {
        // Models built with a null actionKey hold "", so they end here.
        if (model == null || TextUtils.isEmpty(model.getActionKey())) {
            return;
        }
        Context context = Docker.getGlobalContext();
        // actionKey is parsed as a URI and opened with ACTION_VIEW inside this package, with
        // FROM_LOCAL_PUSH marking where the tap came from.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getActionKey()))
                .setPackage(context.getPackageName())
                .putExtra(CFPushSPKey.FROM_LOCAL_PUSH, true);
        // These extras match what addNotification(Intent, boolean, int) reads; the one-argument
        // call means alert=true and type -1.
        Intent notify = new Intent()
                .putExtra("content_text", model.getContentText())
                .putExtra("ticker", model.getPushTitle())
                .putExtra("intent", open);
        addNotification(notify);
        // Tracing happens only when a config exists and returns a non-empty name for this
        // actionKey.
        String traceName = mConfig == null ? null : mConfig.getTraceParam(model.getActionKey());
        if (!TextUtils.isEmpty(traceName)) {
            ZCMTrace.traceDev(traceName);
        }
    }

    /**
     * 当前用户的本地推送开关，与IM推送共用im_push文件；没有用户或没存过时为true
     */
    public boolean getLocalPush() {
        SharedPreferences preferences = pushPreferences();
        long userId = preferences.getLong(CFPushSPKey.SHARE_KEY_USER_ID, 0);
        // A stored id of 0 or below, including the missing default, always returns true. Otherwise
        // user 42 reads key "42key_local_push", defaulting to true.
        return userId <= 0 || preferences.getBoolean(userId + "key_local_push", true);
    }

    public void saveUserId(long userId) {
        // commit writes synchronously, so the id can be read back right after this call.
        pushPreferences().edit().putLong(CFPushSPKey.SHARE_KEY_USER_ID, userId).commit();
    }

    private SharedPreferences pushPreferences() {
        return Docker.getGlobalContext().getSharedPreferences(CFPushSPKey.SHARE_FILE, CFPushSPKey.MODE_FILE_SAVE);
    }

}
