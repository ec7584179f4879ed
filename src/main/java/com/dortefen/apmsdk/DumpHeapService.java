package com.dortefen.apmsdk;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.util.Log;

import com.dortefen.apmsdk.util.PackageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;

/**
 * While adb over TCP is reachable, dumps the heap every five minutes into the app's own Downloads
 * folder. It posts the file name with device and app data and port 5555, so the dump can be pulled
 * over adb.
 */
public class DumpHeapService {

    private static final String TAG = "DumpHeapService";

    public static void report(final Application application, final String url, final String adb_conn_url) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                notifyServer(application, url, adb_conn_url);
            }
        };
        // Each call to report starts its own Timer thread, so calling it twice doubles the dumps.
        Timer timer = new Timer();
        long delay = 0;//5分钟执行一次
        // 5 * 60 * 1000 = 300000 ms. The delay of 0 makes the first run happen at once.
        long intevalPeriod = 5 * 60 * 1000;
        timer.schedule(task, delay, intevalPeriod);
    }

    private static void notifyServer(Application application, String url, String adb_conn_url) {
        if (!OkHttpUtils.checkAdbConnect(application, adb_conn_url)) {
            Log.d(TAG, "adb is not connected;please connect phone with usb and execute:adb tcpip 5555");
            return;
        }

        // The timestamp is taken before the dump, so it marks when the dump started.
        String heapFileCreateTime = OkHttpUtils.getTimeString("yyyy-MM-dd HH:mm:ss");
        // The dump is taken even when url is empty; only the post is skipped.
        String dumpFile = dumpHeap(application);
        if (dumpFile == null || url == null || "".equals(url.trim())) {
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("deviceId", Build.SERIAL).
                add("brand", Build.BRAND).
                add("model", Build.MODEL).
                add("ip", PackageUtils.getIPAddress(application)).
                add("port", "5555").
                add("heapFileName", dumpFile).
                add("heapFileCreateTime", heapFileCreateTime).
                add("appName", application.getPackageName()).
                add("appVersion", PackageUtils.getVersionName(application)).
                add("appVersionCode", PackageUtils.getVersionCode(application) + "");
        OkHttpUtils.post(application, builder, url, TAG);
    }


    private static String dumpHeap(Context context) {
        String dumpHeapFile = null;
        try {
            String dumpFilesDirectory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator;
            // Old dumps are pruned before the new one is written.
            clearDir(dumpFilesDirectory);
            dumpHeapFile = dumpFilesDirectory + OkHttpUtils.getTimeString("yyyy-MM-dd-HH-mm-ss") + "-heap.hprof";
            Debug.dumpHprofData(dumpHeapFile);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "dump文件失败");
            dumpHeapFile = null;
        }
        return dumpHeapFile;
    }

    /**
     * Only "-heap.hprof" files older than 600000 ms (10 minutes) are deleted. With the 5-minute
     * period, the previous run's dump is about 5 minutes old and survives.
     */
    private static void clearDir(String dir) {
        long curTime = System.currentTimeMillis();
        if (dir != null) {
            File file = new File(dir);
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File f : files) {
                if (!f.getName().endsWith("-heap.hprof")) {
                    continue;
                }
                long createTime = f.lastModified();

                if (curTime - createTime > 10 * 60 * 1000) {
                    f.delete();
                }
            }
        }
    }
}
