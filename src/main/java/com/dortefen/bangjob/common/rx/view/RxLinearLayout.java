/*
 * Base linear layout that collects RxJava subscriptions and gives subclasses hooks to start and
 * cancel them. Nothing in this class calls those hooks. Owners or subclasses call doInitRxEvent to
 * run onInitRxEvent, and doUnsubscribeRxEvent to cancel everything. Message helpers show toasts
 * through the Context passed to the constructor.
 */
package com.dortefen.bangjob.common.rx.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxLinearLayout extends IMLinearLayout {

    /**
     * Context from the constructor, used for every toast.
     */
    protected Context context;

    private CompositeSubscription mCompositeSubscription;

    /**
     * Created lazily; after doUnsubscribeRxEvent the next call starts a new composite.
     */
    public CompositeSubscription getCompositeSubscription() {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    public RxLinearLayout(Context context) {
        super(context);
        this.context = context;
    }

    public RxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RxLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    /**
     * Entry point that runs the subclass hook; subscriptions made there should go through
     * addSubscription so they can be cancelled together.
     */
    protected void doInitRxEvent() {
        onInitRxEvent();
    }

    protected void onInitRxEvent() {
    }


    /**
     * Unsubscribes all collected streams and resets the field, so later calls to addSubscription
     * start again from empty.
     */
    protected void doUnsubscribeRxEvent() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    protected <T> Observable<T> submitForObservable(final RetrofitTask<T> task) {
        return task.exeForObservable();
    }

    /**
     * Shown without any finishing or null check on the context, unlike the activity helper.
     */
    public void showMsg(String msg) {
        IMCustomToast.makeText(context, msg, IMCustomToast.TYPE_ALERT).show();
    }

    public void showMsg(String msg, int type) {
        IMCustomToast.makeText(context, msg, type).show();
    }


    public void showErrormsg() {
        showMsg(ResultCode.getError(800002));
    }
}
