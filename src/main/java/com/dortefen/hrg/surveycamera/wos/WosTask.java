/*
 * Uploads a photo in three chained steps: it fetches an auth token from the configured auth URL,
 * sends the file to WOS storage with that token, then posts the photo details to the configured
 * upload URL. All three steps read their settings from SurveyCamSDK.sdkConfig. One params map
 * flows through every step and collects creator, name, platForm, photoUrl, the configured upload
 * params and photoId before it is turned into JSON. Work runs on the IO scheduler and the result
 * or error reaches the listener on the main thread, with every failure going through onTaskError.
 */
package com.dortefen.hrg.surveycamera.wos;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.hrg.surveycamera.JsonUtil2;
import com.dortefen.hrg.surveycamera.LogUtil2;
import com.dortefen.hrg.surveycamera.SurveyCamSDK;
import com.dortefen.hrg.surveycamera.WosUploadInfo;
import com.dortefen.hrg.surveycamera.http.NetRequest;
import com.dortefen.hrg.surveycamera.listener.OnUploadListener;
import com.dortefen.hrg.surveycamera.vo.PhotoResultVo;
import com.dortefen.hrg.surveycamera.vo.PhotoTokenVo;
import com.dortefen.wos.WError;
import com.dortefen.wos.WUploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Wos任务
 */
