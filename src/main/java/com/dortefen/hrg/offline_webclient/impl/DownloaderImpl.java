/*
 * Queues the download of one offline package and reports the result to the caller by project id.
 * The download method takes the pending pack from the model and asks the Downloader for a task.
 * The target file name is built from the context, project id and version. The listener then
 * forwards success or error to the supplied callback.
 */
package com.dortefen.hrg.offline_webclient.impl;

import android.content.Context;

import com.dortefen.hrg.offline_webclient.core.IDownloader;
import com.dortefen.hrg.offline_webclient.core.model.PackageInfoItemModel;
import com.dortefen.hrg.offline_webclient.core.model.PackageInfoModel;
import com.dortefen.hrg.offline_webclient.downloader.Downloader;
import com.dortefen.hrg.offline_webclient.downloader.exception.DownloadError;
import com.dortefen.hrg.offline_webclient.downloader.utils.Listener;
import com.dortefen.hrg.offline_webclient.utils.FileUtils;
import com.dortefen.hrg.offline_webclient.utils.Logger;

public class DownloaderImpl implements IDownloader {

    /**
     * 上下文
     */
    public Context context;


    public DownloaderImpl(Context context) {
        this.context = context;

    }


    /**
     * 入口函数
     *
     * @param willDownloadItems 将要下载的集合
     */
    @Override
    public void download(PackageInfoModel willDownloadItems, final DownloadCallback callback) {
        // With no model or no pending pack, it returns silently and the callback is never called,
        // so the caller gets no notice.
        if (willDownloadItems == null || willDownloadItems.willDownloadPack == null) {
            return;
        }
        final PackageInfoItemModel item = willDownloadItems.willDownloadPack;

        final String projectId = item.getProjectId();
        Logger.d("download begin, 项目id: " + projectId);
        // This file name comes from the same getPackageDownloadName call that the installer uses
        // to find the downloaded archive, so both sides must agree on project id and version.
        Downloader.addTask(FileUtils.getPackageDownloadName(context, item.getProjectId(), item.getVersion()), item.getPackUrl(), new Listener() {

            @Override
            public void onError(DownloadError error) {
                Logger.d("项目" + projectId + " download error: " +
                        (error == null ? "empty" : error.toString()));
                // Only the project id goes to the caller; the error details reach the log and
                // nowhere else.
                callback.onFailure(item.getProjectId());
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(item.getProjectId());
            }
        });
        // This is logged once addTask returns; completion is reported only through the listener's
        // callbacks.
        Logger.d("download end" + projectId);
    }
}
