/*
 * Uploads one image file by HTTP POST with a multipart content type and Pic-* headers.
 * uploadPicFile runs the blocking syncUploadPicFile on an AsyncTask thread and hands its result to
 * the callback in onPostExecute. The file's raw bytes are written as the body, and the response
 * text comes back with a path prefix. Any I/O failure or a null file gives null. UploadProcess
 * holds the live connection so a caller can cancel it from elsewhere.
 */
package com.dortefen.bangjob.common.utils;

import android.os.AsyncTask;

import com.dortefen.bangjob.permission.PrintStreamProxy;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class UploadUtils {
    private static final String TAG = "uploadFile";

    private static final int TIME_OUT = 30 * 1000;
    private static final String CHARSET = "utf-8";

    /**
     * syncUploadPicFile stores its connection in conn; cancelUpload does nothing until that
     * happens.
     */
    public static class UploadProcess {
        public HttpURLConnection conn;

        public void cancelUpload() {
            if (conn != null) {
                conn.disconnect();
            }
        }

        /**
         * 上传文件的目标储存位置
         */
        private String uploadDir = "/p1/big/";

        public String getUploadDir() {
            return uploadDir;
        }

        public void setUploadDir(String uploadDir) {
            this.uploadDir = uploadDir;
        }
    }

    public interface IUploadImageCompleteResult {
        void onResult(String result);
    }

    /**
     * process must be non-null, since the upload reads its directory; the callback may receive
     * null on failure.
     */
    public static void uploadPicFile(final File file, final String requestURL, final UploadProcess process, final IUploadImageCompleteResult uploadResult) {
        new AsyncTask<Object, Object, String>() {

            @Override
            protected String doInBackground(Object... params) {
                return syncUploadPicFile(file, requestURL, process);
            }

            @Override
            protected void onPostExecute(String result) {
                uploadResult.onResult(result);
            }

        }.execute();
    }

    public static String syncUploadPicFile(File file, String requestURL, UploadProcess process) {
        // A new random boundary is made for each request.
        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识  随机生成
        String CONTENT_TYPE = "multipart/form-data"; // 内容类型
        String result = null;
        try {
            URL url = new URL(requestURL);

            PrintStreamProxy.println(System.out, "uploadFileuploading:" + requestURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true); // 允许输入流
            conn.setDoOutput(true); // 允许输出流
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setRequestMethod("POST"); // 请求方式
            conn.setRequestProperty("Pic-Flash", "1");

            conn.setRequestProperty("Charset", CHARSET); // 设置编码
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);
            conn.setRequestProperty("Pic-Path", process.getUploadDir()); // 例如/p1/big/
            conn.setRequestProperty("Pic-Size", "640*0");
            conn.setRequestProperty("Pic-Bulk", "0");
            conn.setRequestProperty("Pic-dpi", "0");
            conn.setRequestProperty("Pic-Cut", "0*0*0*0");
            conn.setRequestProperty("Pic-IsAddWaterPic", "true");
            conn.setRequestProperty("File-Extensions", "jpg");

            // Assigned before any stream is opened, so cancelUpload can reach the connection
            // during the transfer.
            process.conn = conn;
            if (file != null) {
                /**
                 * 当文件不为空，把文件包装并且上传
                 */
                OutputStream outputSteam = null;
                FileInputStream fis = null;
                BufferedReader reader = null;
                try {
                    outputSteam = new BufferedOutputStream(conn.getOutputStream());
                    fis = new FileInputStream(file);
                    byte[] buf = new byte[1024];
                    int len;
                    // Copies in 1024-byte chunks until read returns -1 at end of file.
                    while ((len = fis.read(buf, 0, 1024)) > 0) {
                        outputSteam.write(buf, 0, len);
                    }
                    outputSteam.flush();
                    fis.close();
                    // Getting the input stream completes the request and waits for the response.
                    reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder strbuf = new StringBuilder();
                    while (true) {
                        // Reads one char at a time through InputStreamReader's default charset
                        // until end of stream.
                        int c = reader.read();
                        if (c == -1) {
                            break;
                        }
                        strbuf.append((char) c);
                    }

                    // Example: a response body "abc.jpg" gives "/p1/big/abc.jpg".
                    result = "/p1/big/" + strbuf.toString(); // 获取返回的数据
                    PrintStreamProxy.println(System.out, "result : " + result);
                } finally {
                    // Runs on success or exception, so the streams and connection are released
                    // either way; process.conn still points to the disconnected connection.
                    closeQuietly(fis);
                    closeQuietly(reader);
                    closeQuietly(outputSteam);
                    conn.disconnect();
                }
            } else {
                // With a null file no body is sent and result stays null.
                PrintStreamProxy.println(System.out, "request error");

            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Close errors are only printed, so cleanup cannot replace the upload's result or exception.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
};
