/*
 * Downloads a file from a URL to a local path on a new background thread and reports the outcome
 * through a callback. startDownload spawns the thread. MyRunnable clears and recreates the target
 * path, copies an HTTP 200 response body into it, and then calls exactly one of success or failed.
 */
package com.dortefen.job.dynamicupdate.utils.jsupdate;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.job.dynamicupdate.jsengine.utils.DUFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateDownloader {
    private String zipUrl;
    private String outPath;
    private IUpdateDownloaderCallback mCallback;

    /**
     * The callback is invoked from the download thread, not the caller's thread.
     */
    public UpdateDownloader(String zipUrl, String outPath, IUpdateDownloaderCallback callback) {
        super();
        this.zipUrl = zipUrl;
        this.outPath = outPath;
        this.mCallback = callback;
    }

    /**
     * 下载文件
     */
    public void startDownload() {
        // Returns at once; the result arrives only through the callback.
        new Thread(new MyRunnable()).start();
    }

    interface IUpdateDownloaderCallback {
        void success();

        void failed();
    }

    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            InputStream is = null;
            FileOutputStream out = null;
            boolean isOk = false;
            HttpURLConnection conn = null;
            try {
                // 首先删除本地现存的zip
                DUFileUtil.deleteFileDir(outPath);
                // 再新建一个zip
                DUFileUtil.createNewFileAndParentDir(outPath);
                conn = (HttpURLConnection) new URL(zipUrl).openConnection();
                conn.setRequestMethod("GET");
                int responseCode = -1;
                // Only HTTP 200 counts; any other code is logged and ends as failed.
                if ((responseCode = conn.getResponseCode()) == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();
                    out = new FileOutputStream(new File(outPath));
                    byte[] b = new byte[1024];
                    int len;
                    // 将数据写入b中
                    while ((len = is.read(b)) != -1) {
                        // 将数据从缓存中写入文件
                        out.write(b, 0, len);
                    }
                    // Closed and nulled here so the finally block does not close it a second time;
                    // isOk is set only after the whole body has been written.
                    out.flush();
                    out.close();
                    out = null;
                    isOk = true;
                } else {
                    LogProxy.e("JSVersionManager", "UpdateDownloader run: connection responseCode = " + responseCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failed or partial download is removed so no truncated file is left at outPath.
                DUFileUtil.deleteFileDir(outPath);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Runs after all streams and the connection are closed, so the callback sees a
            // finished file on success.
            if (isOk) {
                mCallback.success();
            } else {
                mCallback.failed();
            }
        }

    }
}
