/*
 * Runs a background task that fetches a device id for the uid and app key passed as intent extras.
 * onCreate registers the service in two registries and runs a startup task before any intent is
 * handled. Each intent is then handled on the IntentService worker thread, which sets up logging,
 * builds and starts a DeviceIdFetcher and flushes the log.
 */
package com.dortefen.xxzl.deviceid;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dortefen.xxzl.deviceid.fetcher.DeviceIdFetcher;
import com.dortefen.xxzl.deviceid.utils.ContextRegistry;
import com.dortefen.xxzl.deviceid.utils.LogUtil;
import com.dortefen.xxzl.deviceid.utils.Logger;
import com.dortefen.xxzl.deviceid.utils.ServiceRegistry;
import com.dortefen.xxzl.deviceid.utils.StartupTask;

public class HttpService extends IntentService {
    /**
     * Extra keys that callers must use when they build the start intent.
     */
    public static String uidExtra = "uid";
    public static String appKeyExtra = "appKey";
    private DeviceIdFetcher fetcher;

    public HttpService() {
        // Name given to the worker thread.
        super("deviceid");
    }

    // Writes logs below the external storage root, errors only.
    private static void initLogging() {
        Logger.setLogDirectory(Environment.getExternalStorageDirectory().getAbsolutePath());
        Logger.setLevel(Logger.LogLevel.ERROR);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("httpSvc", "on create device fp service");
        ContextRegistry.register(this);
        ServiceRegistry.register(this);
        StartupTask.run();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("httpSvc", "onDestroy: device fp service destroy");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Uncaught errors on the worker thread are logged through this handler rather than going
        // to the default one.
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Logger.error("httpSvc", "get global exception", e);
            }
        });
        LogUtil.d("Device", "start device");
        // A null intent does nothing beyond the log line and the handler set above.
        if (intent == null) {
            return;
        }
        String uid =
                intent.getStringExtra(uidExtra);
        String appKey = intent.getStringExtra(appKeyExtra);
        initLogging();
        Log.i("httpSvc", "onHandleIntent: new get did task");
        fetcher =
                new DeviceIdFetcher(HttpService.this, uid == null ? "" : uid, appKey);
        fetcher.start();
        // Flushes buffered log output once the fetcher's start call returns.
        Logger.flush();

    }


}
