/*
 * Routes tracking events to per-ID logs and starts their upload. addConfig registers an ILogConfig
 * and builds a Log from it with a formater, both keyed by the config's log ID in two static maps
 * that removeConfig keeps in step. trace writes one event map to every registered Log, traceById
 * to just one. The upload methods hand configs to UploadService inside a serialized ConfigMap.
 * init stores the context once, and the upload methods do nothing until it has run, which
 * addConfig and the trace paths ensure by calling it with App.getApp().
 */
package com.dortefen.bangjob.common.logger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.logger.configs.ConfigMap;
import com.dortefen.bangjob.common.logger.configs.ILogConfig;
import com.dortefen.bangjob.common.logger.formaters.ILogFormater;
import com.dortefen.bangjob.common.logger.trigger.TriggerManager;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 对外接口类<br/>
 * 主要作用：<br/>
 * 1.注册log参数(即log映射表)<br/>
 * 2.保存埋点信息<br/>
 * 3.触发上报<br/>
 */
public class NewLogger {
    /**
     * 所有log配置信息都放这
     */
    public static Map<String, ILogConfig> configMap;
    /**
     * 记录log文件的写入、上传功能
     */
    private static Map<String, Log> logMap;

    /**
     * Set once by init; the upload methods silently skip while it is null.
     */
    private static Context mContext;
    /**
     * Keeps TriggerManager from being initialised more than once; a null context leaves it false
     * so a later call can still succeed.
     */
    private static boolean inited = false;

    /**
     * 初始化，只执行一次
     *
     * @param context
     */
    public static void init(Context context) {
        if (!inited && context != null) {
            mContext = context;
            TriggerManager.getInstence(mContext).init();

            inited = true;
        }
    }

    /**
     * 动态添加log信息<br/>
     *
     * @param config
     * @param formater
     */
    public static void addConfig(ILogConfig config, ILogFormater formater) {
        // Ensures the context and triggers are set up before any config exists.
        init(App.getApp());

        // Configs without a log ID are dropped.
        if (config != null && !StringUtils.isNullOrEmpty(config.getLogID())) {
            if (configMap == null) {
                configMap = new HashMap<String, ILogConfig>();
            }
            // 避免重复
            if (!configMap.containsKey(config.getLogID())) {
                Logger.d("newlogger", "增加配置信息");

                // A repeated ID keeps the first config and its Log; the new config and formater
                // are discarded.
                configMap.put(config.getLogID(), config);

                Log log = new Log(config, formater);
                if (logMap == null) {
                    logMap = new HashMap<String, Log>();
                }
                logMap.put(config.getLogID(), log);
            }
        }
    }

    /**
     * 清除配置信息
     *
     * @param configId
     */
    public static void removeConfig(String configId) {
    	if(!StringUtils.isNullOrEmpty(configId)){
            if (configMap != null && configMap.containsKey(configId)) {
                try{
                	// The ID leaves both maps together, so later traces and uploads no longer see
                	// it; any exception is swallowed.
                	logMap.remove(configId);
                    configMap.remove(configId);
                }catch(Exception e){
                }
            }
    	}
    }

    public static void trace(String k) {
        trace(k, "");
    }

    public static void trace(String k, String v) {
        trace(k, v, "", "", "", "");
    }

    public static void trace(String k, String v, String p1, String v1) {
        trace(k, v, p1, v1, "", "");
    }

    public static void trace(String k, String v, String p1, String v1, String p2, String v2) {
        // Nothing is recorded before the first addConfig creates logMap, or when k is empty.
        if (!StringUtils.isNullOrEmpty(k) && logMap != null) {
            Map<String, String> map = new HashMap<String, String>();
            // Event layout: "k" holds the key, "v0" the main value, plus up to two named pairs; a
            // pair with an empty name is skipped, and a pair named "k" or "v0" overwrites that
            // entry.
            map.put("k", k);

            if (!StringUtils.isNullOrEmpty(v)) {
                map.put("v0", v);
            }

            if (!StringUtils.isNullOrEmpty(p1)) {
                // The value is stored even when it is empty or null.
                map.put(p1, v1);
            }

            if (!StringUtils.isNullOrEmpty(p2)) {
                map.put(p2, v2);
            }

            traceAll(map);
        }
    }

