/*
 * Compresses local images into a cache folder, uploads them through the shared UploadExecutors,
 * and relays each upload's start, finish, cancel and progress events to listeners registered under
 * the original image path. init must run first: it sets the temp folder, creates the
 * temp-to-original map, registers the single upload listener and starts clearing leftovers.
 * startUpload hands work to a new thread that calls doUpload, which compresses, records the temp
 * path and queues the upload. Upload callbacks map the temp path back to the original and post to
 * its subscribers.
 */
package com.dortefen.bangjob.common.image;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.core.utils.ImageUtils;
import com.dortefen.client.download.UploadExecutors;
import com.dortefen.client.download.UploadWorker;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImageDevice {

    /**
     * Connection settings handed to every upload; stays null when init is called without a config.
     */
    private static UploadWorker.HttpURLConnectionConfig mHttpURLConnectionConfig = null;
    /**
     * Written by doUpload threads and read from upload callbacks, hence a concurrent map; it is
     * null until init runs.
     */
    private static Map<String/*temp_file_path*/, String/*real_file_path*/> temps;
    /**
     * Volatile so threads running doUpload see the cleanup thread started by init.
     */
    private static volatile Thread sCleanupThread;

    private ImageDevice() {
    }

    public static void init(Context context) {
        init(context, null);
    }

    public static void init(Context context, UploadWorker.HttpURLConnectionConfig config) {
        ImageConfig.IMAGE_UPLOAD_TEMP_PATH = ImageUtils.getAppCacheDir(context) + "/image_temp/";

        temps = new ConcurrentHashMap<>();
        mHttpURLConnectionConfig = config;

        // Each callback turns the temp-file key back into the original path and posts a state
        // code: 0 start, 1 finished, 2 canceled, 3 progress; progress is -1 for the first three.
        UploadExecutors.getInstance().setOnUploadListener("https://upload.cdn.example", new UploadExecutors.OnUploadListener() {
            @Override
            public void onStart(String key) {
                post(temps.get(key), 0, -1, null);
            }

            @Override
            public void onFinished(String key, String ret) {
                post(temps.get(key), 1, -1, ret);
            }

            @Override
            public void onCanceled(String key) {
                post(temps.get(key), 2, -1, null);
            }

            @Override
            public void onProgressChanged(String key, int progress) {
                post(temps.get(key), 3, progress, null);
            }
        });

        // Clears temp files left by earlier runs, off the calling thread. doUpload waits for it.
        sCleanupThread = new Thread(){
            @Override
            public void run() {
                ImageUtils.deleteDir(ImageConfig.IMAGE_UPLOAD_TEMP_PATH);
            }
        };
        sCleanupThread.start();
    }

    public static void startUpload(String one) {
        startUpload("https://upload.cdn.example", one);
    }

    /**
     * Compression runs on a new thread. No lock is taken here; doUpload takes it on that thread.
     */
    public static void startUpload(final String url, final String path) {
        new Thread() {
            public void run() {
                doUpload(url, path);
            }
        }.start();
    }

    /**
     * Synchronized on the class, so compressions run one at a time even though each startUpload
     * call gets its own thread.
     */
    public synchronized static void doUpload(String url, String path) {
        Thread cleanup = sCleanupThread;
        if (cleanup != null) {
            // Waits until leftover temp files are deleted, so a freshly compressed file is not
            // removed by the cleanup; if interrupted, the flag is restored and compression goes
            // ahead without waiting.
            try {
                cleanup.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // The temp name is the MD5 of the source path, so the same image always maps to the same
        // file; stopUpload relies on this to rebuild the key, and a repeat upload of one path
        // reuses it.
        File temp = ImageUtils.compressionFile(path, ImageConfig.IMAGE_UPLOAD_TEMP_PATH,
                ImageUtils.md5(path) + ".jpg", 512.0F,
                512.0F);

        temps.put(temp.getPath(), path);
        UploadExecutors.getInstance().upload(url, temp.getPath(), mHttpURLConnectionConfig, null, null);
    }

    public static void stopUpload(String one) {
        String temp = ImageConfig.IMAGE_UPLOAD_TEMP_PATH +
                ImageUtils.md5(one) + ".jpg";
        // Removing the mapping first means later callbacks for this upload find no path, and post
        // then returns without notifying anyone.
        temps.remove(temp);
        UploadExecutors.getInstance().shutdown(temp);
    }

    public static void stopAll() {
        // Same effect as stopUpload for every upload: mappings go first, so callbacks still
        // arriving are dropped.
        temps.clear();
        UploadExecutors.getInstance().shutdownAll();
    }


    /**
     * Listeners keyed by original image path; the HashMap is guarded by locking on itself, and the
     * copy-on-write lists let post iterate while listeners are added or removed.
     */
    private final static Map<String, CopyOnWriteArrayList<OnUploadListener>> subscribersMap = new HashMap<String, CopyOnWriteArrayList<OnUploadListener>>();

    public static void registerUploadListener(final String action, final OnUploadListener subscriber) {
        if (TextUtils.isEmpty(action) || subscriber == null) {
            return;
        }

        final Map<String, CopyOnWriteArrayList<OnUploadListener>> subscribersMap = ImageDevice.subscribersMap;
        synchronized (subscribersMap) {
            CopyOnWriteArrayList<OnUploadListener> subscribers = null;
            if (!subscribersMap.containsKey(action)) {
                subscribers = new CopyOnWriteArrayList<OnUploadListener>();
                subscribersMap.put(action, subscribers);
            } else {
                subscribers = subscribersMap.get(action);
            }

            // No duplicate check: registering the same listener twice delivers every event to it
            // twice.
            subscribers.add(subscriber);
        }
    }


    /**
     * 取消注册
     */
    public static void unregisterOnUploadListener(final String action, final OnUploadListener subscriber) {
        if (TextUtils.isEmpty(action) || subscriber == null) {
            return;
        }

        final Map<String, CopyOnWriteArrayList<OnUploadListener>> subscribersMap = ImageDevice.subscribersMap;
        synchronized (subscribersMap) {
            // Only the first matching entry is removed, and an emptied list stays in the map.
            if (subscribersMap.containsKey(action)) {
                CopyOnWriteArrayList<OnUploadListener> subscribers = subscribersMap.get(action);
                if (subscribers.contains(subscriber)) {
                    subscribers.remove(subscriber);
                }
            }
        }
    }

    private static void release() {
        final Map<String, CopyOnWriteArrayList<OnUploadListener>> subscribersMap = ImageDevice.subscribersMap;
        synchronized (subscribersMap) {
            subscribersMap.clear();
        }
    }

    /**
     * 发送消息
     */
    private static void post(final String action, int state, int progress, final String data) {
        if (TextUtils.isEmpty(action)) {
            return;
        }

        final Map<String, CopyOnWriteArrayList<OnUploadListener>> subscribersMap = ImageDevice.subscribersMap;
        // Listeners are called while the map lock is held, on whatever thread the upload executor
        // uses for the callback.
        synchronized (subscribersMap) {
            if (subscribersMap.containsKey(action)) {
                final List<OnUploadListener> subscribers = subscribersMap.get(action);
                for (OnUploadListener s : subscribers) {
                    switch (state) {
                        case 0:
                            s.onStart(action);
                            break;
                        case 1:
                            // The upload result is prefixed with this path before listeners
                            // receive it.
                            s.onFinished(action, "/userauth/pp/" + data);
                            break;
                        case 2:
                            s.onCanceled(action);
                            break;
                        case 3:
                            s.onProgressChanged(action, progress);
                            break;
                    }
                }
            }
        }
    }
}
