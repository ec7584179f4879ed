package com.dortefen.jobb.audit.upload;

import android.text.TextUtils;

import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.jobb.audit.upload.config.CFImageUploadConfig;
import com.dortefen.jobb.audit.upload.config.CFWuBaUploadConfig;
import com.dortefen.jobb.audit.utils.CompressUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 图片上传：压缩后把文件内容作为请求体POST到图片服务器，返回 服务器路径+服务器给出的文件名
 */
public class CFUploadService {

    /**
     * 图片上传服务地址，可用系统属性 jobb.audit.upload.url 指定；未指定时为后端（bangjob.backend.url）的 /upload
     */
    public static final String UPLOAD_URL_KEY = "jobb.audit.upload.url";

    private final CFUploadConfig mUploadConfig = new CFUploadConfig();

    public CFUploadService() {
        mUploadConfig.addUploadConfig(CFUploadConfig.UploadClientType.WUBA, new CFWuBaUploadConfig());
    }

    public Observable<String> execute(final CFUploadConfig.UploadClientType type, final String path) {
        return Observable.fromCallable(() -> upload(type, path)).subscribeOn(Schedulers.io());
    }

    /**
     * 按顺序逐张上传到 serverPath，每张成功发出一个地址；某张失败即以错误结束，其后的不再上传
     */
    public Observable<String> execute1By1(final CFUploadConfig.UploadClientType type, final List<String> paths,
                                          final String serverPath) {
        if (paths == null || paths.isEmpty()) {
            return Observable.empty();
        }
        CFImageUploadConfig config = mUploadConfig.getUploadConfig(type);
        if (config != null) {
            config.setServerPath(serverPath);
        }
        return Observable.from(paths).concatMap(path ->
                Observable.fromCallable(() -> upload(type, path, serverPath)).subscribeOn(Schedulers.io()));
    }

    private String upload(CFUploadConfig.UploadClientType type, String path) throws Exception {
        return upload(type, path, null);
    }

    private String upload(CFUploadConfig.UploadClientType type, String path, String serverPath) throws Exception {
        CFImageUploadConfig config = mUploadConfig.getUploadConfig(type);
        if (config == null) {
            throw new IllegalArgumentException("no upload config for " + type);
        }
        File file = CompressUtils.getCompressedBitmapFileSyc(path, config.getImageWidth(), config.getImageHeight(),
                config.getUploadImageTempPath());
        if (file == null || file.length() <= 0) {
            throw new IllegalStateException("compress failed: " + path);
        }
        // A given server path is used for this upload alone, for both the Pic-Path header and the
        // returned address, so an overlapping sequence cannot change it.
        String dir = TextUtils.isEmpty(serverPath) ? config.getServerPath() : serverPath;
        HttpURLConnection connection = null;
        try {
            String url = TextUtils.isEmpty(config.getUploadUrl())
                    ? System.getProperty(UPLOAD_URL_KEY,
                    System.getProperty(BackendUrl.PROPERTY, BackendUrl.DEFAULT) + "/upload") : config.getUploadUrl();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.getConnectionTimeOutTime());
            connection.setReadTimeout(config.getReadTimeOutTime());
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            Map<String, String> headers = config.getRequestProperty();
            if (!TextUtils.isEmpty(serverPath)) {
                headers.put("Pic-Path", serverPath);
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("upload failed: HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    result.write(buf, 0, n);
                }
            }
            String name = result.toString("UTF-8").trim();
            if (TextUtils.isEmpty(name)) {
                throw new IllegalStateException("upload failed: empty answer");
            }
            return dir + name;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            file.delete();
        }
    }
}
