package com.dortefen.bangjob.common.rx.proxy;

import android.content.Context;
import android.os.Handler;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 持有Rx订阅的页面代理：代理销毁时取消全部订阅
 */
public class RxProxy extends RetrofitProxy {

    private CompositeSubscription mCompositeSubscription;

    public RxProxy(Handler handler) {
        super(handler);
        onInitRxbusEvent();
    }

    public RxProxy(Handler handler, Context context) {
        super(handler, context);
        onInitRxbusEvent();
    }

    /**
     * 创建时订阅总线事件；子类先调 super 再加自己的订阅
     */
    protected void onInitRxbusEvent() {
    }

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
