/*
 * Downloads an image URL into the app's image directory on an AsyncTask, trying up to three times.
 * The saved file is registered with the media scanner, and the outcome goes to CallBack from
 * onPostExecute, which runs on the main thread. The local file name is the last path segment of
 * the URL, so different URLs ending in the same segment write to the same file.
 */
package com.dortefen.bangjob.job.utils;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JobDownloadUtil {

    private static final String mTag = "JobDownloadUtil";

    public static void doDownloadPic(final String url,final CallBack callBack) {
        if(TextUtils.isEmpty(url)){
            if(callBack!=null)
                callBack.onFail();
            return;
        }

        // The name is the text after the last '/': "a/b.jpg" gives "b.jpg"; a URL with no '/'
        // gives lastIndexOf -1, so the whole string is used.
        final String fileName = url.substring(url.lastIndexOf("/") + 1);
        final String filePath = Config.getDir(Config.DIR_IMAGE) + File.separator + fileName;

        AsyncTask<Void,Void,Integer> task = new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                // retry counts failed attempts: it ends at 0, 1 or 2 when an attempt succeeds and
                // at 3 when all three fail.
                int retry = 0;
                while (retry < 3) {
                    Logger.d(mTag, "下载图片第" + String.valueOf(retry + 1) + "次");
                    if (doLoadPicture(url, filePath)) {//确保下载成功后再返回
                        Logger.d(mTag, "图片下载成功");
                        // The scan runs only after a successful write, so gallery apps see the new
                        // file.
                        MediaScannerConnection.scanFile(App.getApp(), new String[]{filePath}, null, null);
                        break;
                    }
                    retry++;
                    Logger.d(mTag, "图片下载失败");
                }
                return retry;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                if (callBack != null) {
                    // Because a success leaves retry below 3, a value of 3 or more can only mean
                    // every attempt failed.
                    if (integer >= 3) {
                        callBack.onFail();
                    } else
                        callBack.onSuccess();
                }
            }
        };
        task.execute();
    }

    /**
     * Returns true only when the server answers HTTP 200 and the body is fully copied in 1024-byte
     * chunks; any other status or any exception returns false.
     */
    private static boolean doLoadPicture(String downUrl, String filePath) {
        try {
            File file = new File(filePath);

            // The file and its parent directories are created before connecting, so the output
            // stream can open the path.
            FileUtil.createNewFileAndParentDir(file);//创建文件及其父目录

            URL url = new URL(downUrl);
            HttpURLConnection connnection =  (HttpURLConnection) url.openConnection();
            connnection.setRequestMethod("GET");
            int code = connnection.getResponseCode();
            if (code == 200) {
                InputStream inputStream = connnection.getInputStream();
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    return true;
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    inputStream.close();
                    connnection.disconnect();
                }
            }
        } catch (Exception e) {
            Logger.e(mTag, "下载图片异常：", e);
        }
        return false;
    }


    /**
     * Exactly one of these is called per doDownloadPic call, on the main thread, or directly and
     * synchronously when the url is empty.
     */
    public interface CallBack{
        void onSuccess();
        void onFail();
    }
}
