/*
 * Periodic upload trigger that registers a repeating alarm. The alarm's callback asks the listener
 * to upload logs, and the alarm is re-registered whenever the shared interval in TriggerManager
 * changes.
 */
package com.dortefen.bangjob.common.logger.trigger;

import com.dortefen.bangjob.common.model.alarm.Alarm;
import com.dortefen.bangjob.common.utils.log.Logger;

public class AlarmTrigger implements ITrigger {

	private static final String TAG = "alarmTrigger";
	public static final String ALARM_TRIGGER_NAME = "ALARM_TRIGGER";
	private ITriggerListener mListener;
	/**
	 * Set after registering, and cleared when the interval differs so the next register() replaces
	 * the alarm.
	 */
	private boolean alarmRegistered;

	//闹钟间隔时长
	long mUploadInterval = 60 * 1000;

	public AlarmTrigger() {
		super();
	}

	@Override
	public void register() {
		// The 60,000 ms start value differs from TriggerManager's default of 1,200,000 ms, so the
		// first register() adopts the shared value.
		if(mUploadInterval != TriggerManager.uploadInterval){
			mUploadInterval = TriggerManager.uploadInterval;
			alarmRegistered = false;//如果闹钟间隔变过就需要重新注册
		}
		if (!alarmRegistered) {
			Alarm.getInstance().unregisterAlarm(TAG);
			Alarm.getInstance().registerAlarm(TAG, mUploadInterval, new Alarm.OnTimeListener() {

				@Override
				public void onAlarmTiming() {
					if (mListener != null) {
						Logger.d("newlogger", "定时触发器触发上传操作");
						mListener.triggerHandler();
					}
				}
			});
			alarmRegistered = true;
		}
	}

	@Override
	public String getName() {
		return ALARM_TRIGGER_NAME;
	}

	@Override
	public void setTriggerListener(ITriggerListener listener) {
		mListener = listener;
	}
}
