/*
 * Handles server user notifications on a background AsyncTask and acts only on the "kickout"
 * subcommand. It posts a system notification when the app is not in front or no activity is
 * showing, then asks KickOutDialog to show on the current activity in both cases. A single lazily
 * created instance registers for the FINISH_ALL_ACTIVITY_AND_CLEAN_DATA notify on construction.
 * Receiving that key unregisters it and clears the instance, so the next getInstance call builds
 * and registers a fresh one.
 */
package com.dortefen.bangjob.common.model.newnotify;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import com.google.protobuf.ByteString;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.nlogin.view.KickOutDialog;
import com.dortefen.bangjob.common.nlogin.view.LoginProxyActivity;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;

import java.util.List;

final class UserNotifyDispose implements INotify {

	private static UserNotifyDispose instance = null;

	private UserNotifyDispose() {
		NewNotify.getInstance().registerNotify("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA", this);
	}

	private void destroy() {
		NewNotify.getInstance().removeNotify("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA", this);
		instance = null;
	}

	@Override
	public void notifyCallback(NotifyEntity entity) {
		if (entity.getKey().equals("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA")) {
			destroy();
		}
	}

	public static UserNotifyDispose getInstance() {
		if (instance == null) {
			instance = new UserNotifyDispose();
		}
		return instance;
	}

	public void dispose(final String cmd, final String subcmd,
						ByteString content) {
		AsyncTask<Object, Void, Void> asyncTask = new AsyncTask<Object, Void, Void>() {

			@Override
			protected Void doInBackground(Object... params) {
				// execute passes cmd, subcmd and content in that order, so index 1 is the
				// subcommand; any value other than "kickout" does nothing.
				String subcmd = (String) params[1];
				if ("kickout".equals(subcmd)) {
					doKickout();
				}
				return null;
			}
		};

		asyncTask.execute(cmd, subcmd, content);
	}

	private void doKickout() {
		Logger.d("BJ_LOGIN", "[UserNotifyDispose.doKickout]");
		Activity curShowActivity = BaseActivity.getCurShowActivity();
		// The notification is posted when the top task belongs to another package or BaseActivity
		// reports no shown activity; the dialog call at the end runs either way.
		if (!isAppOnForeground() || curShowActivity == null) {
			// 生成一个NotificationManager对象
			NotificationManager mNotification = (NotificationManager) App.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(App.getApp());// 创建builder对象

			mBuilder.setContentTitle("安全提示")
					.setContentText("您的账号已在其他地方登陆")
					.setContentIntent(getDefaultIntent(PendingIntent.FLAG_UPDATE_CURRENT))
					.setTicker("招才猫账号安全提示")
					.setWhen(System.currentTimeMillis()) //设置通知时间
					.setDefaults(Notification.DEFAULT_VIBRATE)
					.setSmallIcon(R.drawable.app_icon);  //设置通知小ICON
			Notification notification = mBuilder.build();
			// Assigning the flags field leaves it holding auto-cancel alone, so tapping the
			// notification removes it.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			// The fixed id 1 makes a repeated kickout replace the earlier notification instead of
			// adding another.
			mNotification.notify(1, notification);
		}
		KickOutDialog.INSTANCE.show(curShowActivity);
	}

	private PendingIntent getDefaultIntent(int flags) {
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent that opens
		// LoginProxyActivity.
		return PendingIntent.getActivity(App.getApp(), 0, new Intent(App.getApp(), LoginProxyActivity.class), flags);
	}

	public boolean isAppOnForeground() {
		// Checks whether the top running task belongs to this app
		ActivityManager mActivityManager = (ActivityManager) App.getApp().getSystemService(Context.ACTIVITY_SERVICE);
		// Only the single top task is requested; an empty list yields false.
		List<RunningTaskInfo> tasksInfo = mActivityManager.getRunningTasks(1);
		return tasksInfo.size() > 0 && App.getApp().getPackageName().equals(tasksInfo.get(0).topActivity.getPackageName());
	}

}
