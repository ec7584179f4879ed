package com.dortefen.hrg.offline_webclient.downloader;

import android.os.Handler;
import android.os.Looper;

import com.dortefen.hrg.offline_webclient.downloader.entity.TaskEntity;
import com.dortefen.hrg.offline_webclient.downloader.utils.IListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 离线包下载队列：后台单线程依次下载，结果在主线程回调
 */
public class Downloader {

    private static final ExecutorService TASK_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor DELIVER = MAIN::post;

    public static DownloadRequest addTask(String filePath, String url, IListener listener) {
        DownloadRequest request = new DownloadRequest(new TaskEntity(url, filePath), DELIVER, TASK_EXECUTOR, listener);
        request.execute();
        return request;
    }
}
