/*
 * Wraps one HttpDownloadTask so it can be cancelled: execute submits it to the task executor and
 * stores the returned Future, which cancel then uses.
 */
package com.dortefen.hrg.offline_webclient.downloader;

import com.dortefen.hrg.offline_webclient.downloader.entity.TaskEntity;
import com.dortefen.hrg.offline_webclient.downloader.utils.IListener;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * <p>
 * 方便Executor cancel task
 * </p>
 */
public class DownloadRequest {

    public final ExecutorService mDownloadTaskExecutor;

    public final HttpDownloadTask mHttpDownloadTask;

    /**
     * Null until execute runs, so cancelling before execute does nothing.
     */
    public Future<?> mTaskFuture;

    public DownloadRequest(TaskEntity taskEntity, Executor downloadDeliver, ExecutorService downloadTaskExecutor, final IListener downloadListener) {
        HttpDownloadTask httpDownloadTask = new HttpDownloadTask(downloadDeliver, taskEntity, downloadListener);
        mHttpDownloadTask = httpDownloadTask;
        mDownloadTaskExecutor = downloadTaskExecutor;
    }

    public void cancel(){
        if(mTaskFuture != null && !mTaskFuture.isCancelled()){
            // Passing true interrupts the worker thread if the download is already running.
            mTaskFuture.cancel(true);
        }
    }

    public void execute(){
        // A second execute overwrites this Future, so cancel only reaches the latest submission.
        mTaskFuture = mDownloadTaskExecutor.submit(mHttpDownloadTask);
    }
}
