/*
 * Abstract base for actions bound to an RxActivity. It keeps the activity, a proxy callback
 * handler and its own per-class map of child actions, so an action can run nested actions the same
 * way ActionActivity does. Rx subscriptions go into a CompositeSubscription created on first use.
 * onActionDestory destroys the children, unsubscribes and sets isDestory, so hosts stop passing on
 * responses. setParams clears that flag and rebinds the activity and handler, so an action can be
 * reused. Busy helpers switch the activity's loading state around a Retrofit task.
 */
package com.dortefen.bangjob.job.jobaction;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.ganji.resume.action.GanjiActionFractory;
import com.dortefen.client.framework.mvp.impl.ActionViewCallBack;
import com.dortefen.bangjob.job.jobaction.impl.IAction;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public abstract class RxAction implements IAction {
    /**
     * Set by the host through rigistCallBack; null until then, so earlier onActionCallBack calls
     * are dropped.
     */
    protected ActionViewCallBack mActionViewCallBack;
    protected RxActivity activity;

    protected Handler mHandler;
    /**
     * Read by hosts in this package to skip passing on responses. onActionDestory sets it and
     * setParams clears it.
     */
    protected boolean isDestory = false;
    /**
     * Child actions started by this action, one per class, with the same replacement rule as the
     * hosts.
     */
    protected Map<Class, IAction> mUsedAction;

    /**
     * Null until addSubscription. It is reset to null after unsubscribing because an unsubscribed
     * CompositeSubscription immediately unsubscribes anything added to it later.
     */
    private CompositeSubscription mCompositeSubscription;

    private String TAG = "RxAction";


    /**
     * 关闭加载状态操作
     */
    protected Action0 closeLoadingAction = new Action0() {
        @Override
        public void call() {
            // Reads the activity field when it runs, so after setParams it clears the busy state
            // of the current activity.
            activity.setOnBusy(false);

        }
    };

    /**
     * Leaves mHandler null; isSetHandler then reports false, and the host's execNewAction fills it
     * in.
     */
    public RxAction(RxActivity activity) {
        this.activity = activity;
        this.mUsedAction = new HashMap<>();
    }

    public RxAction(RxActivity activity, Handler proxyCallbackHandler) {
        this.activity = activity;
        this.mUsedAction = new HashMap<>();
        this.mHandler = proxyCallbackHandler;
    }

    boolean isSetHandler() {
        // Package-private check used by the hosts' execNewAction before injecting a handler.
        return this.mHandler != null;
    }

    void setHandler(Handler proxyCallbackHandler) {
        mHandler = proxyCallbackHandler;
    }

    /**
     * Same flow as ActionActivity's execNewAction, except that children get this action's
     * mHandler, which may still be null.
     */
    protected final void execNewAction(IAction action, Object data) {
        if (action == null) {
            Log.e(TAG, "execNewAction: action==null");
            return;
        }
        if (action instanceof RxAction) {
            if (!((RxAction) action).isSetHandler()) {
                ((RxAction) action).setHandler(mHandler);
            }
        }
        action.exec();
        if (!mUsedAction.containsKey(action.getClass())) {
            mUsedAction.put(action.getClass(), action);
            ActionViewCallBack actionViewCallBack = new ActionViewCallBack() {
                @Override
                public void onCallBack(String type, Intent data) {
                    onActionCallBack(type, data);
                }
            };
            action.rigistCallBack(actionViewCallBack);
        } else {
            IAction lastAction = mUsedAction.get(action.getClass());
            if (lastAction != null) {
                lastAction.onActionDestory();
                mUsedAction.remove(action.getClass());
                mUsedAction.put(action.getClass(), action);
                ActionViewCallBack actionViewCallBack = new ActionViewCallBack() {
                    @Override
                    public void onCallBack(String type, Intent data) {
                        onActionCallBack(type, data);
                    }
                };
                action.rigistCallBack(actionViewCallBack);
            }
        }

    }

    protected final void execNewAction(IAction action) {
        execNewAction(action, null);
    }

    protected final void execNewAction(ActionFractory.ActionName name, Object... args) {
        // Children are built with this action's activity and handler.
        IAction action = ActionFractory.getManagerInstance().createAction(activity, mHandler, name, args);
        execNewAction(action, null);
    }

    protected final void execNewAction(GanjiActionFractory.ActionName name, Object... args) {
        IAction action = GanjiActionFractory.getManagerInstance().createAction(activity, mHandler, name, args);
        execNewAction(action, null);
    }


    @Override
    public void rigistCallBack(ActionViewCallBack actionCallBackView) {
        mActionViewCallBack = actionCallBackView;
    }

    protected void onActionCallBack(String type, Intent data) {
        if (mActionViewCallBack != null) {
            mActionViewCallBack.onCallBack(type, data);
        }
    }

    @Override
    public void onActionDestory() {
        for (IAction action : mUsedAction.values()) {
            action.onActionDestory();
        }
        if(mCompositeSubscription!=null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }


        isDestory = true;
    }

    @Override
    public void setParams(RxActivity baseActivity, Handler mhandler, Object... args) {
        // Clears the destroyed flag and rebinds the activity and handler; args are only logged.
        isDestory = false;
        this.activity = baseActivity;
        this.mHandler = mhandler;
        Log.d(TAG, "setParams() called with: baseActivity = [" + baseActivity + "], mhandler = [" + mhandler + "], args = [" + args + "]");
    }

    @Override
    public void onActionResponse(ProxyEntity entity) {
        for (IAction action : mUsedAction.values()) {
            if (action instanceof RxAction) {
                if (((RxAction) action).isDestory) {
                    // A destroyed child is skipped; the remaining children still receive it.
                    continue;
                }
            }
            action.onActionResponse(entity);
        }
    }

    /**
     * 基于Retrofit的rx订阅
     */
    protected <T> Observable<T> submitForObservable(RetrofitTask<T> loadingTask) {
        // Returns the task's Observable unchanged, with no busy handling.
        return loadingTask.exeForObservable();
    }


    /*
     * 提交时显示加载状态，结束后自动关闭
     */
    protected <T> Observable<T> submitForObservableWithBusy(RetrofitTask<T> task) {
        // Busy is turned on at call time, not on subscribe. doAfterTerminate and doOnUnsubscribe
        // clear it after completion, error or unsubscribe; never subscribing leaves it on.
        activity.setOnBusy(true);
        // closeLoadingAction can run both after termination and on unsubscribe; running it twice
        // only sets busy false again.
        return submitForObservable(task).doAfterTerminate(closeLoadingAction).doOnUnsubscribe(closeLoadingAction);
    }


    protected void addSubscription(Subscription subscription) {
        // Created on first use and again after onActionDestory has reset it to null.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }


    protected void setOnBusy(boolean isBusy) {
        activity.setOnBusy(isBusy);
    }

    public void showErrormsg(Throwable throwable) {
        activity.showErrormsg(throwable);
    }

    public void showSuccessTips(String data) {
        IMCustomToast.makeText(activity, data, 1).show();
    }
}
