/*
 * Static tracing facade: each trace/traceByType overload builds a flat map holding "k", an
 * optional "v0" and extra pairs. The map goes to the entity registered for the given client type,
 * or, with no type or an unknown one, to every registered entity except RECOMMEND. init must run
 * before the static calls, because it stores the config in the static mConfig that they
 * dereference; it also picks the log directory, initializes triggers and starts a full upload. The
 * upload methods wrap entities in a Parcelable ConfigMap under CFLogUpload.CONFIG_MAP and hand the
 * Intent to CFLogUploadService.
 */
package com.dortefen.client.framework.component.trace;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.trace.LogFileConfig;
import com.dortefen.client.core.trace.configs.ConfigMap;
import com.dortefen.client.core.trace.configs.TraceConfigEntity;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.XMPermissions;
import com.dortefen.client.framework.component.trace.service.CFLogUploadService;
import com.dortefen.client.framework.component.trace.trigger.CFTriggerManager;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.DockerComponent;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class CFTracer implements DockerComponent<CFTracerConfig> {

    /**
     * Directory name under public external storage, used only when both storage permissions are
     * granted.
     */
    private final String LOG_DIR_FILENAME = "58bangjob";

    /**
     * Subdirectory appended to whichever base directory init chooses.
     */
    private final String LOG_FILE_END = "log";

    /**
     * Static so the static trace API reaches the configuration passed to the instance's init. It
     * is shared by all callers.
     */
    private static CFTracerConfig mConfig;

    //常规的日志sugar 接口
    public static void trace(String k) {
        // A null config key makes the trace fan out to all registered entities except RECOMMEND.
        handleTrace(null, k, null, null, null, null, null);
        Logger.td("TRACE", "k=" + k);
    }

    public static void trace(String k, String v) {
        handleTrace(null, k, v, null, null, null, null);
        Logger.td("TRACE", "k=" + k + " v=" + v);
    }

    public static void trace(String k, String v, String extendParam, String extendValue) {
        handleTrace(null, k, v, extendParam, extendValue, null, null);
        Logger.td("TRACE", "k=" + k + " v=" + v + " exp1=" + extendParam + " exv1=" + extendValue);
    }

    public static void trace(String k, String v, String extendParam1, String extendValue1, String extendParam2, String extendValue2) {
        handleTrace(null, k, v, extendParam1, extendValue1, extendParam2, extendValue2);
        Logger.td("TRACE", "k=" + k + ";v=" + v
                + ";exp1=" + extendParam1 + ";exv1=" + extendValue1 + ";exp2=" + extendParam2 + "exv2=" + extendValue2);
    }

    /**
     * The caller's map is changed in place: "k" and, if v is non-empty, "v0" are put into it. The
     * log line is written before that, so it shows only the caller's entries.
     */
    public static void trace(String k, String v, Map<String, String> dataMap) {
        if (dataMap != null) {
            Logger.td("TRACE", "k=" + k + " v=" + v + " dataMap=" + JsonUtils.makeDataToJson(dataMap));
        }
        handleTrace(null, k, v, dataMap);
    }


    //配置相关sugar接口
    public static void traceByType(TraceConfigEntity.ClientType clientType, String k, String v, Map<String, String> dataMap) {
        // clientType must be non-null, since its value is read directly.
        handleTrace(clientType.getValue(), k, v, dataMap);
    }

    public static void traceByType(TraceConfigEntity.ClientType clientType, String key) {
        // Empty extras are dropped by handleTrace, so traceByType(t, "click") records just
        // {k=click}.
        traceByType(clientType, key, "", "", "", "", "");
    }

    public static void traceByType(TraceConfigEntity.ClientType clientType, String key, String value) {
        traceByType(clientType, key, value, "", "", "", "");
    }

    public static void traceByType(TraceConfigEntity.ClientType clientType, String key, String value, String extendParam, String extendValue) {
        traceByType(clientType, key, value, extendParam, extendValue, "", "");
    }

    public static void traceByType(TraceConfigEntity.ClientType clientType, String k, String v, String extendParam1, String extendValue1, String extendParam2, String extendValue2) {
        handleTrace(clientType.getValue(), k, v, extendParam1, extendValue1, extendParam2, extendValue2);
    }


    /**
     * Builds the message and the stack trace, which already includes the causes. A null throwable
     * or a formatting failure lands in the catch and yields an empty string.
     */
    public static String getStackTraceString(Throwable tr) {
        String stackTrace;
        try {
            Writer result = new StringWriter();
            PrintWriter printWriter = new PrintWriter(result);
            // Writer.append writes "null" for a null message. The stack trace's first line also
            // contains the message, so a message appears twice.
            printWriter.append(tr.getMessage());
            tr.printStackTrace(printWriter);
            Log.getStackTraceString(tr);
            stackTrace = result.toString();
            printWriter.close();
        } catch (Exception e) {
            stackTrace = "";
        }
        return stackTrace;
    }


    /**
     * RECOMMEND entities never receive broadcast traces; they are reached only through their own
     * client type.
     */
    private static void traceAll(Map params) {
        if (mConfig != null && !mConfig.isConfigEmpty()) {
            Iterator<Map.Entry<String, TraceConfigEntity>> it = mConfig.getAllConfigs();
            TraceConfigEntity entity;
            while (it.hasNext()) {
                entity = it.next().getValue();
                if (entity != null) {
                    String type = TraceConfigEntity.ClientType.RECOMMEND.getValue();
                    if (type == null || !type.equals(entity.getClientType())) {
                        entity.trace(params);
                    }
                }
            }
        }
    }


    private static void handleTrace(String configKey, String k, String v, String extendParam1, String extendValue1, String extendParam2, String extendValue2) {
        // An empty k or no registered configs records nothing.
        if (!TextUtils.isEmpty(k) && !mConfig.isConfigEmpty()) {
            Map<String, String> map = new HashMap<>();
            map.put("k", k);
            if (!TextUtils.isEmpty(v)) {
                map.put("v0", v);
            }
            // Extra names are plain map keys, so an extra named "k" or "v0" overwrites those
            // entries. For example trace("a","b","p","q") gives {k=a, v0=b, p=q}.
            if (!TextUtils.isEmpty(extendParam1)) {
                map.put(extendParam1, extendValue1);
            }
            if (!TextUtils.isEmpty(extendParam2)) {
                map.put(extendParam2, extendValue2);
            }
            if (mConfig != null) {
                handleConfigType(configKey, map);
            }
        }
    }

    /**
     * Unlike the string variant, this one does not skip an empty k; a null map falls back to the
     * string variant with empty extras.
     */
    private static void handleTrace(String configKey, String k, String v, Map<String, String> map) {
        if (map != null) {
            map.put("k", k);

            if (!StringUtils.isNullOrEmpty(v)) {
                map.put("v0", v);
            }
            handleConfigType(configKey, map);
        } else {
            //map 是空，等同于无map方式，补齐后续参数
            handleTrace(configKey, k, v, "", "", "", "");
        }
    }


    /**
     * A key with no registered entity, such as one removed through removeConfigByType, falls back
     * to broadcasting to all other entities.
     */
    private static void handleConfigType(String configKey, Map<String, String> map) {
        if (TextUtils.isEmpty(configKey)) {
            traceAll(map);
        } else {
            if (mConfig.getEntityByKey(configKey) != null) {
                TraceConfigEntity entity = mConfig.getEntityByKey(configKey);
                entity.trace(map);
            } else {
                traceAll(map);
            }
        }
    }


    /**
     * 功能描述： 立即上报指定配置类型的日志，配置不存在时不上报
     */
    public static void uploadTraceImmediately(TraceConfigEntity.ClientType configType) {
        Logger.tw("CFTracer", "uploadTraceImmediately");
        String configKey = configType.getValue();
        // A missing context or empty key means no upload is started.
        if (Docker.getGlobalContext() == null || TextUtils.isEmpty(configKey)) {
            Logger.tw("zhangsan-log", "NewLogger uploadTraceImmediately context is null " + configKey + "!");
            return;
        }
        if (mConfig == null) {
            return;
        }
        // Only this single entity is wrapped, so the service uploads only that type's files.
        if (mConfig.getEntityByKey(configKey) == null) {
            return;
        }
        Intent intent = new Intent(Docker.getGlobalContext(), CFLogUploadService.class);
        Map<String, TraceConfigEntity> configData = new HashMap<>();
        configData.put(configKey, mConfig.getEntityByKey(configKey));
        ConfigMap map = new ConfigMap();
        map.setMap(configData);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CFLogUpload.CONFIG_MAP, map);
        intent.putExtras(bundle);
        CFLogUploadService.startService(Docker.getGlobalContext(), intent);
        Logger.td("CFTracer", "启动上报Service");
    }

    /**
     * 功能描述： 上传所有日志
     */
    public static void uploadAllLog() {
        Logger.td("CFTracer", " -- 触发全量上报");
        try {
            if (Docker.getGlobalContext() != null) {
                Intent intent = new Intent(Docker.getGlobalContext(), CFLogUploadService.class);
                ConfigMap map = new ConfigMap();
                // With no registered configs no service is started. Any exception here is printed
                // and dropped.
                if (!mConfig.isConfigEmpty()) {
                    Map<String, TraceConfigEntity> configMap = new HashMap<>();
                    // Entries are copied into a new HashMap, so the Parcelable carries its own
                    // map, not the iterator's backing map.
                    Iterator<Map.Entry<String, TraceConfigEntity>> it = mConfig.getAllConfigs();
                    while (it.hasNext()) {
                        Map.Entry<String, TraceConfigEntity> entry = it.next();
                        configMap.put(entry.getKey(), entry.getValue());
                    }
                    map.setMap(configMap);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(CFLogUpload.CONFIG_MAP, map);
                    intent.putExtras(bundle);
                    CFLogUploadService.startService(Docker.getGlobalContext(), intent);
                    Logger.td("CFTracer", "启动上报Service");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void init(CFTracerConfig config) {
        // The config is stored first, since uploadAllLog at the end reads mConfig.
        mConfig = config;
        final String logDir;
        File dirFile;
        String[] perms = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        // With both permissions the logs go to <public LOG_DIR_FILENAME dir>/log; otherwise they
        // go to the app's files directory plus /log.
        if (XMPermissions.isHasPermission(Docker.getGlobalContext(), perms)) {
            dirFile = Environment.getExternalStoragePublicDirectory(LOG_DIR_FILENAME);
        } else {
            dirFile = Docker.getGlobalContext().getFilesDir();
        }
        logDir = dirFile.getAbsolutePath() + File.separator + LOG_FILE_END;
        LogFileConfig.setExternalStorageLogDir(logDir);
        CFTriggerManager.getInstance(Docker.getGlobalContext()).init();

        // The upload at startup sends logs left from earlier runs.
        uploadAllLog();
    }

    /**
     * Nothing is released; mConfig stays set.
     */
    @Override
    public void destory() {

    }

    /**
     * The removed entity is parked in the config's trash map, so activeConfigByType can restore
     * it.
     */
    public static void removeConfigByType(TraceConfigEntity.ClientType clientType) {
        mConfig.removeConfigByKey(clientType.getValue());
    }

    public static void activeConfigByType(TraceConfigEntity.ClientType clientType) {
        mConfig.reactiveConfigByKey(clientType.getValue());
    }

    /**
     * The type must be currently registered; otherwise getEntityByKey returns null before
     * getParamStr is called.
     */
    public static String getAllParamStr(TraceConfigEntity.ClientType clientType, Map<String, String> data) {
        return mConfig.getEntityByKey(clientType.getValue()).getParamStr(data);
    }
}
