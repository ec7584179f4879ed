/*
 * Base for non-UI work units that run RxJava requests, report back through a registered callback,
 * and can start child actions of their own. Children are kept one per class in mUsedAction and
 * take this action's handler if they have none. Destroying the action destroys its children,
 * unsubscribes everything added with addSubscription and sets isDestory; setParams clears that
 * flag so the action can be reused. The busy indicator and the error and success messages are
 * shown through the hosting activity.
 */
package com.dortefen.client.framework.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.BusyDialogHelper;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.mvp.impl.ActionViewCallBack;
import com.dortefen.client.framework.mvp.impl.IAction;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

/**
 * 非UI的实际功能处理，支持RxJava
 */
public abstract class RxAction implements IAction {

    /**
     * Read by ActionActivity, RxActionFragment and parent actions to skip this action when they
     * forward responses.
     */
    protected boolean isDestory = false;
    protected ActionViewCallBack mActionViewCallBack;
    private CompositeSubscription mCompositeSubscription;
    private String TAG = "RxAction";

    protected Handler mHandler;
    /**
     * Children started through execNewAction, one per runtime class.
     */
    protected Map<Class, IAction> mUsedAction;

    protected Activity activity;

    public RxAction(Activity activity) {
        this.activity = activity;
        mUsedAction=new HashMap<>();
    }

    public RxAction(Activity activity,Handler mHandler) {
        this.activity = activity;
        mUsedAction=new HashMap<>();
        this.mHandler=mHandler;
    }
    /**
     * Picks the page context in this order: with no activity it gets page info for this action, an
     * RxActivity supplies its own, and any other activity is looked up directly.
     */
    public PageInfo pageInfo(){
       if(activity==null){
           return PageInfo.get(this);
       }
       if(activity instanceof RxActivity){
          return  ((RxActivity)activity).pageInfo();
       }
        return  PageInfo.get(activity);
    }

    /**
     * Hosts check this before they assign a handler, so a handler passed to the two-argument
     * constructor or to setParams is not overwritten.
     */
    boolean isSetHandler() {
        return mHandler != null;
    }

    void setHandler(Handler mhandler) {
        this.mHandler = mhandler;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public final void execNewAction(IAction action, Object params) {
        if (action == null) {
            Logger.te(TAG, "execNewAction: action==null");
            return;
        }
        if (action instanceof RxAction) {
            RxAction rxAction = (RxAction) action;
            if (!rxAction.isSetHandler()) {

                // A child without a handler shares this action's handler, which may itself still
                // be null.
                rxAction.setHandler(mHandler);
            }
        }
        if (!mUsedAction.containsKey(action.getClass())) {
            mUsedAction.put(action.getClass(), action);
            action.rigistCallBack(new ActionViewCallBack() {
                @Override
                public void onCallBack(String callBackCode, Intent pamars) {
                    onActionCallBack(callBackCode, pamars);
                }
            });
        } else {
            IAction temp = mUsedAction.get(action.getClass());
            // For the same instance, only exec runs again. For a different instance of the same
            // class, the old one is destroyed and replaced before the new one runs.
            if (temp != null && temp != action) {
                temp.onActionDestory();
                mUsedAction.remove(action.getClass());
                mUsedAction.put(action.getClass(), action);
                action.rigistCallBack(new ActionViewCallBack() {
                    @Override
                    public void onCallBack(String callBackCode, Intent pamars) {
                        onActionCallBack(callBackCode, pamars);
                    }
                });
            }
        }
        action.exec();

    }


    protected final void execNewAction(IAction action) {
        execNewAction(action, null);
    }

    @Override
    public void rigistCallBack(ActionViewCallBack callBack) {
        mActionViewCallBack = callBack;
    }

    protected void onActionCallBack(String callBackMsg, Intent params) {
        if (mActionViewCallBack != null) {
            mActionViewCallBack.onCallBack(callBackMsg, params);
        }
    }

    @Override
    public void onActionDestory() {
        for (IAction action : mUsedAction.values()) {
            action.onActionDestory();
        }
        // Setting the composite to null lets a later addSubscription create a fresh one. Adding to
        // an already unsubscribed CompositeSubscription would unsubscribe each new entry at once.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
        this.isDestory=true;
    }

    @Override
    public void setParams(Activity baseActivity, Handler mhandler, Object... args) {
        // Clears the destroyed flag so an action reused after onActionDestory receives forwarded
        // responses again.
        this.isDestory=false;
        this.activity = baseActivity;
        this.mHandler = mhandler;
        Logger.td(TAG, "setParams() called with: baseActivity = [" + baseActivity + "], mhandler = [" + mhandler + "], args = [" + args + "]");
    }

    public void onActionResponse(ProxyEntity entity) {
        for (IAction action : mUsedAction.values()) {
            // A destroyed child is skipped; the remaining children still get the response.
            if (action instanceof RxAction && ((RxAction)action).isDestory){
                continue;
            }
            action.onActionResponse(entity);
        }
    }

    /**
     * Both hooks in submitForObservableWithBusy use this action, so it can run twice for one
     * request and call setOnBusy(false) a second time.
     */
    protected Action0 closeLoadingAction = new Action0() {
        @Override
        public void call() {
            setOnBusy(false);
        }
    };

    protected <T> Observable<T> submitForObservable(RetrofitTask<T> task) {
        return task.exeForObservable();
    }
    //内部;添加加载图标
    protected <T> Observable<T> submitForObservableWithBusy(RetrofitTask<T> task) {
        // The busy indicator turns on when the observable is built, not when it is subscribed.
        setOnBusy(true);
        // The indicator is hidden after completion or error and also on unsubscribe, so cancelling
        // a request does not leave it showing.
        return submitForObservable(task).doAfterTerminate(closeLoadingAction).doOnUnsubscribe(closeLoadingAction);
    }

    /**
     * Every subscription collected here is cancelled together in onActionDestory.
     */
    protected void addSubscription(Subscription subscription) {
        if (this.mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(subscription);
    }

    private BusyDialogHelper mBusyDialogHelper;

    protected void setOnBusy(boolean busy) {

        // An exception thrown while showing or hiding the indicator is swallowed, so it does not
        // stop the request flow.
        try {
            if(activity instanceof  RxActivity){
                ((RxActivity) activity).setOnBusy(busy);
            }else{
                // Without an RxActivity, a helper is created lazily on first use and bound to the
                // activity current at that moment; later setParams calls do not rebind it.
                getmBusyDialogHelper(this.activity).setOnBusy(busy, true);
            }

        } catch (Exception exception) {
        }
    }

    private BusyDialogHelper getmBusyDialogHelper(Activity activity) {
        if (mBusyDialogHelper == null) {
            mBusyDialogHelper = new BusyDialogHelper(activity);
        }
        return mBusyDialogHelper;
    }

    public void showErrormsg(Throwable throwable) {
        ErrorResultHelper.showErrorMsg(throwable);
    }

    public void showSuccessTips(String message) {
        IMCustomToast.makeText(activity, message, 1).show();
    }

}
