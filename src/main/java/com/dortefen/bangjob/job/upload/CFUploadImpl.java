package com.dortefen.bangjob.job.upload;

import android.text.TextUtils;

import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.bangjob.job.utils.JobImageUploader;
import com.dortefen.client.framework.service.imageupload.CFUploadConfig;
import com.dortefen.client.framework.upload.CFUploadInterface;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 图片上传服务：由 JobImageUploader 压缩并上传；stopTask/stopAll 终止仍在进行的上传
 */
public class CFUploadImpl implements CFUploadInterface {
    /** 图片地址尺寸类型：大图 */
    public static final int ICON_BIG = 1;
    /** 图片地址尺寸类型：小图 */
    public static final int ICON_TINY = 2;

    private static final String STOP_ALL = "";
    private final PublishSubject<String> stops = PublishSubject.create();

    @Override
    public Observable<String> execute(CFUploadConfig.UploadClientType type, String localPath) {
        return stoppable(localPath, JobImageUploader.INSTANCE.execute(localPath));
    }

    @Override
    public Observable<String> execute1By1(CFUploadConfig.UploadClientType type, List<String> localPaths, String serverPath) {
        if (localPaths == null) {
            return Observable.empty();
        }
        return Observable.from(localPaths).concatMap(path -> stoppable(path,
                JobImageUploader.INSTANCE.execute(Collections.singletonList(path), serverPath)));
    }

    @Override
    public String getNewIconUrl(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        switch (type) {
            case ICON_BIG:
                return JobFunctionalUtils.getBigUrl(url);
            case ICON_TINY:
                return JobFunctionalUtils.getTinyUrl(url);
            default:
                return url;
        }
    }

    @Override
    public void stopTask(String localPath) {
        if (!TextUtils.isEmpty(localPath)) {
            stops.onNext(localPath);
        }
    }

    @Override
    public void stopAll() {
        stops.onNext(STOP_ALL);
    }

    private Observable<String> stoppable(String path, Observable<String> upload) {
        return upload.takeUntil(stops.filter(stop -> STOP_ALL.equals(stop) || stop.equals(path)));
    }
}
