// Stand-in for the WOS upload SDK's uploader (outside SDK, no registry serves it). An upload of an
// existing file with its token and file id reports the address host/bucket/fileId; where the host
// is an http address (the backend stand-in's /wos) the file is first put there, so that it is served
// back. Anything else reports a failure.
package com.dortefen.wos;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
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
        String url = info.getApiHost() + "/" + info.getBucket() + "/" + info.getFileId();
        if (url.startsWith("http")) {
            try {
                HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
                put.setRequestMethod("PUT");
                put.setDoOutput(true);
                try (OutputStream out = put.getOutputStream()) {
                    out.write(Files.readAllBytes(file.toPath()));
                }
                if (put.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + put.getResponseCode());
                }
            } catch (IOException e) {
                if (listener != null) {
                    listener.onUploadFailed(taskId, new WError(-2, "upload failed: " + e.getMessage()));
                }
                return taskId;
            }
        }
        if (listener != null) {
            listener.onUploadSuccess(taskId, new WosUrl(url));
        }
        return taskId;
    }
}
