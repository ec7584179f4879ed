/*
 * Runs log uploads off the main thread: a caller starts the service with an intent carrying a
 * ConfigMap parcelable under "configMap", and the IntentService worker thread unpacks it and hands
 * its map to the CFLogUpload singleton to upload all files.
 */
package com.dortefen.client.framework.component.trace.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.trace.configs.ConfigMap;
import com.dortefen.client.framework.component.trace.CFLogUpload;

public class CFLogUploadService extends IntentService {
    private final String TAG = "LogUploadService";

    public CFLogUploadService() {
        super("TraceUploadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.td(TAG, "onHandleIntent");
        if (intent != null) {
            ConfigMap configMap = null;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                try {
                    // A missing key gives null, and a parcelable of another type fails the cast;
                    // the exception is printed and configMap stays null, so no upload runs.
                    Parcelable tasks = extras.getParcelable("configMap");
                    configMap = (ConfigMap) tasks;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (configMap != null && configMap.getMap() != null) {
                CFLogUpload.getInstance().uploadAllFile(configMap.getMap());
            }
        }
    }

    public static void startService(Context context, Intent intent) {
        context.startService(intent);
    }
}
