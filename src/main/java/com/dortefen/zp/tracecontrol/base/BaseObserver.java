package com.dortefen.zp.tracecontrol.base;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 只订阅不关心结果时使用，错误只打日志不抛出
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
        Log.e("ZPTraceCtrl", "BaseObserver onError", e);
    }

    @Override
    public void onComplete() {
    }
}
