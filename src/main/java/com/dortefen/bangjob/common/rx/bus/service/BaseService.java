package com.dortefen.bangjob.common.rx.bus.service;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 常驻的Rx服务：start时开始订阅，stop时取消全部订阅
 */
public abstract class BaseService {

    private CompositeSubscription mSubscriptions;

    public synchronized void start() {
        if (mSubscriptions != null) {
            return;
        }
        mSubscriptions = new CompositeSubscription();
        onStart();
    }

    public synchronized void stop() {
        if (mSubscriptions == null) {
            return;
        }
        mSubscriptions.unsubscribe();
        mSubscriptions = null;
        onStop();
    }

    protected void addSubscription(Subscription subscription) {
        if (mSubscriptions != null) {
            mSubscriptions.add(subscription);
        } else {
            subscription.unsubscribe();
        }
    }

    protected abstract void onStart();

    protected void onStop() {
    }
}