    /**
     * The caller's map is passed on unchanged, with no check on "k".
     */
    public static void trace(Map<String, String> data) {
        traceAll(data);
    }

    /**
     * 将埋点信息写入所有log
     *
     * @param data
     */
    private static void traceAll(Map<String, String> data) {
        if (data != null) {
            init(App.getApp());
            Logger.d("newlogger", "全量上报");

            // Without registered configs the event is dropped.
            if (logMap != null) {
                Iterator<String> iter = logMap.keySet().iterator();
                String key;
                Log log;
                while (iter.hasNext()) {
                    key = iter.next();
                    log = logMap.get(key);
                    log.trace(data);
                }
            }
        }
    }

    /**
     * 根据logId选择已有配置写入埋点，不存在则忽略
     *
     * @param id
     * @param k
     */
    public static void traceById(String id, String k) {
        traceById(id, k, "", "", "", "", "");
    }

    public static void traceById(String id, String k, String v) {
        traceById(id, k, v, "", "", "", "");
    }

    public static void traceById(String id, String k, String v, String p1, String v1) {
        traceById(id, k, v, p1, v1, "", "");
    }

    public static void traceById(String id, String k, String v, String p1, String v1, String p2, String v2) {
        if (!StringUtils.isNullOrEmpty(k)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("k", k);

            if (!StringUtils.isNullOrEmpty(v)) {
                map.put("v0", v);
            }

            if (!StringUtils.isNullOrEmpty(p1)) {
                map.put(p1, v1);
            }

            if (!StringUtils.isNullOrEmpty(p2)) {
                map.put(p2, v2);
            }

            traceById(id, map);
        }
    }

    public static void traceById(String id, Map<String, String> data) {
        // Unknown or empty IDs are ignored, and errors while writing are swallowed.
        if (!StringUtils.isNullOrEmpty(id) && logMap != null && logMap.containsKey(id)) {
            if (data != null) {
                init(App.getApp());
                try {
                    Log log = logMap.get(id);
                    log.trace(data);
                } catch (Exception e) {
                }
            }

        }
    }

    /**
     * 直接立即上报
     *
     * @param configId
     */
    public static void uploadTraceImmediately(String configId) {
        // Requires init to have run and the ID to be registered; otherwise nothing happens.
        if (mContext != null && !StringUtils.isNullOrEmpty(configId)) {
            if (configMap != null && configMap.containsKey(configId)) {
                Intent intent = new Intent(mContext, UploadService.class);

                // Only the requested config is wrapped, so UploadService receives a one-entry map
                // under the "configMap" extra.
                Map<String, ILogConfig> configData = new HashMap<String, ILogConfig>();
                configData.put(configId, configMap.get(configId));
                ConfigMap map = new ConfigMap();
                map.setMap(configData);

                Bundle bundle = new Bundle();
                bundle.putSerializable("configMap", map);

                intent.putExtras(bundle);

                mContext.startService(intent);
            }
        }
    }

    /**
     * 上传所有log
     */
    public static void uploadAllLog() {
        Logger.d("newlogger", "触发全量上报");
        // Any exception while building the intent or starting the service is swallowed.
        try {
            if (mContext != null) {
                Intent intent = new Intent(mContext, UploadService.class);

                // Sends every registered config in one request; configMap is null if addConfig
                // never ran.
                ConfigMap map = new ConfigMap();
                //对可变长对象的那个地址引用，对象会变化
                map.setMap(configMap);

                Bundle bundle = new Bundle();
                bundle.putSerializable("configMap", map);

                intent.putExtras(bundle);

                mContext.startService(intent);
            }
        } catch (Exception e) {
        }

    }
}
