// Stand-in for the cloud file storage SDK (WOS). No storage service is reachable from this machine:
// every upload is reported to its listener as failed (ERROR_UNAVAILABLE), on a worker thread.
package com.dortefen.wos;

import android.content.Context;

import java.util.UUID;

public class WUploadManager {
    public static final int ERROR_UNAVAILABLE = -1;
    private static final WUploadManager INSTANCE = new WUploadManager();

    public interface OnUploadListener {
        void onUploadSuccess(String uploadTaskId, WosUrl url);

        void onUploadFailed(String uploadTaskId, WError error);
    }

    public interface OnUploadProgressListener {
        void onUploadProgress(String uploadTaskId, long curSize, long totalSize);
    }

    public static class WosUrl {
        private final String url;
        private final String accessUrl;

        public WosUrl(String url, String accessUrl) {
            this.url = url;
            this.accessUrl = accessUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getAccessUrl() {
            return accessUrl;
        }
    }

    public static WUploadManager get() {
        return INSTANCE;
    }

    public static void setOpenLog(boolean open) {
    }

    public void init(Context context, boolean autoRetry) {
    }

    public String uploadAsync(WFilePathInfo info, final OnUploadListener listener, OnUploadProgressListener progress) {
        final String taskId = UUID.randomUUID().toString();
        if (listener != null) {
            new Thread(() -> listener.onUploadFailed(taskId, new WError(ERROR_UNAVAILABLE, "WOS unavailable"))).start();
        }
        return taskId;
    }
}
