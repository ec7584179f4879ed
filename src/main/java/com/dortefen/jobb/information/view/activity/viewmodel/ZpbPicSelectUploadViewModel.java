/*
 * Uploads a list of local images one after another and publishes one combined result through
 * LiveData. For each path it fetches an upload token, compresses the image on an IO thread,
 * uploads it through WUploadManager, then deletes the compressed temp copy. A failure for one file
 * becomes a failed WosUploadResult instead of ending the batch, so every path yields a result in
 * input order. When all are done, the successful URLs are published on the main thread. Progress
 * text is posted as each upload begins.
 */
package com.dortefen.jobb.information.view.activity.viewmodel;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dortefen.hrg.surveycamera.vo.PhotoTokenVo;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.base.BaseViewModel;
import com.dortefen.jobb.information.task.GetWosTokenTask;
import com.dortefen.jobb.information.utils.wos.ZpbInfoWFilePathInfo;
import com.dortefen.jobb.information.utils.wos.bean.WosUploadResult;
import com.dortefen.jobb.information.view.activity.video.vo.PicPickResponse;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wos.WError;
import com.dortefen.wos.WUploadManager;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 图片上传 ViewModel（顺序上传版）
 */
public class ZpbPicSelectUploadViewModel extends BaseViewModel {
    public static final String TAG = ZpbPicSelectUploadViewModel.class.getSimpleName();

    private final MutableLiveData<String> uploadProgress = new MutableLiveData<>();
    private final MutableLiveData<PicPickResponse> uploadResult = new MutableLiveData<>();

    public LiveData<String> getUploadProgress() {
        return uploadProgress;
    }

    public LiveData<PicPickResponse> getUploadResult() {
        return uploadResult;
    }

    /**
     * 启动顺序文件上传
     * @param paths 本地文件路径列表
     * @param businesstype 业务类型
     */
    public void startUpload(List<String> paths,String businesstype) {
        // An empty list only shows a toast, so observers of uploadResult receive nothing for this
        // call.
        if (paths.isEmpty()) {
            ZPToast.showToast("未获取到任何图片信息");
            return;
        }
        // The upload manager is initialised before any upload in the pipeline calls
        // WUploadManager.get().
        WUploadManager.get().init(ServiceProvider.getApplication(),true);
        addDisposable(createUploadPipeline(paths, businesstype));
    }

    private Disposable createUploadPipeline(List<String> paths, String businesstype) {
        // Work is subscribed on IO while results are observed on the main thread. That is why
        // handleUploadResults can use setValue instead of postValue.
        return createSequentialUploadObservables(paths,businesstype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUploadResults,
                        e -> handleGlobalError());
    }

    /**
     * 顺序执行所有上传任务
     */
    private Observable<List<WosUploadResult>> createSequentialUploadObservables(List<String> paths,String businesstype) {
        // zipWith pairs each path with its 1-based position, so ["a","b"] becomes (1,a),(2,b).
        // concatMap starts the next file only after the previous one completes, which keeps
        // uploads sequential and ordered. toList then waits for all of them.
        return Observable.fromIterable(paths)
                .zipWith(
                        Observable.range(1, paths.size()), // 生成整数序列
                        (path, index) -> new AbstractMap.SimpleEntry<>(index, path)
                )
                .concatMap(entry -> createSingleUploadObservable(entry.getValue(), entry.getKey(), paths.size(),businesstype))
                .toList()
                .toObservable();
    }

    /**
     * 创建单个文件上传Observable
     */
    private Observable<WosUploadResult> createSingleUploadObservable(String path, int index, int total, String businesstype) {
        // A fresh token is requested for every file.
        return new GetWosTokenTask("1",businesstype).exec()// 先获取 token
                .flatMap(token -> Observable.fromCallable(() -> {
                    File compressedFile = ImageCompressor.compressImage(path);
                    return new Pair<>(token, compressedFile); // 同时传递 token 和压缩文件
                })
                        .subscribeOn(Schedulers.io()) // 压缩操作在 IO 线程执行
                        .flatMap(tokenAndFile ->
                                handleTokenAndUpload(tokenAndFile.first, tokenAndFile.second, index, total)
                                        .doFinally(() -> {
                                            // 仅删除压缩生成的临时文件，保留原图
                                            if (tokenAndFile.second != null && !new File(path).getAbsoluteFile()
                                                    .equals(tokenAndFile.second.getAbsoluteFile())) {
                                                // Example: an 800 KB source comes back from the
                                                // compressor as the original File, so the paths
                                                // match and nothing is deleted. A 3 MB source's
                                                // cache copy is removed after the upload succeeds or
                                                // fails.
                                                deleteTempFile(tokenAndFile.second); // 使用 tokenAndFile.second（File）
                                            }
                                        })
                        )
        ).onErrorResumeNext(e -> {
            // Any error from the token request, a null token, or compression ends up here as a
            // failed result with an empty URL, so the sequence continues with the next path.
            return Observable.just(new WosUploadResult(path, "",
                    "压缩失败: " + e.getMessage()));
        });
    }

