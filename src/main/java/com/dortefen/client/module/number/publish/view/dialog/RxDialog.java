package com.dortefen.client.module.number.publish.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.dortefen.client.module.number.publish.Interface.IAutoDispose;
import com.dortefen.client.module.number.publish.view.activity.base.BusyDialogHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 发布模块弹窗基类，关闭时取消订阅
 */
public class RxDialog extends Dialog implements IAutoDispose {
    private CompositeDisposable mCompositeDisposable;
    private BusyDialogHelper mBusyHelper;

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 弹窗通用loading，显示在所在的Activity上
     */
    public void showLoading() {
        if (mBusyHelper == null) {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (!(c instanceof Activity)) {
                return;
            }
            mBusyHelper = new BusyDialogHelper((Activity) c);
        }
        mBusyHelper.setOnBusy(true);
    }

    public void closeLoading() {
        if (mBusyHelper != null) {
            mBusyHelper.setOnBusy(false);
        }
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
