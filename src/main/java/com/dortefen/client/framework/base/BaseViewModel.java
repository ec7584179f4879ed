package com.dortefen.client.framework.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 持有页面数据的请求，ViewModel 清除时一并取消
 */
public class BaseViewModel extends ViewModel {
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            mCompositeSubscription.add(subscription);
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeSubscription.clear();
        mCompositeDisposable.clear();
    }
}