    // 删除临时文件
    private void deleteTempFile(File file) {
        if (file != null && file.exists()) {
            // The boolean from delete is ignored, so a file that cannot be removed stays in the
            // cache.
            file.delete(); // 同步删除
        }
    }

    /**
     * 处理 Token 获取及后续上传
     */
    private Observable<WosUploadResult> handleTokenAndUpload(IBaseResponse<PhotoTokenVo> response,File file, int index, int total) {
        // Wraps the callback-based upload in an Observable that finishes only when
        // UploadCallbackAdapter calls onComplete.
        return Observable.create(emitter -> {
            PhotoTokenVo data = response.getData();
            if (data == null) {
                // This error only reaches the per-file onErrorResumeNext, which turns it into a
                // failed result.
                emitter.onError(new RuntimeException("Token 为空"));
                return;
            }
            // Results are keyed by the uploaded file's path, which matches the original path only
            // when no compression was needed.
            performFileUpload(createUploadInfo(data, file.getAbsolutePath()), file.getAbsolutePath(), index, total, emitter);
        });
    }

    /**
     * 执行文件上传操作
     */
    private void performFileUpload(ZpbInfoWFilePathInfo info,
                                   String path,
                                   int index,
                                   int total,
                                   ObservableEmitter<WosUploadResult> emitter) {
        // Progress is posted as the upload starts, so "2/5" means the second file is in flight.
        notifyProgress(index, total);
        // The progress listener is empty, so byte-level progress within a file is not reported.
        WUploadManager.get().uploadAsync(info,
                new UploadCallbackAdapter(path, emitter),
                (key, current, max) -> {
                }
        );
    }

    /**
     * 创建上传信息对象
     */
    private ZpbInfoWFilePathInfo createUploadInfo(PhotoTokenVo data, String filePath) {
        return new ZpbInfoWFilePathInfo(
                data.getWosHost(),
                filePath,
                data.getToken(),
                data.getFileName(),
                data.getBucket(),
                data.getAppid(),
                0
        );
    }
    /**
     * 处理全局错误
     */
    private void handleGlobalError() {
        // This is only reached by errors that escape the per-file recovery. It reports the error
        // code with an empty URL list.
        uploadResult.postValue(new PicPickResponse(PicPickResponse.ERROR_CODE, Collections.emptyList()));
    }

    /**
     * Failures are logged and left out of the URL list. The overall code is success if at least
     * one upload worked, for example 3 files with 1 success give SUCCESS_CODE and one URL.
     */
    private void handleUploadResults(List<WosUploadResult> results) {
        List<String> successUrls = new ArrayList<>();
        Map<String, String> errorMap = new HashMap<>();

        for (WosUploadResult result : results) {
            if (result.isSuccess()) {
                successUrls.add(result.wosUrl);
            } else {
                errorMap.put(result.filePath, result.error);
                Logger.d(TAG, "上传失败: " + result.error);
            }
        }

        uploadResult.setValue(new PicPickResponse(
                successUrls.isEmpty() ? PicPickResponse.ERROR_CODE : PicPickResponse.SUCCESS_CODE,
                successUrls
        ));
    }

    // 进度通知（12/20）
    private void notifyProgress(int completed, int total) {
        // Locale.CHINA fixes the digit formatting, producing text like "上传中（2/5)".
        String progress = String.format(Locale.CHINA, "上传中（%d/%d)", completed, total);
        uploadProgress.postValue(progress);
    }

    /**
     * Turns each upload callback into exactly one onNext followed by onComplete. A failed upload
     * is emitted as a result, not an error, so it skips onErrorResumeNext.
     */
    private static class UploadCallbackAdapter implements
            WUploadManager.OnUploadListener {
        // 使用 static 嵌套类，避免持有外部类引用
        private final String filePath;
        private final ObservableEmitter<WosUploadResult> emitter;
        
        // 构造函数，接收文件路径和结果发射器
        UploadCallbackAdapter(String filePath,
                              ObservableEmitter<WosUploadResult> emitter) {
            this.filePath = filePath;
            this.emitter = emitter;
        }

        @Override
        public void onUploadSuccess(String key, WUploadManager.WosUrl wosUrl) {
            emitter.onNext(new WosUploadResult(filePath,
                    wosUrl.getAccessUrl(),
                    null));
            emitter.onComplete();
        }

        @Override
        public void onUploadFailed(String key, WError error) {
            // The empty URL marks this result as failed when handleUploadResults checks isSuccess.
            emitter.onNext(new WosUploadResult(filePath, "",
                    error.getErrorMsg()));
            emitter.onComplete();
        }
    }
}
