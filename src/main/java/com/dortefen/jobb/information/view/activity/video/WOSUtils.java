/*
 * Uploads a local file to WOS in two steps. upload fetches a token with GetTokenTask, then flatMap
 * hands it to uploadFile, which starts an async upload through WUploadManager and emits an
 * UploadResult holding the stored file's URL. init sets up WUploadManager and, on its first call
 * only, replaces the default app id and video bucket that uploadVideo copies into each request.
 * One error code gets a single retry through retryUpload. Other failures, an empty token or
 * invalid upload info end the stream with an ErrorResult, and progress reaches the caller's
 * AbsUploadProgress through UploadProgressProxy.
 */
package com.dortefen.jobb.information.view.activity.video;

import android.app.Application;
import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.task.GetTokenTask;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.wos.WError;
import com.dortefen.wos.WFilePathInfo;
import com.dortefen.wos.WUploadManager;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * WOS 上传的工具类
 *
 */
public final class WOSUtils {

    /**
     * Default to the WosConfig values until init replaces them.
     */
    private static String sAppId = WosConfig.sAppId;
    private static String sBucketVideo = WosConfig.sBucketVideo;
    /**
     * Guards init so only the first call takes effect; later calls are ignored even when they pass
     * different ids or buckets.
     */
    private static boolean isInit;

    public static final int FILE_EXIST_CODE = -66;

    public static void init(Application application, boolean isDEBUG, String appId, String bucketZLog, String bucketVideo) {
        if (isInit) {
            return;
        }
        isInit = true;
        WOSUtils.sAppId = appId;
        WOSUtils.sBucketVideo = bucketVideo;
        WUploadManager.setOpenLog(isDEBUG);
        WUploadManager.get().init(application, true);
    }

    public static class UploadRequest {
        /**
         * Defaults are expire 1800 and wosFileExpire 24 * 7 = 168, but uploadVideo overrides
         * wosFileExpire to 0. uploadFile reads neither expire nor fileName, though the whole
         * request also goes to GetTokenTask.
         */
        public int expire = 1800;
        public long wosFileExpire = 24 * 7;
        public String appId;
        public String bucket;
        public String fileName;
        public String fileId;
        public String filePath;
        public AbsUploadProgress progress;
    }

    public static class UploadResult {
        public WUploadManager.WosUrl url;

        public UploadResult(WUploadManager.WosUrl wosUrl) {
            url = wosUrl;
        }
    }

    /**
     * Uses the file name as the WOS file id too, so two uploads under the same name target the
     * same id.
     */
    public static Observable<UploadResult> uploadVideo(String fileName, String filePath, AbsUploadProgress progress) {
        UploadRequest request = new UploadRequest();
        request.appId = sAppId;
        request.bucket = sBucketVideo;
        request.expire = 1800;
        request.fileName = fileName;
        request.filePath = filePath;
        request.wosFileExpire = 0;
        request.fileId = fileName;
        request.progress = progress;
        return upload(request);
    }

