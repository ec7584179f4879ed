/*
 * Fragment version of ActionActivity built on RxLazyLoadFragment. It keeps the same per-class map
 * of IActions, and execNewAction follows the same steps: inject the fragment's proxy callback
 * handler if missing, run, store, replace and register a callback. The factory overloads cast
 * getIMActivity() to RxActivity. Responses go to every stored action not marked destroyed.
 * onDestroy destroys the stored actions after the base class. exec always throws, and lazyLoad
 * does nothing unless overridden.
 */
package com.dortefen.bangjob.job.jobaction;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.framework.base.RxLazyLoadFragment;
import com.dortefen.bangjob.ganji.resume.action.GanjiActionFractory;
import com.dortefen.client.framework.mvp.impl.ActionViewCallBack;
import com.dortefen.bangjob.job.jobaction.impl.IAction;

import java.util.HashMap;
import java.util.Map;

public abstract class RxActionFragment extends RxLazyLoadFragment implements IAction {
    protected ActionViewCallBack mActionViewCallBack;
    /**
     * Keyed by class, so one action per class; a newer one destroys and replaces the older.
     */
    protected Map<Class, IAction> mUsedAction = new HashMap<>();
    private String TAG = "RxActionFragment";

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void exec() {
        // Always throws, so the fragment cannot itself be run as an action.
        throw new RuntimeException("exec error");
    }

    protected final void execNewAction(IAction action, Object data) {

        if (action == null) {
            Log.e(TAG, "execNewAction: action==null");
            return;
        }
        if (action instanceof RxAction) {
            if (!((RxAction) action).isSetHandler()) {
                ((RxAction) action).setHandler(getProxyCallbackHandler());
            }
        }
        // exec runs before the callback is registered, so callbacks fired during exec do not reach
        // this fragment.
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
        // The host activity must be an RxActivity, or this cast throws ClassCastException.
        IAction action = ActionFractory.getManagerInstance().createAction((RxActivity) getIMActivity()
                , getProxyCallbackHandler(), name, args);
        execNewAction(action, null);
    }

    protected final void execNewAction(GanjiActionFractory.ActionName name, Object... args) {
        IAction action = GanjiActionFractory.getManagerInstance().createAction((RxActivity) getIMActivity(), getProxyCallbackHandler(), name, args);
        execNewAction(action, null);
    }

    @Override
    public void setParams(RxActivity rxActivity, Handler handler, Object... args) {

    }

    @Override
    public void onActionDestory() {
        for (IAction action : mUsedAction.values()) {
            action.onActionDestory();
        }
    }

    @Override
    public void onActionResponse(ProxyEntity entity) {
        for (IAction action : mUsedAction.values()) {
            if (action instanceof RxAction) {
                if (((RxAction) action).isDestory) {
                    // Destroyed RxActions are skipped; the remaining actions still get this
                    // response.
                    continue;
                }
            }
            action.onActionResponse(entity);
        }
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        // The base class handles the response before the stored actions see it.
        super.onResponse(entity);
        onActionResponse(entity);
    }

    @Override
    public void onDestroy() {
        // The base class is destroyed first, then every stored action.
        super.onDestroy();
        onActionDestory();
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

}
