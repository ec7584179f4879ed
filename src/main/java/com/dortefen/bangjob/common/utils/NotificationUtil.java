/*
 * Posts the app's status-bar notifications through a lazily created singleton that keeps the
 * NotificationManager and the Context from the first getInstance call. Both showNotification forms
 * read content_text, ticker and a nested "intent" extra from the given Intent. They cancel all
 * current notifications and then post the new one under id 0, so at most one from these methods is
 * visible. The defaults for sound, vibration and lights are chosen from the playSound flag,
 * JobCache settings and the current hour. The three-argument form can also use a bundled sound
 * resource. mLastNotificationTime carries the previous posting time between calls.
 */
package com.dortefen.bangjob.common.utils;

import com.dortefen.bangjob.common.utils.AndroidUtil;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.dortefen.bangjob.job.model.vo.JobCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * status bar notification
 * 
 */
public final class NotificationUtil {

	public final static String SMART_RECOMMAND = "SMART_RECOMMAND";

	public final static String NEW_MESSAGE = "NEW_MESSAGE";

	public final static String SYSTEM_MESSAGE = "SYSTEM_MESSAGE";

	public final static String BANGBANGTUANDUI = "BANGBANGTUANDUI";

	public final static String CLIENT_FOOTPRINT = "CLIENT_FOOTPRINT";

	private static NotificationUtil instance;

	private NotificationManager mNotificationManager;

	private Context mContext;

	private ArrayList<NotificationInnerObject> innerObjects;

	/**
	 * Shared by all NotificationInnerObject instances; because it is pre-incremented, the first id
	 * handed out is 1.
	 */
	private static int getIndividualID = 0;

	private long mLastNotificationTime = 0;

	/**
	 * Ties a launch Intent to a type string and an id from getIndividualID, so
	 * cleanNotificationByType can cancel notifications by type.
	 */
	private class NotificationInnerObject {

		private final int id;
		private Intent intent;
		private final String type;

		public int getId() {
			return id;
		}

		public NotificationInnerObject(Intent itt, String type) {
			intent = itt;
			this.type = type;
			this.id = getIndividualID();
		}

	}

	private static int getIndividualID() {
		return ++getIndividualID;
	}

	private NotificationUtil(Context context) {
		super();
		mContext = context;
		mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		innerObjects = new ArrayList<NotificationInnerObject>();
	}

