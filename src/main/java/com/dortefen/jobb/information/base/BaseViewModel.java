package com.dortefen.jobb.information.base;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.dortefen.wand.spi.android.ServiceProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * ViewModel基类：持有请求订阅，页面销毁(onCleared)时统一释放
 */
public class BaseViewModel extends ViewModel {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public Application getApplication() {
        return ServiceProvider.getApplication();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }
}
