package com.dortefen.client.module.number.publish.Interface;

import io.reactivex.disposables.Disposable;

/**
 * 页面或弹窗统一管理RxJava订阅，销毁时一起取消
 */
public interface IAutoDispose {
    void dispose();

    void addDisposable(Disposable disposable);
}
