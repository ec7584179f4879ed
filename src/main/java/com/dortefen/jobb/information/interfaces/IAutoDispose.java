package com.dortefen.jobb.information.interfaces;

import io.reactivex.disposables.Disposable;

/**
 * 管理自动解绑的资源
 */
public interface IAutoDispose {

    /**
     * @param mDisposable 要解绑的资源
     * @desc 添加需要自动解绑的资源
     */
    void addDisposable(Disposable mDisposable);

    /**
     * 析构
     */
    void dispose();
}
