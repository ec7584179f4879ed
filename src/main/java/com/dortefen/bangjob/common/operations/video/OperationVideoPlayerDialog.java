package com.dortefen.bangjob.common.operations.video;

import android.content.Context;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 以 Observable 打开运营视频弹窗：视频播完或被关闭时发出 true，未能打开时发出 false
 */
public class OperationVideoPlayerDialog {

    public static Observable<Boolean> show(Context context, String videoFile, String videoName) {
        PublishSubject<Boolean> subject = PublishSubject.create();
        boolean shown = com.dortefen.bangjob.common.operations.OperationVideoPlayerDialog.show(context, videoFile, v -> {
            subject.onNext(true);
            subject.onCompleted();
        });
        return shown ? subject : Observable.just(false);
    }
}
