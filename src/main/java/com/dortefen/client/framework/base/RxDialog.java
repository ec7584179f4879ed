/*
 * Base dialog over BaseDialog whose host helpers for the busy indicator, toasts, keyboard and
 * finishing act only when the constructor's context is a BaseActivity, and otherwise do nothing.
 * Subscriptions added via addSubscription are unsubscribed when the window detaches. Through
 * doOnUnsubscribe, that also clears a busy indicator left by submitForObservableWithBusy.
 */
package com.dortefen.client.framework.base;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

/**
 * Dialog基类
 */
public class RxDialog extends BaseDialog {
    /**
     * Runs both after termination and on unsubscribe, so an abandoned request still hides the
     * host's indicator.
     */
    protected Action0 closeLoadingAction = new Action0() {
        @Override
        public void call() {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).setOnBusy(false);
            }
        }
    };

    private CompositeSubscription mCompositeSubscription;
    protected Context context;

    public RxDialog(Context context, int themeId) {
        super(context, themeId);
        this.context = context;
    }

    public void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.mCompositeSubscription != null) {
            this.mCompositeSubscription.unsubscribe();
            this.mCompositeSubscription = null;
        }
    }

    protected <T> Observable<T> submitForObservable(RetrofitTask<T> task) {
        return task.exeForObservable();
    }

    /**
     * The indicator turns on at call time, before subscription; closing may run twice, once on
     * terminate and again on unsubscribe.
     */
    protected <T> Observable<T> submitForObservableWithBusy(RetrofitTask<T> task) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(true);
        }
        return submitForObservable(task).doAfterTerminate(closeLoadingAction)
                .doOnUnsubscribe(closeLoadingAction);
    }

    //通用提示文案
    public void showMsg(String msg) {
        if (context instanceof BaseActivity) {
            IMCustomToast.makeText(((BaseActivity) context), msg, 2).show();
        }
    }

    /**
     * Shows the ResultCode text for 800002, the same fallback the bottom-sheet dialog uses.
     */
    public void showErrorMsg() {
        if (context instanceof BaseActivity) {
            IMCustomToast.makeText(((BaseActivity) context), ResultCode.getError(800002), 2).show();
        }
    }

    /**
     * The duration value is passed to makeText unchanged.
     */
    public void showMsg(String msg, int duration) {
        if (context instanceof BaseActivity) {
            IMCustomToast.makeText(((BaseActivity) context), msg, duration).show();
        }
    }

    //弹框通用loading
    public void showLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(true);
        }
    }

    public void closeLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(false);
        }
    }

    //隐藏软键盘
    public void hideIMSoftKeyboard() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideIMSoftKeyboard();
        }
    }

    //关闭页面统一收口
    public void finishPage() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).finish();
        }
    }

}