public class WosTask {
    /**
     * The returned Disposable lets the caller cancel the chain. On success the listener gets the
     * JSON string of the final params and the file. On failure it gets the error message and the
     * same file.
     */
    public Disposable upload(Context context, File photoFile, Map<String, String> params, OnUploadListener listener) {
        return fetchAuthToken()
                .flatMap(vo -> uploadWithToken(photoFile, params, vo))
                .flatMap(pair -> uploadWithAuthPair((Pair) pair))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        authPair -> listener.onSuccess(authPair.first, authPair.second),
                        throwable -> onTaskError(photoFile, listener, throwable)
                );
    }


    /**
     * Adapts the token result into the WOS upload step so it fits the flatMap signature.
     */
    private ObservableSource<Pair<Map<String, String>, File>> uploadWithToken(File file, Map params, PhotoTokenVo tokenVo) throws Exception {
        return uploadToWos(tokenVo, file, params);
    }

    /**
     * The pair comes from the WOS step: first is the params map, which now holds photoUrl, and
     * second is the photo file.
     */
    private ObservableSource<Pair<String, File>> uploadWithAuthPair(Pair authPair) throws Exception {
        return uploadPhotoInfo((Map) authPair.first, (File) authPair.second);
    }

    public interface WosErrorCode {
        int NET_ERROR = -1001;        // 网络异常
        int NET_SERVER_ERROR = -1004; // 服务器错误
    }


    /**
     * authCode is put first and authUrlParams are added after it, so an "authCode" key in
     * authUrlParams replaces the configured code.
     */
    public final Observable<PhotoTokenVo> fetchAuthToken() {
        Map<String, String> authParams = new HashMap<>();
        authParams.put("authCode", SurveyCamSDK.sdkConfig.authCode);

        HashMap<String, String> authUrlParams = SurveyCamSDK.sdkConfig.authUrlParams;
        if (authUrlParams != null) {
            authParams.putAll(authUrlParams);
        }

        String url = SurveyCamSDK.sdkConfig.authUrl;
        String authMethod = SurveyCamSDK.sdkConfig.authCmd;
        // An empty or null auth URL fails at once without a request, and this error keeps its own
        // message rather than passing through handleAuthError.
        if (TextUtils.isEmpty(url)) {
            return Observable.error(new RuntimeException("认证接口获取失败"));
        }

        // Any request failure is swapped for a generic "认证失败" error, so the listener sees that
        // text instead of the network message.
        return NetRequest.exec(url, authParams, authMethod, PhotoTokenVo.class)
                .onErrorResumeNext(WosTask::handleAuthError);
    }


    public static ObservableSource handleAuthError(Throwable error) throws Exception {
        LogUtil2.e("WosTask", "认证请求失败: " + error.getMessage(), null);
        return Observable.error(new RuntimeException("认证失败"));
    }


    /**
     * Observable.create defers the upload until subscription, so it starts on the scheduler chosen
     * in upload.
     */
    public final Observable<Pair<Map<String, String>, File>> uploadToWos(PhotoTokenVo tokenVo, File file, Map<String, String> params) {
        return Observable.create(emitter -> doWosUpload(params, tokenVo, file, emitter));
    }

    private void doWosUpload(Map<String, String> params, PhotoTokenVo tokenVo, File file, ObservableEmitter<Pair<Map<String, String>, File>> emitter) throws Exception {
        // Writes into the caller's map, which is later sent to the upload URL and serialized into
        // the success JSON.
        params.put("creator", tokenVo.getCreator());
        params.put("name", tokenVo.getFileName());
        params.put("platForm", String.valueOf(SurveyCamSDK.sdkConfig.platForm));
        WosUploadInfo uploadInfo = new WosUploadInfo(
                tokenVo.getWosHost(),
                file.getAbsolutePath(),
                tokenVo.getToken(),
                tokenVo.getFileName(),
                tokenVo.getBucket(),
                tokenVo.getAppid(),
                0L
        );
        // The upload is asynchronous, so the emitter is completed only from one of the two
        // listener callbacks below.
        WUploadManager.get().uploadAsync(
                uploadInfo,
                new WUploadManager.OnUploadListener() {
                    @Override
                    public void onUploadSuccess(String s, WUploadManager.WosUrl wosUrl) {
                        // photoUrl is added only on success, just before the pair is emitted.
                        params.put("photoUrl", wosUrl.getUrl());
                        Pair<Map<String, String>, File> result = new Pair<>(params, file);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onUploadFailed(String s, WError wError) {
                        // The WError's string form becomes the IOException message, which is what
                        // listener.onError finally receives.
                        emitter.onError(new IOException("WOS上传失败: " + wError));
                    }
                },
                (s, id, total) -> LogUtil2.d("WosTask", String.format("上传进度: %d/%d", id, total))
        );
    }


    /**
     * Configured uploadPhotoParams overwrite same-named keys from earlier steps; for example a
     * configured "name" would replace the file name from the token.
     */
    public final Observable<Pair<String, File>> uploadPhotoInfo(Map<String, String> paramsMap, File file) {
        HashMap<String, String> uploadPhotoParams = SurveyCamSDK.sdkConfig.uploadPhotoParams;
        if (uploadPhotoParams != null) {
            paramsMap.putAll(uploadPhotoParams);
        }

        String photoInfoUrl = SurveyCamSDK.sdkConfig.uploadUrl;
        if (TextUtils.isEmpty(photoInfoUrl)) {
            LogUtil2.e("WosTask", "上传 URL 为空", null);
            return Observable.error(new RuntimeException("上传地址未配置"));
        }

        return NetRequest.exec(photoInfoUrl, paramsMap, "", PhotoResultVo.class)
                .map(photoResultVo -> buildResultPair(paramsMap, file, photoResultVo));
    }

    /**
     * Adds photoId, then serializes the whole map, including the caller's own entries, into the
     * JSON string given to onSuccess.
     */
    public static Pair buildResultPair(Map params, File file, PhotoResultVo photoResultVo) throws Exception {
        params.put("photoId", photoResultVo.getPhotoId());
        return new Pair<>(JsonUtil2.json.toJson(params), file);
    }


    /**
     * getMessage can be null for exceptions created without a message, and that null is passed on
     * unchanged.
     */
    private void onTaskError(File originalFile, OnUploadListener listener, Throwable throwable) throws Exception {
        String errorMessage = throwable.getMessage();
        LogUtil2.e("WosTask", "任务执行失败: " + errorMessage, null);
        listener.onError(errorMessage, originalFile);
    }
}
