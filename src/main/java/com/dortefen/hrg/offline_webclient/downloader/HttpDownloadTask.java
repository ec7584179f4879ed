package com.dortefen.hrg.offline_webclient.downloader;

import com.dortefen.hrg.offline_webclient.downloader.entity.TaskEntity;
import com.dortefen.hrg.offline_webclient.downloader.exception.DownloadError;
import com.dortefen.hrg.offline_webclient.downloader.utils.IListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * 下载到 filePath.part，完成后改名为 filePath；结果经 deliver 回调
 */
public class HttpDownloadTask implements Runnable {

    private static final int TIME_OUT = 15000;

    private final Executor mDeliver;
    private final TaskEntity mTaskEntity;
    private final IListener mListener;

    public HttpDownloadTask(Executor deliver, TaskEntity taskEntity, IListener listener) {
        mDeliver = deliver;
        mTaskEntity = taskEntity;
        mListener = listener;
    }

    @Override
    public void run() {
        DownloadError error = download();
        if (mListener == null) {
            return;
        }
        mDeliver.execute(() -> {
            if (error == null) {
                mListener.onSuccess();
            } else {
                mListener.onError(error);
            }
        });
    }

    private DownloadError download() {
        File target = new File(mTaskEntity.filePath);
        File part = new File(mTaskEntity.filePath + ".part");
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return new DownloadError(-1, "mkdirs failed: " + parent);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(mTaskEntity.url).openConnection();
            connection.setConnectTimeout(TIME_OUT);
            connection.setReadTimeout(TIME_OUT);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                return new DownloadError(code, "http status " + code);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        return new DownloadError(-1, "cancelled");
                    }
                    out.write(buffer, 0, len);
                }
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                return new DownloadError(-1, "rename failed: " + target);
            }
            return null;
        } catch (Exception e) {
            return new DownloadError(-1, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            part.delete();
        }
    }
}
