/*
 * Forwards each non-null broadcast intent to the PhoneStatusObserver singleton, skipping it when
 * that singleton is null, and logs any exception that the observer throws instead of letting it
 * escape onReceive.
 */
package com.dortefen.bangjob.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dortefen.bangjob.common.model.model.PhoneStatusObserver;

public class PhoneStatReceiver extends BroadcastReceiver {

	private static final String TAG = "PhoneStatContext";

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent != null && PhoneStatusObserver.getInstance() != null) {

			try {
				PhoneStatusObserver.getInstance().onPhoneStatChange(intent);
			} catch (Exception e) {
				Log.e(TAG, "onPhoneStatChange failed", e);
			}
		}
	}
}
