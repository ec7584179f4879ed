package com.dortefen.hrg.offline_webclient.downloader.utils;

import com.dortefen.hrg.offline_webclient.downloader.exception.DownloadError;

public interface IListener {

    void onSuccess();

    void onError(DownloadError error);
}
