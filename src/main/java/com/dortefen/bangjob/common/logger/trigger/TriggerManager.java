/*
 * Process-wide hub for log-upload triggers. init() adds a screen-off trigger when a context is
 * held, plus an alarm trigger, each wired to this manager. Any trigger firing leads to
 * NewLogger.uploadAllLog(). setUploadInterval changes the shared interval and re-registers the
 * alarm trigger if one exists.
 */
package com.dortefen.bangjob.common.logger.trigger;

import android.content.Context;

import com.dortefen.bangjob.common.logger.NewLogger;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class TriggerManager implements ITriggerListener {

	private static TriggerManager manager;
	private Map<String, ITrigger> triggerMap;
	private Context mContext;

	//修改后间隔时长
	public static int uploadInterval = 20 *  60 * 1000;

	/**
	 * 新闹钟间隔时长
	 * @param newUploadInterval
	 */
	public static void setUploadInterval(int newUploadInterval){
		Logger.d("重新设置interval"+newUploadInterval+"==="+uploadInterval);
		uploadInterval = newUploadInterval;
		// Before the singleton exists only the static value changes, and the alarm trigger adopts
		// it on its first register().
		if(manager != null){
			ITrigger mAlarmTrigger = manager.getTrigger(AlarmTrigger.ALARM_TRIGGER_NAME);
			if(mAlarmTrigger != null){
				mAlarmTrigger.register();
			}
		}
	}

	/**
	 * Lazily creates the one instance; a context passed on later calls is ignored.
	 */
	public static final TriggerManager getInstence(Context context) {
		if (manager == null) {
			manager = new TriggerManager(context);
		}
		return manager;
	}

	private TriggerManager(Context context) {
		mContext = context;
	}

	public void init() {
		if (null != mContext) {
			addTrigger(new ScreenOffTrigger(mContext));
		}
		addTrigger(new AlarmTrigger());
	}

	public void addTrigger(ITrigger trigger) {
		if (trigger == null)
			return;
		if (triggerMap == null) {
			triggerMap = new HashMap<String, ITrigger>();
		}
		// A trigger whose name is already present is dropped without registering, so calling
		// init() twice adds nothing.
		if (!triggerMap.containsKey(trigger.getName())) {
			trigger.setTriggerListener(this);
			trigger.register();

			triggerMap.put(trigger.getName(), trigger);
		}
	}

	public ITrigger getTrigger(String triggerName) {
		if (triggerMap != null && triggerMap.containsKey(triggerName)) {
			return triggerMap.get(triggerName);
		}
		return null;
	}

	@Override
	public void triggerHandler() {
		NewLogger.uploadAllLog();
	}
}
