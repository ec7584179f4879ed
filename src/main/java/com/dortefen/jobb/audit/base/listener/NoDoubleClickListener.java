/*
 * Reports every click to WmdaAgent.onViewClick, then calls onNoDoubleClick only if more than
 * MIN_CLICK_DELAY_TIME (1000) ms have passed since the last passed click, so a click exactly 1000
 * ms later is dropped.
 */
package com.dortefen.jobb.audit.base.listener;

import android.view.View;

import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Calendar;

/**
 * 利用防止重复点击的事件
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

	public static final int MIN_CLICK_DELAY_TIME = 1000;
	private long lastClickTime = 0;

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		long currentTime = Calendar.getInstance().getTimeInMillis();
		if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			onNoDoubleClick(v);
		}
	}

	protected abstract void onNoDoubleClick(View v);

}
