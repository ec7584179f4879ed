package com.dortefen.client.module.number.publish.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dortefen.client.module.number.publish.Interface.IAutoDispose;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 发布模块弹窗基类，关闭时取消订阅
 */
public class RxDialog extends Dialog implements IAutoDispose {
    private CompositeDisposable mCompositeDisposable;

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (null == mCompositeDisposable) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void dispose() {
        if (null != mCompositeDisposable) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dispose();
    }
}
