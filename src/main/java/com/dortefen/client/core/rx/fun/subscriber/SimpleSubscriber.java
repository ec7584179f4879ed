package com.dortefen.client.core.rx.fun.subscriber;

import android.util.Log;

import com.dortefen.zlog.ZLog;

import rx.Subscriber;

/**
 * 空实现的 Subscriber：子类只覆写需要的回调，出错时记录日志
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ZLog.logE("SimpleSubscriber", "[onError]" + Log.getStackTraceString(e));
    }

    @Override
    public void onNext(T t) {
    }
}
