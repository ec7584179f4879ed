package com.dortefen.hrg.offline_webclient.core;

import com.dortefen.hrg.offline_webclient.core.model.PackageInfoModel;

/**
 * 离线包下载器
 */
public interface IDownloader {

    /**
     * 下载 willDownloadPack，结果按 projectId 回调
     */
    void download(PackageInfoModel willDownloadItems, DownloadCallback callback);

    interface DownloadCallback {
        void onSuccess(String projectId);

        void onFailure(String projectId);
    }
}
