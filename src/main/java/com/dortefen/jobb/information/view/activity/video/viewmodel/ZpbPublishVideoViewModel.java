/*
 * Composes an edited video from an edit JSON and an export config, uploads its cover image and
 * then the composed video, and reports the two resulting access URLs through LiveData.
 * startPublish chains the steps strictly in order: composition yields a local path that is stored
 * on the PublishVideoVo, the cover is compressed and uploaded with a token requested for type "1",
 * and then the video is uploaded with a token for type "2". A failure at any step ends the chain
 * with a single error response on uploadState. Only the video upload posts percentage text to
 * uploadProgress. Both LiveData are written with postValue because the work runs on io threads.
 */
package com.dortefen.jobb.information.view.activity.video.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvelor.editor.ExportConfig;
import com.dortefen.hrg.surveycamera.vo.PhotoTokenVo;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.information.base.BaseViewModel;
import com.dortefen.jobb.information.task.GetWosTokenTask;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.jobb.information.utils.wos.ZpbInfoWFilePathInfo;
import com.dortefen.jobb.information.view.activity.video.RxVideoComposeState;
import com.dortefen.jobb.information.view.activity.video.vo.PublishVideoVo;
import com.dortefen.jobb.information.view.activity.video.vo.VideoPickEditResponse;
import com.dortefen.jobb.information.view.activity.viewmodel.ImageCompressor;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wos.WError;
import com.dortefen.wos.WUploadManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ZpbPublishVideoViewModel extends BaseViewModel {
    private static final String TAG = "PublishVideoVM";
    /**
     * Receives one value per startPublish run: either success with the video and cover URLs, or
     * ERROR_CODE with two empty strings.
     */
    private final MutableLiveData<VideoPickEditResponse> uploadState = new MutableLiveData<>();
    /**
     * Holds text such as "上传中42%" during the video upload; the cover upload posts no progress
     * here.
     */
    final MutableLiveData<String> uploadProgress = new MutableLiveData<>();
    public MutableLiveData<String> getUploadProgress() {return uploadProgress;}
    public LiveData<VideoPickEditResponse> getUploadState() {
        return uploadState;
    }

    public ZpbPublishVideoViewModel() {
    }

    public void startPublish(PublishVideoVo publishVideoVo, String sourceParam) {
        // The upload manager is initialised again on every publish call, before any step of the
        // chain runs.
        WUploadManager.get().init(ServiceProvider.getApplication(), true);
        // The edit JSON and the export config are parsed eagerly on the calling thread as call
        // arguments, before subscribeOn applies, so a malformed edit JSON throws
        // IllegalStateException out of startPublish itself instead of reaching the error handler
        // below.
        addDisposable(
                RxVideoComposeState.composeVideo(getApplication(),
                        parseEditJson(publishVideoVo.getEditJsonString()),
                        parseExportConfig(publishVideoVo.getExportConfig()))
                        .flatMap(videoPath -> {
                            // The composed path must be stored first, because uploadVideoFile
                            // reads it back from this same object.
                            publishVideoVo.setVideoPath(videoPath);
                            return uploadCoverImage(publishVideoVo, sourceParam)
                                    .flatMap(coverUrl -> {
                                        // The cover URL is kept on the vo so the final map can
                                        // pair it with the video URL once the video upload emits.
                                        publishVideoVo.setVideoConverUrl(coverUrl);
                                        return uploadVideoFile(publishVideoVo, sourceParam);
                                    });
                        })
                        .map(videoUrl -> new VideoPickEditResponse(
                                videoUrl,
                                publishVideoVo.getVideoConverUrl()
                        ))
                        .subscribeOn(Schedulers.io())
                        .subscribe(uploadState::postValue,
                                throwable -> {
                                    // Any failure from composition, token, compression fallback or
                                    // either upload lands here, so a failed cover upload means the
                                    // video is never uploaded.
                                    Logger.d(TAG, throwable.getMessage());
                                    uploadState.postValue(new VideoPickEditResponse(
                                            VideoPickEditResponse.ERROR_CODE, "", ""
                                    ));
                                })
        );
    }

    private Observable<String> uploadCoverImage(PublishVideoVo publishVideoVo, String sourceParam) {
        // Cover uploads request their token with type "1" and pass the same type on, which keeps
        // progress reporting off for them.
        return getWosToken("1", sourceParam)
                .flatMap(token ->
                        compressAndUploadImage(
                                publishVideoVo.getVideoCoverPath(),
                                token
                        )
                );
    }

    private Observable<String> compressAndUploadImage(String coverPath, PhotoTokenVo token) {

        // Compression runs on an io thread; if it throws, the original cover file is uploaded
        // instead. After the upload completes or fails, deleteTempFileIfNeeded removes the
        // compressed copy.
        return Observable.fromCallable(() -> ImageCompressor.compressImage(coverPath))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(error -> {
                    Logger.e(TAG, "图片压缩失败，上传原始文件", error);
                    return Observable.just(new File(coverPath));
                })
                .flatMap(file ->
                        createSingleUploadObservable(token, file.getAbsolutePath(),"1")
                                .doAfterTerminate(() -> deleteTempFileIfNeeded(file, coverPath))
                );
    }

    /**
     * A file is deleted only when its path differs from the original cover path, so the fallback
     * case never removes the user's own file. A SecurityException is logged and not rethrown.
     */
    private void deleteTempFileIfNeeded(File file, String originalPath) {
        try {
            if (!file.getAbsolutePath().equals(originalPath) && file.exists()) {
                file.delete();
            }
        } catch (SecurityException e) {
            Logger.e(TAG, "临时文件删除失败", e);
        }
    }



    /**
     * The video uses a type "2" token and the path set in startPublish; "2" also turns on progress
     * posting in createSingleUploadObservable.
     */
    private Observable<String> uploadVideoFile(PublishVideoVo publishVideoVo, String sourceParam) {
        return getWosToken("2", sourceParam)
                .flatMap(token ->
                        createSingleUploadObservable(token, publishVideoVo.getVideoPath(),"2")
                );
    }

    /**
     * A token response with null data is turned into a RuntimeException, so the chain fails
     * through onError instead of uploading without a token.
     */
    private Observable<PhotoTokenVo> getWosToken(String type, String sourceParam) {
        return new GetWosTokenTask(type, sourceParam).exec()
                .subscribeOn(Schedulers.io())
                .map(responseVo -> {
                    if (responseVo.getData() == null) {
                        throw new RuntimeException("Token获取失败");
                    }
                    return responseVo.getData();
                });
    }

    private Observable<String> createSingleUploadObservable(PhotoTokenVo token,
                                                            String localPath,
                                                            String mediaType) {
        // Bridges the callback-based upload into an Observable that emits one value. Success emits
        // the access URL and completes, and failure emits an error carrying the manager's message.
        // Callbacks that arrive after the subscriber is disposed are dropped by the isDisposed
        // checks.
        return Observable.create(emitter -> {
            ZpbInfoWFilePathInfo fileInfo = new ZpbInfoWFilePathInfo(
                    token.getWosHost(),
                    localPath,
                    token.getToken(),
                    token.getFileName(),
                    token.getBucket(),
                    token.getAppid(),
                    0L
            );

            WUploadManager.get().uploadAsync(
                    fileInfo,
                    new WUploadManager.OnUploadListener() {
                        @Override
                        public void onUploadSuccess(String fileId, WUploadManager.WosUrl wosUrl) {
                            if (!emitter.isDisposed()) {
                                Logger.d(TAG,"WUploadManager onUploadSuccess :" +wosUrl);
                                emitter.onNext(wosUrl.getAccessUrl());
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onUploadFailed(String fileId, WError wError) {
                            if (!emitter.isDisposed()) {
                                Logger.d(TAG,"WUploadManager onUploadSuccess :" +wError.getErrorMsg());
                                emitter.onError(new RuntimeException(wError.getErrorMsg()));
                            }
                        }
                    },
                    new WUploadManager.OnUploadProgressListener() {
                        @Override
                        public void onUploadProgress(String s, long currentUploadSize, long totalFileSize) {
                            if (Objects.equals(mediaType, "2")) {
                                Logger.d(TAG, "上传中"+"current:" + currentUploadSize + "total:" + totalFileSize);
                                // For example, 3,000,000 of 12,000,000 bytes gives 25 and posts
                                // "上传中25%". A total of 0 yields 0 instead of dividing by zero, and
                                // the double arithmetic keeps current times 100 from overflowing a
                                // long.
                                int percentage = totalFileSize == 0 ? 0 : (int) (currentUploadSize * 100.0 / totalFileSize);
                                String progress = "上传中" + percentage + "%";
                                uploadProgress.postValue(progress);
                            }
                        }
                    }
            );
        });
    }

    // 工具方法
    private JSONObject parseEditJson(String json) {
        // A JSONException is rethrown as an unchecked IllegalStateException so that the method can
        // be used inline as a call argument.
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalStateException("编辑JSON解析失败");
        }
    }

    private ExportConfig parseExportConfig(String json) {
        // Deserialises the export config JSON into ExportConfig through JsonUtils, again on the
        // caller's thread.
        return JsonUtils.getDataFromJson(json, ExportConfig.class);
    }
}
