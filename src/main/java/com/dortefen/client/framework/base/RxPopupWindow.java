package com.dortefen.client.framework.base;

import android.content.Context;
import android.widget.PopupWindow;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 持有请求的弹出窗，关闭时取消未完成的请求
 */
public class RxPopupWindow extends PopupWindow {
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public RxPopupWindow(Context context) {
        super(context);
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            mCompositeSubscription.add(subscription);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mCompositeSubscription.clear();
    }
}
