/*
 * Base RxJava subscriber that ignores completion, logs errors, and hands only non-null items to
 * `nonNullNext`. A null item becomes a `NullPointerException` passed to this subscriber's own
 * `onError`.
 */
package com.dortefen.bangjob.common.rx.fun.subscriber;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.utils.log.Logger;

import rx.Subscriber;

/**
 * Subscriber 封装 onCompleted 和 onError
 */
public abstract class NonNullSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    /**
     * @param e
     *      默认实现为打印日志
     */
    @Override
    public void onError(Throwable e) {
        Logger.d("SimpleSubscriber", "[onError] e : " + e);
    }

    /**
     * onNext提供了非空保证
     * @param t
     */
    @Override
    public void onNext(T t) {
        // The null check calls `onError` directly and does not unsubscribe, so later items can
        // still arrive. A subclass that overrides `onError` also receives these null reports.
        if (t == null) {
            NullPointerException exception = new NullPointerException("onNext's result is null");
            onError(exception);
            return;
        }

        nonNullNext(t);
    }

    public abstract void nonNullNext(T t);
}
