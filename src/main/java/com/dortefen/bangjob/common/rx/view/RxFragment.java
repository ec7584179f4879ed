/*
 * Base fragment that ties RxJava subscriptions to its view, unsubscribing them all in
 * onDestroyView. Busy-wrapped requests return an empty stream when there is no host activity or
 * the host BaseActivity is destroyed. Otherwise the busy indicator is shown on subscription and
 * cleared on termination or unsubscription. Toast helpers show alerts through the host activity
 * and do nothing without one.
 */
package com.dortefen.bangjob.common.rx.view;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.fragment.BaseFragment;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class RxFragment extends BaseFragment {

    private CompositeSubscription mCompositeSubscription;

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


    @Override
    public void onDestroyView() {
        // Subscriptions end with the view, not the fragment. Nulling the field lets a recreated
        // view collect new ones.
        super.onDestroyView();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    protected Action0 closeLoadingAction = new Action0() {
        @Override
        public void call() {
            setOnBusy(false);
        }
    };

    protected <T> Observable<T> submitForObservable(final RetrofitTask<T> task) {
        return task.exeForObservable();
    }

    protected <T> Observable<T> submitForObservableWithBusy(final RetrofitTask<T> task) {
        Activity activity = getIMActivity();
        Observable<T> result;
        // Observable.empty completes at once without running the task, so subscribers get
        // onCompleted and no items.
        if (activity == null) {
            result = Observable.empty();
        } else if (activity instanceof BaseActivity && ((BaseActivity) activity).isDestroyed()) {
            result = Observable.empty();
        } else {
            // Unlike the activity version, the indicator appears only on subscription, and
            // closeLoadingAction also runs on unsubscription, so a torn-down view doesn't leave it
            // showing.
            result = task.exeForObservable()
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            setOnBusy(true);
                        }
                    })
                    .doAfterTerminate(closeLoadingAction)
                    .doOnUnsubscribe(closeLoadingAction);
        }
        return result;
    }

    /**
     * An empty or null msg is replaced by the text ResultCode returns for 800002, so a toast is
     * always shown while the activity exists.
     */
    protected void showToast(String msg, int style) {
        if (null != getIMActivity()) {
            if (!TextUtils.isEmpty(msg)) {
                IMCustomToast.makeText(getIMActivity(), msg, style).show();
            } else {
                IMCustomToast.makeText(getIMActivity(), ResultCode.getError(800002), style).show();
            }
        }
    }

    private void showMsg(String msg) {
        if (null != getIMActivity()) {
            IMCustomToast.makeText(getIMActivity(), msg, IMCustomToast.TYPE_ALERT).show();
        }
    }

    public void showErrormsg() {
        showMsg(ResultCode.getError(800002));
    }

    /**
     * The ErrorResult message is passed on as it is, with no empty check; any other throwable
     * shows the fallback text.
     */
    public void showErrormsg(Throwable e) {
        if (e instanceof ErrorResult) {
            ErrorResult er = (ErrorResult) e;
            showMsg(er.getMsg());
        } else {
            showErrormsg();
        }
    }

}