    /**
     * Only the first call creates the instance; the Context passed on later calls is ignored.
     */
    public static NotificationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationUtil(context);
        }
        return instance;
    }

    public void showNotification(Intent data){
         showNotification(data,true);
    }

    public void showNotification(Intent data, boolean playSound) {
		String contentText = data.getStringExtra("content_text");
		String ticker = data.getStringExtra("ticker");
		// The nested "intent" extra must be present: getParcelableExtra returns null without it,
		// and setFlags would then throw.
		Intent intent = data.getParcelableExtra("intent");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0,
				intent, android.content.Intent.FLAG_ACTIVITY_NEW_TASK);

		// A SecurityException from cancelAll is printed and ignored, so posting still goes ahead.
		// The typed overload below does not catch it.
		try {
			mNotificationManager.cancelAll();
		}catch (SecurityException securityException){
			securityException.printStackTrace();
		}


        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(mContext)
                .setLargeIcon(AndroidUtil.getLargeNotificationIcon(mContext.getResources()))
                .setSmallIcon(AndroidUtil.getSmallNotificationIcon())
                .setContentTitle("招才猫").setContentText(contentText)
                .setTicker(ticker).setAutoCancel(true)
                .setContentIntent(pendingIntent);

            // The "HH" pattern yields the local hour from 0 to 23, so quiet hours run from 23
            // through 7. For example, hour 22 gives false and hours 23 and 7 give true.
            SimpleDateFormat myFmt = new SimpleDateFormat("HH");
            int curHour = Integer.parseInt(myFmt.format(new Date()));
            boolean isInRangeWhichNotDisturb;
            if (curHour >= 8 && curHour <= 22) {
                isInRangeWhichNotDisturb = false;
            } else {
                isInRangeWhichNotDisturb = true;
            }
            // Checks run in order. With playSound false, the notification gets lights only.
            // Otherwise, if JobCache's no-disturb option is on during quiet hours, it also gets
            // lights only. Otherwise JobCache's sound and vibrate settings decide. If both are
            // off, setDefaults is never called.
            if(!playSound){
                nBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
            }else if(JobCache.getInstance().isNoDisturb() && isInRangeWhichNotDisturb){
                nBuilder.setDefaults(Notification.DEFAULT_LIGHTS);//闪光提醒
            }else{
                if(JobCache.getInstance().isSound() && JobCache.getInstance().isVibrator()){
                    nBuilder.setDefaults(Notification.DEFAULT_ALL);
                }else if(JobCache.getInstance().isSound()){
                    nBuilder.setDefaults(Notification.DEFAULT_SOUND);
                }else if(JobCache.getInstance().isVibrator()){
                    nBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                }
            }
		
		long currentTime = System.currentTimeMillis();
		// Posts that come less than 1000 ms apart are quieted. With posts at t=0 and t=600 ms, the
		// second gets an empty ticker and lights only, overriding whatever defaults were chosen
		// above.
		if(currentTime - mLastNotificationTime < 1000){
			nBuilder.setTicker("");
			nBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
		}
		// The time is updated on every call, so a steady stream of posts spaced under one second
		// apart stays quiet after the first.
		mLastNotificationTime = currentTime;
        // Reusing id 0 replaces any earlier notification posted by these methods.
        mNotificationManager.notify(0, nBuilder.build());
	}
	
	/**
	 * Same flow as the two-argument form, except cancelAll is not guarded. For type 0 with
	 * JobCache.jobResumeRemind set, it swaps the default sound for the app's bundled sound URI.
	 */
	public void showNotification(Intent data, boolean playSound, int type) {
		String contentText = data.getStringExtra("content_text");
		String ticker = data.getStringExtra("ticker");
		Intent intent = data.getParcelableExtra("intent");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0,
				intent, android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
		mNotificationManager.cancelAll();

        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(mContext)
                .setLargeIcon(AndroidUtil.getLargeNotificationIcon(mContext.getResources()))
                .setSmallIcon(AndroidUtil.getSmallNotificationIcon())
                .setContentTitle("招才猫").setContentText(contentText)
                .setTicker(ticker).setAutoCancel(true)
                .setContentIntent(pendingIntent);

            SimpleDateFormat myFmt = new SimpleDateFormat("HH");
            int curHour = Integer.parseInt(myFmt.format(new Date()));
            boolean isInRangeWhichNotDisturb;
            if (curHour >= 8 && curHour <= 22) {
                isInRangeWhichNotDisturb = false;
            } else {
                isInRangeWhichNotDisturb = true;
            }
            if(!playSound){
                nBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
            }else if(JobCache.getInstance().isNoDisturb() && isInRangeWhichNotDisturb){
                nBuilder.setDefaults(Notification.DEFAULT_LIGHTS);//闪光提醒
            }else{
                if(JobCache.getInstance().isSound() && JobCache.getInstance().isVibrator()){
                	// When sound and vibration are both enabled, type 0 with jobResumeRemind gets
                	// default vibration plus the custom sound. Every other case gets DEFAULT_ALL.
                	if(type == 0){
                		if(JobCache.getInstance().jobResumeRemind){
                			nBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                			String NOTIFICATION_SOUND = "android.resource://" + 
                					mContext.getPackageName() + "/2131099668";
                			Uri sound = Uri.parse(NOTIFICATION_SOUND);
                			nBuilder.setSound(sound); 
                		}else{
                			nBuilder.setDefaults(Notification.DEFAULT_ALL);
                		}
                	}else{
                		nBuilder.setDefaults(Notification.DEFAULT_ALL);
                	}
                }else if(JobCache.getInstance().isSound()){
                	// When only sound is enabled, the same type-0 reminder case sets just the
                	// custom sound URI without calling setDefaults.
                	if(type == 0){
                		if(JobCache.getInstance().jobResumeRemind){
                			String NOTIFICATION_SOUND = "android.resource://" + 
                					mContext.getPackageName() + "/2131099668";
                			Uri sound = Uri.parse(NOTIFICATION_SOUND);
                			nBuilder.setSound(sound); 
                		}else{
                			nBuilder.setDefaults(Notification.DEFAULT_SOUND);
                		}
                	}else{
                		nBuilder.setDefaults(Notification.DEFAULT_SOUND);
                	}
                }else if(JobCache.getInstance().isVibrator()){
                    nBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                }
            }
		
		long currentTime = System.currentTimeMillis();
		if(currentTime - mLastNotificationTime < 5000){
		}
		mLastNotificationTime = currentTime;
        mNotificationManager.notify(0, nBuilder.build());
	}

    /**
     * 播放默认通知铃声
     */
    public void playDefaultRingtone(){
        // Plays the system's default notification sound once, independent of any posted
        // notification or JobCache setting.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(mContext, notification);
        r.play();
    }

    /**
     * 播放应用内置提示音
     */
    public void playSound(){
    	// Builds the same android.resource URI from the package name that the typed
    	// showNotification uses, so both paths play the same bundled sound.
    	String NOTIFICATION_SOUND = "android.resource://" + 
    			mContext.getPackageName() + "/2131099668";
    	Uri no = Uri.parse(NOTIFICATION_SOUND);
        Ringtone r = RingtoneManager.getRingtone(mContext, no);
        r.play();
    }

	public void cleanAllNotification() {
		mNotificationManager.cancelAll();
	}

	/**
	 * Matches are collected first and removed afterwards, because removing from innerObjects
	 * inside the for-each would throw ConcurrentModificationException. Each match is then
	 * cancelled by its stored id.
	 */
	public void cleanNotificationByType(String type) {
		ArrayList<NotificationInnerObject> found = new ArrayList<NotificationInnerObject>();
		for (NotificationInnerObject object : innerObjects) {
			if (object.type.equals(type)) {
				found.add(object);
			}
		}
		for (NotificationInnerObject notificationInnerObject : found) {
			innerObjects.remove(notificationInnerObject);
			mNotificationManager.cancel(notificationInnerObject.getId());
		}
	}
}
