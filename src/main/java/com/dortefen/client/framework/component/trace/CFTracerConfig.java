/*
 * Holds the active trace configurations keyed by client type, a trash map of removed ones that can
 * be restored, and the triggers keyed by their class. The add methods return this, so calls can be
 * chained while building the config. allConfigs is created lazily by checkConfigsMap, which every
 * public method except getEntityByKey and reactiveConfigByKey calls first.
 */
package com.dortefen.client.framework.component.trace;

import android.text.TextUtils;

import com.dortefen.client.core.trace.configs.TraceConfigEntity;
import com.dortefen.client.framework.component.trace.trigger.CFTrigger;
import com.dortefen.client.framework.docker.ComponentConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CFTracerConfig implements ComponentConfig {
    //当前所有的
    private Map<String, TraceConfigEntity> allConfigs;

    //已移除的
    private Map<String, TraceConfigEntity> trashConfigs;

    //存放的触发器
    private Map<Class<? extends CFTrigger>, CFTrigger> triggerMap = new HashMap<>();


    /**
     * 添加若干trigger
     */
    public CFTracerConfig addTriggers(CFTrigger... params) {
        for (CFTrigger trigger : params) {
            // Only one trigger per class is kept; a later instance of the same class replaces the
            // earlier one.
            triggerMap.put(trigger.getClass(), trigger);
        }

        return this;
    }

    /**
     * 添加若干日志配置
     */
    public CFTracerConfig addConfigs(TraceConfigEntity... params) {
        checkConfigsMap();
        for (TraceConfigEntity param : params) {
            addConfigValue(param);
        }
        return this;
    }

    /**
     * 添加日志配置
     */
    public CFTracerConfig addConfig(TraceConfigEntity entity) {
        checkConfigsMap();
        addConfigValue(entity);

        return this;
    }

    public Iterator<Map.Entry<String, TraceConfigEntity>> getAllConfigs() {
        checkConfigsMap();
        // The iterator runs over the live map, not a copy.
        return allConfigs.entrySet().iterator();
    }

    public boolean isConfigEmpty() {
        checkConfigsMap();
        return allConfigs.isEmpty();
    }


    public TraceConfigEntity getEntityByKey(final String key) {
        TraceConfigEntity ans = null;
        // Before any add, allConfigs may be null, and the result is null.
        if (allConfigs == null || TextUtils.isEmpty(key)) {
            return ans;
        }

        return allConfigs.get(key);
    }

    private void addConfigValue(TraceConfigEntity param) {
        // The first entity for a client type wins; later duplicates and null entries are ignored.
        if (param != null && !allConfigs.containsKey(param.getClientType())) {
            allConfigs.put(param.getClientType(), param);
        }
    }

    private void checkConfigsMap() {
        if (allConfigs == null) {
            allConfigs = new HashMap<>(16);
        }
    }

    /**
     * For an unregistered key a null entry goes into trash, and reactiveConfigByKey later finds
     * null and restores nothing.
     */
    public void removeConfigByKey(String key) {
        if (trashConfigs == null) {
            trashConfigs = new HashMap<>(5);
        }
        checkConfigsMap();
        TraceConfigEntity entity = allConfigs.get(key);
        trashConfigs.put(key, entity);
        allConfigs.remove(key);
    }

    public void reactiveConfigByKey(String key) {
        if (trashConfigs != null) {
            TraceConfigEntity entity = trashConfigs.get(key);
            if (entity != null) {
                // allConfigs exists here, because removeConfigByKey created it before anything
                // entered trash.
                allConfigs.put(key, entity);
                trashConfigs.remove(key);
            }
        }
    }
}
