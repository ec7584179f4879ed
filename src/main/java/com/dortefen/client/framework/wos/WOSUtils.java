package com.dortefen.client.framework.wos;

import android.app.Application;
import android.text.TextUtils;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.wos.WError;
import com.dortefen.wos.WFilePathInfo;
import com.dortefen.wos.WUploadManager;

import org.json.JSONObject;

import rx.Observable;

/**
 * 日志、崩溃等文件上传到云存储：先取上传凭证，再上传文件，成功时给出文件地址
 */
public final class WOSUtils {
    private static String sAppId = "";
    private static String sBucketZLog = "";
    private static String sBucketVideo = "";
    private static boolean isInit;

    /**
     * 只有第一次调用生效
     */
    public static synchronized void init(Application application, boolean isDebug, String appId, String bucketZLog, String bucketVideo) {
        if (isInit) {
            return;
        }
        isInit = true;
        sAppId = appId;
        sBucketZLog = bucketZLog;
        sBucketVideo = bucketVideo;
        WUploadManager.setOpenLog(isDebug);
        WUploadManager.get().init(application, true);
    }

    public static class UploadResult {
        public WUploadManager.WosUrl url;

        public UploadResult(WUploadManager.WosUrl url) {
            this.url = url;
        }
    }

    /**
     * 上传进度回调；filePath 为正在上传的文件
     */
    public static abstract class AbsUploadProgress implements WUploadManager.OnUploadProgressListener {
        protected String filePath;
    }

    /**
     * 上传日志文件，文件保留7天
     */
    public static Observable<UploadResult> uploadZLogFile(String objectKey, String filePath, AbsUploadProgress progress) {
        return upload(sBucketZLog, objectKey, filePath, 24 * 7, progress);
    }

    /**
     * 上传崩溃等追踪文件，文件保留7天
     */
    public static Observable<UploadResult> uploadTraceFile(String objectKey, String filePath) {
        return upload(sBucketZLog, objectKey, filePath, 24 * 7, null);
    }

    /**
     * 上传视频，文件长期保留
     */
    public static Observable<UploadResult> uploadVideo(String objectKey, String filePath, AbsUploadProgress progress) {
        return upload(sBucketVideo, objectKey, filePath, 0, progress);
    }

    private static Observable<UploadResult> upload(final String bucket, final String fileId, final String filePath,
                                                   final long expire, final AbsUploadProgress progress) {
        final String appId = sAppId;
        return Observable.<String>create(subscriber -> {
            try {
                IBaseResponse<String> response = new WosTokenTask(appId, bucket, fileId, expire).exec().blockingFirst();
                JSONObject obj = new JSONObject(response.getData());
                String token = obj.optString("data", "");
                if (obj.optInt("code", -1) != 0 || TextUtils.isEmpty(token)) {
                    subscriber.onError(new ErrorResult("上传出错"));
                    return;
                }
                subscriber.onNext(token);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }).flatMap(token -> Observable.<UploadResult>create(subscriber -> {
            WFilePathInfo info = new UploadInfo(filePath, token, fileId, expire, appId, bucket);
            if (!info.checkValid()) {
                subscriber.onError(new ErrorResult("WFilePathInfo信息有必选参数为空"));
                return;
            }
            if (progress != null) {
                progress.filePath = filePath;
            }
            String taskId = WUploadManager.get().uploadAsync(info, new WUploadManager.OnUploadListener() {
                @Override
                public void onUploadSuccess(String uploadTaskId, WUploadManager.WosUrl url) {
                    subscriber.onNext(new UploadResult(url));
                    subscriber.onCompleted();
                }

                @Override
                public void onUploadFailed(String uploadTaskId, WError error) {
                    subscriber.onError(new ErrorResult(error.getErrorCode(), error.getErrorMsg()));
                }
            }, progress);
            if (TextUtils.isEmpty(taskId)) {
                subscriber.onError(new ErrorResult("上传出错"));
            }
        }));
    }

    private static class UploadInfo extends WFilePathInfo {
        private final String appId;
        private final String bucket;

        UploadInfo(String filePath, String token, String fileId, long expire, String appId, String bucket) {
            super(filePath, token, fileId, expire);
            this.appId = appId;
            this.bucket = bucket;
        }

        @Override
        public String getAppId() {
            return appId;
        }

        @Override
        public String getBucket() {
            return bucket;
        }
    }
}
