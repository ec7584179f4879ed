package com.dortefen.bangjob.common.utils.download;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.MD5Utils;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络文件（语音等）的本地缓存：按url的md5存放在缓存目录下
 */
public class FileDevice {

    private static final String TAG = "FileDevice";
    private static final String DIR_NAME = "filedevice";

    private static File sDir;
    private static OkHttpClient sClient;
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(2);
    private static final Map<String, Call> sCalls = new HashMap<>();

    public static synchronized void init() {
        sDir = new File(ServiceProvider.getApplication().getCacheDir(), DIR_NAME);
        if (!sDir.exists()) {
            sDir.mkdirs();
        }
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
    }

    public static synchronized String getFilePath(String url) {
        if (sDir == null || TextUtils.isEmpty(url)) {
            return "";
        }
        return new File(sDir, MD5Utils.getMD5(url)).getPath();
    }

    public static boolean exists(String url) {
        String path = getFilePath(url);
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * 后台下载，已存在或正在下载的不再重复下载
     */
    public static synchronized void startDownload(final String url) {
        if (sDir == null || sClient == null || TextUtils.isEmpty(url) || exists(url) || sCalls.containsKey(url)) {
            return;
        }
        final Call call = sClient.newCall(new Request.Builder().url(url).build());
        sCalls.put(url, call);
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(url, call);
            }
        });
    }

    private static void download(String url, Call call) {
        File target = new File(getFilePath(url));
        File temp = new File(target.getPath() + ".tmp");
        try (Response response = call.execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            temp.renameTo(target);
        } catch (Exception e) {
            Logger.e(TAG, "download failed: " + e.getMessage());
            temp.delete();
        } finally {
            synchronized (FileDevice.class) {
                sCalls.remove(url);
            }
        }
    }

    /**
     * 取消所有正在进行的下载
     */
    public static synchronized void stopAll() {
        for (Call call : sCalls.values()) {
            call.cancel();
        }
        sCalls.clear();
    }
}
