/*
 * A started service that, when created, builds a path to a "cmd" entry in the app's private files
 * directory and passes that path to two native methods from the bundled library. It calls
 * makeKeyFile first and initVoldProcess last, with a Mi push client call in between.
 * onStartCommand returns START_STICKY, so the system recreates the service after killing it.
 * onBind returns null, so the service cannot be bound.
 */
package com.dortefen.bangjob.common.impush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.dortefen.client.hotfix.Hack;
import com.xiaomi.mipush.sdk.MiPushClient;

public class DeamonService extends Service {
    static{
        // The static block runs when the class is initialised, so the two native methods are
        // linked before any onCreate can call them.
        System.loadLibrary("bangbangdeamon");
    }

    public DeamonService() {
        // Boolean.FALSE unboxes to false, so this branch never runs and only refers to Hack.class.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(DeamonService.class.getSimpleName(), "守护server oncreate1");
        String keyapth = getApplicationContext().getFilesDir().getPath() +"/cmd";
        makeKeyFile(keyapth);
        Log.d(DeamonService.class.getSimpleName(), "守护server oncreate2");
        MiPushClient.a(getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        initVoldProcess(keyapth);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(DeamonService.class.getSimpleName(), "onStartCommand");
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(DeamonService.class.getSimpleName(), "onDestroy");
    }

    public native void initVoldProcess(String path);
    public native void makeKeyFile(String path);
}
