/*
 * Base dialog that holds RxJava subscriptions until it is detached from its window and sends
 * loading, message and keyboard calls to the hosting activity. Each host helper acts only when the
 * constructor's Context is a BaseActivity and does nothing otherwise. Requests wrapped by
 * submitForObservableWithBusy show the host's busy indicator when the call is made.
 */
package com.dortefen.bangjob.common.rx.view;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.dialog.BaseDialog;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class RxDialog extends BaseDialog {

    private CompositeSubscription mCompositeSubscription;
    /**
     * Kept to reach the host activity; helpers check it with instanceof BaseActivity before every
     * use.
     */
    private Context context;


    public RxDialog(Context context, int style) {
        super(context, style);
        this.context = context;
    }

    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching from the window ends all collected streams, and nulling lets a dialog shown
        // again collect new ones.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();

            mCompositeSubscription = null;
        }
    }

    /**
     * Used both after termination and on unsubscription, so closing the dialog mid-request still
     * hides the indicator.
     */
    protected Action0 closeLoadingAction = new Action0() {
        @Override
        public void call() {
            if (context instanceof BaseActivity)
                ((BaseActivity) context).setOnBusy(false);
        }
    };

    protected <T> Observable<T> submitForObservable(final RetrofitTask<T> task) {
        return task.exeForObservable();
    }

    /**
     * Uses the host activity's loading indicator. It is shown at call time and cleared when
     * the request completes, errors or is unsubscribed.
     */
    protected <T> Observable<T> submitForObservableWithBusy(final RetrofitTask<T> task) {
        if (context instanceof BaseActivity)
            ((BaseActivity) context).setOnBusy(true);
        return submitForObservable(task).doAfterTerminate(closeLoadingAction)
                .doOnUnsubscribe(closeLoadingAction);
    }

    /**
     * Shows a Crouton on the host activity rather than a toast; with a non-activity Context
     * nothing is shown.
     */
    public void showMsg(String msg) {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            Crouton.makeText(activity, msg, Style.ALERT).show();
        }

    }

    public void showErrorMsg() {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            // Falls back to the text ResultCode returns for 800002, shown in the ALERT style.
            Crouton.makeText(activity, ResultCode.getError(800002), Style.ALERT).show();
        }
    }

    public void showMsg(String msg, Style type) {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            Crouton.makeText(activity, msg, type).show();
        }

    }

    /**
     * Manual toggles of the host's busy indicator for work not wrapped by
     * submitForObservableWithBusy.
     */
    public void showLoading() {
        if (context instanceof BaseActivity)
            ((BaseActivity) context).setOnBusy(true);
    }

    public void closeLoading() {
        if (context instanceof BaseActivity)
            ((BaseActivity) context).setOnBusy(false);
    }

    public void hideIMSoftKeyboard() {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.hideIMSoftKeyboard();
        }
    }
}
