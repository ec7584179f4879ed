package com.dortefen.bangjob.common.call;

import android.app.Activity;
import android.content.Context;

import com.dortefen.client.framework.base.BusyDialogHelper;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 打电话流程的基类：弱引用持有当前页面，请求期间在该页面上显示加载状态
 */
public abstract class RxCallManager {

    protected WeakReference<Context> context;
    private BusyDialogHelper mBusyDialogHelper;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public RxCallManager(Context context) {
        this.context = new WeakReference<>(context);
    }

    /**
     * 换成新的页面，之后的加载状态与弹窗都落在这个页面上
     */
    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
        mBusyDialogHelper = null;
    }

    protected <T> Observable<T> submitForObservableWithBusy(RetrofitTask<T> task) {
        setOnBusy(true);
        return task.exeForObservable().doAfterTerminate(() -> setOnBusy(false));
    }

    /** the same for the app's older task base */
    protected <T> Observable<T> submitForObservableWithBusy(com.dortefen.bangjob.common.rx.task.RetrofitTask<T> task) {
        setOnBusy(true);
        return task.exeForObservable().doAfterTerminate(() -> setOnBusy(false));
    }

    protected void addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    protected void setOnBusy(boolean busy) {
        Context current = context.get();
        try {
            if (current instanceof RxActivity) {
                ((RxActivity) current).setOnBusy(busy);
            } else if (current instanceof Activity) {
                if (mBusyDialogHelper == null) {
                    mBusyDialogHelper = new BusyDialogHelper((Activity) current);
                }
                mBusyDialogHelper.setOnBusy(busy, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
