// Stand-in for the WOS upload SDK's uploader (outside SDK, no registry serves it). Plain: nothing
// leaves the machine; an upload of an existing file with its token and file id reports success at
// once with the address host/bucket/fileId, anything else reports a failure.
package com.dortefen.wos;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public class WUploadManager {

    private static final WUploadManager INSTANCE = new WUploadManager();

    public interface OnUploadListener {
        void onUploadSuccess(String taskId, WosUrl wosUrl);

        void onUploadFailed(String taskId, WError error);
    }

    public interface OnUploadProgressListener {
        void onUploadProgress(String taskId, long current, long total);
    }

    public static class WosUrl {
        private final String url;

        public WosUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getAccessUrl() {
            return url;
        }

        @Override
        public String toString() {
            return url;
        }
    }

    public static WUploadManager get() {
        return INSTANCE;
    }

    public static void setOpenLog(boolean open) {
    }

    public void init(Context context, boolean debug) {
    }

    public String uploadAsync(WFilePathInfo info, OnUploadListener listener) {
        return uploadAsync(info, listener, null);
    }

    /**
     * Returns the task id, or "" when a required field is missing (nothing is started then).
     */
    public String uploadAsync(WFilePathInfo info, OnUploadListener listener, OnUploadProgressListener progress) {
        if (info == null || TextUtils.isEmpty(info.getFilePath()) || TextUtils.isEmpty(info.getToken())
                || TextUtils.isEmpty(info.getFileId())) {
            return "";
        }
        String taskId = UUID.randomUUID().toString();
        File file = new File(info.getFilePath());
        if (!file.isFile()) {
            if (listener != null) {
                listener.onUploadFailed(taskId, new WError(-1, "file not found: " + info.getFilePath()));
            }
            return taskId;
        }
        if (progress != null) {
            progress.onUploadProgress(taskId, file.length(), file.length());
        }
        if (listener != null) {
            listener.onUploadSuccess(taskId, new WosUrl(info.getApiHost() + "/" + info.getBucket() + "/" + info.getFileId()));
        }
        return taskId;
    }
}