    public static Observable<UploadResult> upload(final UploadRequest request) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The token request runs on the RxJava 2 io scheduler, so the outer RxJava 1
                // subscriber receives onNext or onError on that thread.
                new GetTokenTask(request).method("POST").exec()
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<IBaseResponse<String>>() {
                            @Override
                            public void accept(IBaseResponse<String> response) throws Exception {
                                LogProxy.d("GetTokenTask", response.getMessage());

                                // The response data is itself a JSON string. For example,
                                // {"code":0,"data":"t1"} emits t1, while a missing code (read as
                                // -1), a non-zero code or an empty data field ends in an error.
                                JSONObject obj = new JSONObject(response.getData());
                                int code = obj.optInt("code", -1);
                                String token = obj.optString("data", "");
                                if (TextUtils.isEmpty(token) || code!=0) {
                                    subscriber.onError(new ErrorResult("上传出错"));
                                    return;
                                }
                                subscriber.onNext(token);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // The message is shown to the user before the error is passed on
                                // and logged.
                                ErrorResultHelper.showErrorMsg(e);
                                subscriber.onError(e);
                                LogProxy.d("GetTokenTask", e.getMessage());
                            }
                        });

            }
        }).flatMap(new Func1<String, Observable<UploadResult>>() {
            @Override
            public Observable<UploadResult> call(String wosToken) {
                // Each token emitted by the token step starts its own upload.
                return uploadFile(wosToken, request);
            }
        });
    }

    private static Observable<UploadResult> uploadFile(final String wosToken, final UploadRequest request) {
        return Observable.create(new Observable.OnSubscribe<UploadResult>() {
            @Override
            public void call(final Subscriber<? super UploadResult> subscriber) {
                // upload never passes an empty token, but this check keeps uploadFile from
                // starting an upload without one.
                if (TextUtils.isEmpty(wosToken)) {
                    subscriber.onError(new ErrorResult("tokenInfo不能为null"));
                    return;
                }
                final String fileId = request.fileId;
                final long wosFileExpire = request.wosFileExpire;
                final String filePath = request.filePath;
                final String appId = request.appId;
                final String bucket = request.bucket;
                final AbsUploadProgress progress = request.progress;

                Logger.d("uploadFile", "fileId==>" + fileId);
                Logger.d("uploadFile", "wosFileExpire==>" + wosFileExpire);
                Logger.d("uploadFile", "filePath==>" + filePath);

                // Carries the app id and bucket through overridden getters, because the
                // WFilePathInfo constructor takes only path, token, id and expiry.
                final WOSUploadInfo uploadInfo = new WOSUploadInfo(filePath, wosToken, fileId, wosFileExpire, appId, bucket);
                if (uploadInfo.checkValid()) {
                    String taskId = WUploadManager.get().uploadAsync(uploadInfo, new WUploadManager.OnUploadListener() {
                        @Override
                        public void onUploadSuccess(String uploadTaskId, final WUploadManager.WosUrl url) {
                            subscriber.onNext(new UploadResult(url));
                        }

                        @Override
                        public void onUploadFailed(String uploadTaskId, final WError error) {
                            // error code -1001 gets one more upload attempt
                            if (error.getErrorCode() == -1001) {
                                // The same uploadInfo is reused with a fresh progress proxy. A
                                // failure there is not retried again, so at most two attempts are
                                // made.
                                retryUpload(uploadInfo, subscriber, filePath, progress);
                            } else {
                                subscriber.onError(new ErrorResult(error.getErrorCode(), error.getErrorMsg()));
                            }
                        }
                    }, new UploadProgressProxy(progress, filePath));
                    // An empty task id is treated as a failed start and reported as an error.
                    if (TextUtils.isEmpty(taskId)) {
                        subscriber.onError(new ErrorResult("上传出错"));
                    }
                } else {
                    subscriber.onError(new ErrorResult("WFilePathInfo信息有必选参数为空"));
                }
            }
        });
    }

    /**
     * Uses the same listeners as the first attempt, except that any failure, whatever its code,
     * goes straight to onError.
     */
    private static void retryUpload(WFilePathInfo uploadInfo, final Subscriber<? super UploadResult> subscriber, String filePath, AbsUploadProgress progress) {
        String taskId = WUploadManager.get().uploadAsync(uploadInfo, new WUploadManager.OnUploadListener() {
            @Override
            public void onUploadSuccess(String uploadTaskId, WUploadManager.WosUrl url) {
                subscriber.onNext(new UploadResult(url));
            }

            @Override
            public void onUploadFailed(String uploadTaskId, final WError error) {
                subscriber.onError(new ErrorResult(error.getErrorCode(), error.getErrorMsg()));
            }
        }, new UploadProgressProxy(progress, filePath));

        if (TextUtils.isEmpty(taskId)) {
            subscriber.onError(new ErrorResult("上传出错"));
        }
    }

    /**
     * Supplies the app id, bucket and a fixed API host to the upload manager through getters that
     * WFilePathInfo declares.
     */
    private static class WOSUploadInfo extends WFilePathInfo {
        private String _appId;
        private String _bucket;

        WOSUploadInfo(String filepath, String token, String fileId, long expire, String appId, String bucket) {
            super(filepath, token, fileId, expire);
            this._appId = appId;
            this._bucket = bucket;
        }

        @Override
        public String getAppId() {
            return _appId;
        }

        @Override
        public String getBucket() {
            return _bucket;
        }

        @Override
        public String getApiHost() {
            return "https://wos.cdn.example";
        }
    }

    /**
     * Wraps the caller's progress listener so that a null one is allowed. It also writes the file
     * path into both itself and the wrapped listener before any progress arrives.
     */
    private static class UploadProgressProxy extends AbsUploadProgress {
        private AbsUploadProgress progress;

        UploadProgressProxy(AbsUploadProgress progress, String filePath) {
            super();
            this.progress = progress;
            this.filePath = filePath;
            if (this.progress != null) {
                this.progress.filePath = filePath;
            }
        }

        @Override
        public void onUploadProgress(String uploadTaskId, long curSize, long totalSize) {
            if (progress != null) {
                progress.onUploadProgress(uploadTaskId, curSize, totalSize);
            }
        }
    }

    /**
     * Caller-facing progress listener. UploadProgressProxy fills in filePath, so the callback can
     * tell which file the progress belongs to.
     */
    public static abstract class AbsUploadProgress implements WUploadManager.OnUploadProgressListener {
        protected String filePath;
    }
}
