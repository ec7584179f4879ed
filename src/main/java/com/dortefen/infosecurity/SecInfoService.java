/*
 * Background service that starts and stops collection in response to intents. SecInfoMgr.start
 * calls startSensorCollects, which delivers ACTION_COLLECT_START; onStartCommand then reads the
 * manager's config and reporter and hands both to the sensor and collector helpers. onDestroy
 * stops both helpers, and ACTION_COLLECT_STOP stops only the collector helper.
 */
package com.dortefen.infosecurity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

public class SecInfoService extends Service {
    public static final String ACTION_COLLECT_START = "action_collect_start";
    public static final String ACTION_COLLECT_STOP = "action_collect_stop";

    private SensorHelper sensorHelper = null;
    private CollecterHelper collecterHelper = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        stopCollects();
        stopSensor();
        super.onCreate();
        sensorHelper = new SensorHelper(this);
        collecterHelper = new CollecterHelper(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, one without an action, or any action other than the two constants starts
        // nothing; the default start mode from super is returned either way.
        if(intent != null && !TextUtils.isEmpty(intent.getAction())) {
            final String action = intent.getAction();
            if(TextUtils.equals(action, ACTION_COLLECT_START)) {
                startCollects();
            } else if(TextUtils.equals(action, ACTION_COLLECT_STOP)) {
                stopCollects();
            }
            return super.onStartCommand(intent, flags, startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSensor();
        stopCollects();
    }

    IDataReport getReporter() {
        return SecInfoMgr.getInstance().getReport();
    }

    private void startCollects() {
        Config config = SecInfoMgr.getInstance().getConfig();
        // Without a config from SecInfoMgr.start nothing is started, so a start intent that
        // arrives before then has no effect.
        if(config == null) {
            return;
        }

        if(sensorHelper != null) {
            sensorHelper.startSensor(config,getReporter());
        }

        if(collecterHelper != null) {
            // The reporter is read from the manager on each start, so a later init with a new
            // reporter takes effect on the next start intent.
            collecterHelper.setReport(getReporter());
            collecterHelper.startCollector(config);
        }
    }

    public static void startSensorCollects(Context context) {
        Intent intent = new Intent(context, SecInfoService.class);
        intent.setAction(ACTION_COLLECT_START);
        context.startService(intent);
    }

    private void stopSensor() {
        if(sensorHelper != null) {
            sensorHelper.stopAllSensor();
        }
    }

    private void stopCollects() {
        if(collecterHelper != null) {
            collecterHelper.stopCollector();
        }
    }
}
