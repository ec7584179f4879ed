package com.dortefen.apmsdk;

import android.app.Application;
import android.os.Build;

import com.dortefen.apmsdk.util.LogUtils;
import com.dortefen.apmsdk.util.PackageUtils;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;

/**
 * While adb over TCP is reachable, posts device and app data with port 5555 every 50 seconds.
 */
public class GcService {
    private static final String TAG = "GcService";

    public static void report(final Application application, final String url, final String adb_conn_url) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                reportToServer(application, url, adb_conn_url);
            }
        };
        Timer timer = new Timer();
        long delay = 0;
        long intevalPeriod = 5 * 10 * 1000;// every 50 seconds
        timer.schedule(task, delay, intevalPeriod);
    }


    private static void reportToServer(Application application, String url, String adb_conn_url) {
        if (!OkHttpUtils.checkAdbConnect(application, adb_conn_url)) {
            LogUtils.d(TAG, "adb is not connected;please connect phone with usb and execute:adb tcpip 5555");
            return;
        }
        if (url == null || "".equals(url.trim())) {
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("deviceId", Build.SERIAL).
                add("brand", Build.BRAND).
                add("model", Build.MODEL).
                add("appName", application.getPackageName()).
                add("appVersion", PackageUtils.getVersionName(application)).
                add("appVersionCode", PackageUtils.getVersionCode(application) + "").
                add("ip", PackageUtils.getIPAddress(application)).
                add("port", "5555");
        OkHttpUtils.post(application, builder, url, TAG);

    }

    /**
     * Sends only deviceId and stop=true. It does no adb check and no empty-url check.
     */
    public static void stopReport(Application application, String url) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("deviceId", Build.SERIAL).
                add("stop", "true");
        OkHttpUtils.post(application, builder, url, TAG);
    }
}
