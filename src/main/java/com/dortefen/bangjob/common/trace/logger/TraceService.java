/*
 * Background Service that records trace events under the push_Log log id. Callers use the static
 * trace overloads, which pack a key, a value and up to two extra name/value pairs into Intent
 * extras and start the service. onStartCommand reads the extras back into a LogInfo and hands them
 * to NewLogger.traceById. onCreate registers the push_Log configuration with LogAssembleManager,
 * and Android runs it before the first onStartCommand, so that log id is set up before any event
 * reaches it. uploadNow skips the service entirely.
 */
package com.dortefen.bangjob.common.trace.logger;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.dortefen.bangjob.common.logger.NewLogger;
import com.dortefen.bangjob.common.logger.configs.DefaultLogConfig;
import com.dortefen.bangjob.common.logger.configs.LogAssembleManager;
import com.dortefen.bangjob.common.logger.formaters.DefaultFormater;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.job.dynamicupdate.utils.GSonUtils;

/**
 * 统计类
 */
public class TraceService extends Service {

    /**
     * These extra names are shared by the static senders and LogInfo.setLogInfo. Renaming one side
     * alone silently drops that value.
     */
    public static final String KEY = "k";
    public static final String VALUE = "v";
    public static final String EXT_PARAM1 = "ext_param1";
    public static final String EXT_VALUE1 = "ext_value1";
    public static final String EXT_PARAM2 = "ext_param2";
    public static final String EXT_VALUE2 = "ext_value2";

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding is not supported.
        return null;
    }

    @Override
    public void onCreate() {
        LogAssembleManager.INSTANCE.setLogOn("push_Log", DefaultLogConfig.class, DefaultFormater.class);
        Logger.d("traceLog", "initLogger");
    }


    /**
     * Snapshot of one start Intent's extras. Any extra an overload did not put stays null.
     */
    private class LogInfo {
        String k = null;
        String v = null;
        String extendParam1 = null;
        String extendValue1 = null;
        String extendParam2 = null;
        String extendValue2 = null;

        private void setLogInfo(Intent intent) {
            // A null Intent leaves every field null, so onStartCommand skips tracing.
            if (intent != null) {
                k = intent.getStringExtra(KEY);
                v = intent.getStringExtra(VALUE);
                extendParam1 = intent.getStringExtra(EXT_PARAM1);
                extendValue1 = intent.getStringExtra(EXT_VALUE1);
                extendParam2 = intent.getStringExtra(EXT_PARAM2);
                extendValue2 = intent.getStringExtra(EXT_VALUE2);
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogInfo logInfo = new LogInfo();
        logInfo.setLogInfo(intent);
        // Debug-logs the whole snapshot before the key check, so starts that are ignored still
        // show up in the debug log.
        Logger.d("traceLog", GSonUtils.toJson(logInfo));
        // An empty or missing key means nothing is traced. The value and extras may each be null.
        if (!TextUtils.isEmpty(logInfo.k)) {
            NewLogger.traceById("push_Log", logInfo.k, logInfo.v, logInfo.extendParam1, logInfo.extendValue1, logInfo.extendParam2, logInfo.extendValue2);
        }
        // START_NOT_STICKY means Android will not recreate the service after the process is killed
        // unless start Intents are still pending. Each event is fully handled within this call.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each overload starts the service with a new Intent. Extras not passed are absent and read
     * back as null.
     */
    public static void trace(Context context, String k) {
        Intent it = new Intent(context, TraceService.class);
        it.putExtra(KEY, k);
        context.startService(it);
    }

    public static void trace(Context context, String k, String v) {
        Intent it = new Intent(context, TraceService.class);
        it.putExtra(KEY, k);
        it.putExtra(VALUE, v);
        context.startService(it);
    }

    public static void trace(Context context, String k, String v, String extendParam1, String extendValue1) {
        Intent it = new Intent(context, TraceService.class);
        it.putExtra(KEY, k);
        it.putExtra(VALUE, v);
        it.putExtra(EXT_PARAM1, extendParam1);
        it.putExtra(EXT_VALUE1, extendValue1);
        context.startService(it);
    }

    public static void trace(Context context, String k, String v, String extendParam1, String extendValue1, String extendParam2, String extendValue2) {
        Intent it = new Intent(context, TraceService.class);
        it.putExtra(KEY, k);
        it.putExtra(VALUE, v);
        it.putExtra(EXT_PARAM1, extendParam1);
        it.putExtra(EXT_VALUE1, extendValue1);
        it.putExtra(EXT_PARAM2, extendParam2);
        it.putExtra(EXT_VALUE2, extendValue2);
        context.startService(it);
    }

    /**
     * Calls NewLogger directly to upload push_Log now, rather than going through a start Intent.
     */
    public static void uploadNow() {
        NewLogger.uploadTraceImmediately("push_Log");
    }
}
