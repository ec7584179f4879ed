/*
 * A LinearLayout that gathers Rx subscriptions in one lazily created CompositeSubscription and has
 * helpers to run RetrofitTask observables and show toast messages. Subclasses register
 * subscriptions in onInitRxEvent, which doInitRxEvent calls. doUnsubscribeRxEvent cancels them all
 * and drops the container, so the next add builds a fresh one. When the hosting Context is an
 * RxActivity, the busy variant sets its busy flag before the request and clears it after the
 * observable terminates.
 */
package com.dortefen.client.framework.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class RxLinearLayout extends LinearLayout {

    protected Context context;
    /**
     * Null until first needed and again after doUnsubscribeRxEvent; both getCompositeSubscription
     * and addSubscription create it on demand.
     */
    private CompositeSubscription mCompositeSubscription;

    public CompositeSubscription getCompositeSubscription() {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public RxLinearLayout(Context context) {
        super(context);
        this.context = context;
    }

    public RxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RxLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    protected void doInitRxEvent() {
        onInitRxEvent();
    }

    protected void doUnsubscribeRxEvent() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Reset to null because an unsubscribed CompositeSubscription would at once
            // unsubscribe anything added later; the next add starts a new container.
            mCompositeSubscription = null;
        }
    }

    protected void onInitRxEvent() {

    }

    protected <T> Observable<T> submitForObservable(RetrofitTask<T> task) {
        return task.exeForObservable();
    }

    protected <T> Observable<T> submitForObservableWithBusy(RetrofitTask<T> task) {
        if (context instanceof RxActivity) {
            ((RxActivity) context).setOnBusy(true);
        }
        // The busy flag clears on completion or error of a subscribed observable; unsubscribing
        // before termination does not run closeLoadingAction.
        return submitForObservable(task).doAfterTerminate(closeLoadingAction);
    }

    protected Action0 closeLoadingAction = new Action0() {
        @Override
        public void call() {
            if (context instanceof RxActivity) {
                ((RxActivity) context).setOnBusy(false);
            }
        }
    };

    public void showMsg(String msg) {
        IMCustomToast.makeText(context, msg, 3).show();
    }

    public void showMsg(String msg, int duration) {
        IMCustomToast.makeText(context, msg, duration).show();
    }

    public void showErrormsg() {
        // Falls back to the generic message that ResultCode returns for this fixed code.
        showMsg(ResultCode.getError(800002));
    }

    /**
     * Uses the message carried by an ErrorResult; a null or empty message, or any other Throwable,
     * gives the generic error text.
     */
    public void showErrormsg(Throwable e) {
        if (e instanceof ErrorResult) {
            ErrorResult errorResult = (ErrorResult) e;
            if (!TextUtils.isEmpty(errorResult.getMsg())) {
                showMsg(errorResult.getMsg());
            } else {
                showErrormsg();
            }
        } else {
            showErrormsg();
        }
    }

}
