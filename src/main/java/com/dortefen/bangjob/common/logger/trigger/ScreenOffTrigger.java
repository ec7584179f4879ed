/*
 * Calls the upload listener each time the screen turns off, using a broadcast receiver registered
 * on the held context.
 */
package com.dortefen.bangjob.common.logger.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dortefen.bangjob.common.utils.log.Logger;

public class ScreenOffTrigger extends BaseContextTrigger {

	/**
	 * Keeps a second receiver from being registered when register() runs again.
	 */
	private boolean inited;

	public ScreenOffTrigger(Context context) {
		super(context);
	}

	@Override
	public void register() {
		if (!inited && null != mContext) {
			inited = true;
			IntentFilter mFilter = new IntentFilter();
			mFilter.addAction(Intent.ACTION_SCREEN_OFF);
			mContext.registerReceiver(new ScreenOffBroadcastReceiver(), mFilter);
		}
	}

	class ScreenOffBroadcastReceiver extends BroadcastReceiver {

		private final String TAG = "WakeupBroadcastReceiver";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action;
			// Only the screen-off action reaches the listener, and only when a listener has been
			// set.
			if (null != intent && ((action = intent.getAction()).equals(Intent.ACTION_SCREEN_OFF))) {
				if (mListener != null) {
					Logger.d("newlogger", "息屏触发器触发上传操作");
					mListener.triggerHandler();
				}
			}
		}
	}
}
