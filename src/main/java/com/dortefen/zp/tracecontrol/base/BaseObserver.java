package com.dortefen.zp.tracecontrol.base;

import com.dortefen.zp.tracecontrol.ZpLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 不关心结果的订阅者：只为让上游执行，出错时只记日志
 */
public class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        ZpLog.e(String.valueOf(e));
    }

    @Override
    public void onComplete() {
    }
}
