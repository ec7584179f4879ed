/*
 * Keeps one process-wide set of upload triggers keyed by name and acts as their shared listener,
 * so any trigger that fires uploads all logs through CFTracer. getInstance must run first to
 * create the singleton, then init registers the screen-off and alarm triggers; setUploadInterval
 * later re-registers the trigger stored as "ALARM_TRIGGER" so a new interval takes effect.
 */
package com.dortefen.client.framework.component.trace.trigger;

import android.content.Context;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.component.trace.CFTracer;

import java.util.HashMap;
import java.util.Map;

public class CFTriggerManager implements CFTriggerListener {

    /**
     * 上传时间间隔
     */
    public static int uploadInterval = 1000 * 60 * 20;

    /**
     * 设置上传时间间隔
     */
    public static void setUploadInterval(int interval){
        Logger.td("重新设置interval"+interval+"==="+uploadInterval);
        uploadInterval = interval;
        // Before getInstance has run, only the stored value changes and nothing is re-registered.
        if(manager !=null){
            CFTrigger trigger = manager.getTrigger("ALARM_TRIGGER");
            if(trigger !=null){
                trigger.register();
            }
        }
    }


    private Context mContext;
    private static CFTriggerManager manager;
    private Map<String, CFTrigger> triggerMap;
    /**
     * Lazily creates the singleton; the context from the first call is kept and later arguments
     * are ignored.
     */
    public static final CFTriggerManager getInstance(Context context) {
        if (manager == null) {
            manager = new CFTriggerManager(context);
        }
        return manager;
    }
    private CFTriggerManager(Context context) {
        mContext = context;
    }

    public void init() {
        if (mContext != null) {
            addTrigger(new CFScreenOffTrigger(mContext));
        }
        addTrigger(new CFAlarmTrigger());
    }

    public void addTrigger(CFTrigger trigger) {
        if(trigger != null){
            if(triggerMap == null){
                triggerMap = new HashMap<>();
            }
            // A second trigger with an already stored name is dropped without being registered;
            // the listener is set before register so an early fire reaches this manager.
            if(!triggerMap.containsKey(trigger.getName())){
                trigger.setTriggerListener(this);
                trigger.register();
                triggerMap.put(trigger.getName(),trigger);
            }
        }
    }

    public CFTrigger getTrigger(String tiggerName){
        if(triggerMap!=null){
            if(triggerMap.containsKey(tiggerName)){
                return triggerMap.get(tiggerName);
            }
        }
        return null;
    }


    @Override
    public void triggerHandler(String from) {
        CFTracer.uploadAllLog();
    }
}
