/*
 * Uploads local files to object storage. start fetches an upload token, then uploads either one
 * video or a list of images one after another, each file through an Observable built around the
 * library's asynchronous callbacks. Progress callbacks are posted to the main thread, and each
 * successful upload records its URL in a map keyed by local path. On success, handleCompletion
 * matches paths against that map and notifies the listener; a token or upload error reaches
 * onBatchError instead. The listener, media type and maps are instance state, so one instance
 * serves one upload at a time.
 */
package com.dortefen.jobb.information.utils.wos;

import android.os.Handler;
import android.os.Looper;

import com.dortefen.hrg.surveycamera.vo.PhotoTokenVo;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.task.GetWosTokenTask;
import com.dortefen.wos.WError;
import com.dortefen.wos.WUploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZpbInfoWosTask {
    public static final String TAG = "WosTask";
    private final ConcurrentHashMap<String, FileProgress> fileProgressMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, WUploadManager.WosUrl> successUrlMap = new ConcurrentHashMap<>();
    /**
     * Set by start and read by the upload callbacks, so starting again on the same instance
     * redirects the callbacks of an upload that is still running.
     */
    private ZpbInfoOnUploadListener currentListener;
    /**
     * "2" selects a single video with byte progress and "1" selects images with per-file progress;
     * any other value takes the image path with no progress callbacks.
     */
    private String currentMediaType;

    public Disposable start(String mediaType, String sizeTagULC, List<String> photoFiles, ZpbInfoOnUploadListener listener) {
        this.currentMediaType = mediaType;
        this.currentListener = listener;

        // 防御校验：视频上传仅支持单个文件
        if ("2".equals(mediaType) && photoFiles.size() > 1) {
            return Observable.error(new IllegalArgumentException("视频上传仅支持单个文件"))
                    .subscribeOn(Schedulers.io())
                    .subscribe(o -> {}, // 空实现处理结果
                               e -> notifyBatchError(listener, photoFiles, e.getMessage()));
        }

        // The token is fetched on io and its response is handled on the main thread, where the
        // upload chain is built. Any error along the way, including a failed upload, ends in
        // onBatchError with every path.
        return new GetWosTokenTask(mediaType, sizeTagULC).exec()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap((Function<IBaseResponse<PhotoTokenVo>, ObservableSource<List<String>>>) response -> {
                PhotoTokenVo photoTokenVo = response.getData();
                // Missing token data becomes an error, so the listener gets onBatchError with
                // "Token data is null".
                if (photoTokenVo == null) {
                    return Observable.error(new NullPointerException("Token data is null"));
                }

                if ("2".equals(currentMediaType)) {
                    // An empty list makes get(0) throw, which RxJava turns into an error and
                    // therefore into onBatchError.
                    return handleSingleVideoUpload(photoTokenVo, photoFiles.get(0));
                } else {
                    return handleMultipleImageUpload(photoTokenVo, photoFiles);
                }
            })
            .subscribeOn(Schedulers.io())
            .subscribe(
                result -> {}, // 由doOnEach处理结果
                error -> notifyBatchError(currentListener, photoFiles, error.getMessage())
            );
    }

    // 单个视频上传（通过create操作扩展）
    private Observable<List<String>> handleSingleVideoUpload(PhotoTokenVo tokenVo, String filePath) {
        // On success, a list holding the one path reaches handleCompletion.
        return Observable.just(filePath)
            .flatMap((Function<String, Observable<String>>) file -> 
                createUploadObservable(tokenVo, file, 1, 1)) // 通过create扩展
            .toList()
            .toObservable()
            .doOnEach(notification -> {
                if (notification.isOnNext()) {
                    handleCompletion(notification.getValue(), Collections.singletonList(filePath), currentListener);
                } else if (notification.isOnError()) {
                    handleUploadError(notification.getError(), currentListener);
                }
            });
    }

    // 多个图片上传（通过create扩展）
    private Observable<List<String>> handleMultipleImageUpload(PhotoTokenVo tokenVo, List<String> filePaths) {
        List<Observable<String>> observableList = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            String path = filePaths.get(i);
            // 通过create扩展上传逻辑
            observableList.add(createUploadObservable(tokenVo, path, i + 1, filePaths.size())); 
        }
        // concat subscribes to each upload only after the previous one completes, so files go up
        // one at a time in list order and the first failure stops the rest. An empty list
        // completes at once and gives onSuccess with empty lists.
        return Observable.concat(observableList) // 通过concat顺序执行
            .toList()
            .toObservable()
            .doOnEach(notification -> {
                if (notification.isOnNext()) {
                    handleCompletion(notification.getValue(), filePaths, currentListener);
                } else if (notification.isOnError()) {
                    handleUploadError(notification.getError(), currentListener);
                }
            });
    }

    // 核心扩展方法：通过create封装单个文件上传逻辑
    private Observable<String> createUploadObservable(PhotoTokenVo tokenVo, final String filePath, 
                                                    final int currentIndex, final int totalFiles) {
        // Nothing runs until subscription, so under concat each file's progress callback and
        // upload start only when its turn comes.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                Runnable preWork = () -> {
                    // 进度更新逻辑
                    if ("1".equals(currentMediaType)) { // 图片上传进度回调
                        // Index is 1-based; for example, the third of five images reports (path,
                        // 3.0, 5.0).
                        currentListener.onProgressUpdate(filePath, (double) currentIndex, (double) totalFiles);
                    }
                };
                // 主线程执行
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    preWork.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(preWork);
                }
                
                // The local filePath is the path argument and also keys the progress and URL maps;
                // the token's file name fills the sign argument and modify time is 0.
                ZpbInfoWFilePathInfo wFilePathInfo = new ZpbInfoWFilePathInfo(
                    tokenVo.getWosHost(),
                    filePath,
                    tokenVo.getToken(),
                    tokenVo.getFileName(),
                    tokenVo.getBucket(),
                    tokenVo.getAppid(),
                    0L
                );

                WUploadManager.get().uploadAsync(wFilePathInfo, new WUploadManager.OnUploadListener() {
                    @Override
                    public void onUploadSuccess(String key, WUploadManager.WosUrl wosUrl) {
                        updateProgress(filePath, 1.0, FileProgressStatus.SUCCESS);
                        // The URL is stored under the local path before emitting, so
                        // handleCompletion can look it up when the list completes.
                        successUrlMap.put(filePath, wosUrl);
                        // A disposed emitter must not be used, so a result that arrives after
                        // disposal is dropped.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(filePath);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onUploadFailed(String key, WError error) {
                        updateProgress(filePath, 0.0, FileProgressStatus.FAILED);
                        if (!emitter.isDisposed()) {
                            emitter.onError(new UploadException(filePath, error));
                        }
                    }
                }, new WUploadManager.OnUploadProgressListener() {
                    @Override
                    public void onUploadProgress(String s, long uploaded, long total) {
                        if ("2".equals(currentMediaType)) {
                            // Percent rounded to a whole number; for example, 512 of 2048 bytes
                            // gives 25.0. A total of 0 or less gives 0 and avoids dividing by
                            // zero.
                            final double progress = total > 0 ? Math.round((double) uploaded / total * 100) : 0;
                            // For video, the two numbers are the percent and the total byte count,
                            // with the path key supplied by the library.
                            Runnable updateTask = () -> currentListener.onProgressUpdate(s, progress, total);
                            // 主线程执行
                            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                                updateTask.run();
                            } else {
                                new Handler(Looper.getMainLooper()).post(updateTask);
                            }
                        }
                    }
                });
            }
        });
    }

    // 文件状态
    public enum FileProgressStatus { UPLOADING, SUCCESS, FAILED }

    private static class FileProgress {
        double progress = 0;
        FileProgressStatus status = FileProgressStatus.UPLOADING;
    }

    // 进度更新方法
    private synchronized void updateProgress(String filePath, double progress, FileProgressStatus status) {
        // Synchronized because the get-then-put on a missing entry is a compound step.
        FileProgress fp = fileProgressMap.get(filePath);
        if (fp == null) {
            fp = new FileProgress();
            fileProgressMap.put(filePath, fp);
        }
        fp.progress = progress;
        fp.status = status;
    }

    // 自定义异常
    private static class UploadException extends RuntimeException {
        public final String fileName;
        public final WError error;

        public UploadException(String fileName, WError error) {
            super("Upload failed: " + fileName);
            this.fileName = fileName;
            this.error = error;
        }
    }

    // 完成状态处理
    private void handleCompletion(List<String> successFiles, List<String> allFiles, ZpbInfoOnUploadListener listener) {
        List<String> failedFiles = new ArrayList<>();
        List<WUploadManager.WosUrl> successUrls = new ArrayList<>();
        
        for (String file : allFiles) {
            // A file counts as successful only if it is in the emitted list; a successful file
            // with no stored URL is left out of successUrls.
            if (successFiles.contains(file)) {
                // 获取成功上传的Wos地址
                WUploadManager.WosUrl url = successUrlMap.get(file);
                if (url != null) {
                    successUrls.add(url);
                }
            } else {
                failedFiles.add(file);
            }
        }

        if (failedFiles.isEmpty()) {
            listener.onSuccess(successFiles, successUrls);
        } else {
            // Every failed file gets the same generic reason, and the message counts them; for
            // example, two failures give "2 files failed".
            Map<String, String> failureReasons = new HashMap<>();
            for (String file : failedFiles) {
                failureReasons.put(file, "Upload failed");
            }
            listener.onPartialSuccess(successFiles, failedFiles, 
                failedFiles.size() + " files failed", failureReasons, successUrls);
        }
        // Both maps are cleared after notifying, so a later run on this instance starts empty.
        fileProgressMap.clear();
        successUrlMap.clear();
    }

    private void handleUploadError(Throwable error, ZpbInfoOnUploadListener listener) {
        if (error instanceof UploadException) {
            UploadException ue = (UploadException) error;
            // 记录详细错误信息
            Logger.e(TAG, "Upload failed for: " + ue.fileName);
        }
        // Only logs and clears progress; the listener learns of the failure through the error
        // handler in start.
        fileProgressMap.clear();
    }

    private void notifyBatchError( ZpbInfoOnUploadListener listener, List<String> files, String error) {
        listener.onBatchError(files, error);
        fileProgressMap.clear();
    }
}
