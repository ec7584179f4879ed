/*
 * On boot completion, registers a receiver for screen-off broadcasts on the application context,
 * guarded by the app's signature permission, so later screen-off events reach
 * ScreenOffBroadcastReceiver.
 */
package com.dortefen.bangjob.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.utils.PermissionsManager;

/**
 * 接收开机启动通知，应该开启监听锁屏广播
 */
public class BootBroadcastReceiver extends BroadcastReceiver {
	private final String TAG = "BootBroadcastReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || context == null) {
			return;
		}
		Logger.td(TAG, "收到开机启动通知", intent.getAction());
		/*注册屏锁广播接收器*/
		if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			// 创建IntentFilter
			IntentFilter filter = new IntentFilter();
			// 屏幕锁屏
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			// 创建锁屏信息监听器
			BroadcastReceiver statusReceiver = new ScreenOffBroadcastReceiver();
			// 注册屏锁广播接收器
			context.getApplicationContext().registerReceiver(statusReceiver, filter, PermissionsManager.getSignaturePermission(), null);
		}
	}

}
