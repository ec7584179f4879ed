/*
 * Activity base that runs IAction objects and keeps at most one per concrete class in mUsedAction.
 * execNewAction gives an RxAction this activity's proxy callback handler if it has none and runs
 * it. It then stores the action, first destroying any earlier action of the same class, and
 * registers a callback that passes events to onActionCallBack. From there they go to whatever
 * callback was registered on this activity. Responses arriving in onResponse are passed to every
 * stored action not marked destroyed. exec always throws, so the activity cannot itself be run as
 * an action.
 */
package com.dortefen.bangjob.job.jobaction;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.ganji.resume.action.GanjiActionFractory;
import com.dortefen.client.framework.mvp.impl.ActionViewCallBack;
import com.dortefen.bangjob.job.jobaction.impl.IAction;

import java.util.HashMap;
import java.util.Map;

public class ActionActivity extends RxActivity implements IAction {
    /**
     * Keyed by getClass(), so a second action of the same class replaces the first; HashMap gives
     * no fixed dispatch order.
     */
    protected Map<Class, IAction> mUsedAction = new HashMap<>();
    protected ActionViewCallBack mActionViewCallBack;
    private String TAG = "ActionActivity";

    @Override
    public void exec() {
        throw new RuntimeException("exec error");
    }


    @Override
    public void setParams(RxActivity baseActivity, Handler handler, Object... args) {

    }

    protected final void execNewAction(IAction action, Object data) {
        // A null action, for example one the factory could not build, is logged and dropped.
        if (action == null) {
            Log.e(TAG, "execNewAction: action==null");
            return;
        }
        // A handler is set only when missing, so an action built with its own handler keeps it.
        if (action instanceof RxAction) {
            if (!((RxAction) action).isSetHandler()) {
                ((RxAction) action).setHandler(getProxyCallbackHandler());
            }
        }
        // exec runs before the action is stored and given its callback, so any callback it fires
        // synchronously during exec does not reach this activity.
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
            // The earlier action of the same class is destroyed before the new one replaces it in
            // the map.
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

    /**
     * Builds the action through the factory with this activity and its handler, then follows the
     * same path.
     */
    protected final void execNewAction(ActionFractory.ActionName name, Object... args) {
        IAction action = ActionFractory.getManagerInstance().createAction(this, getProxyCallbackHandler(), name, args);
        execNewAction(action, null);
    }

    protected final void execNewAction(GanjiActionFractory.ActionName name, Object... args) {
        IAction action = GanjiActionFractory.getManagerInstance().createAction(this, getProxyCallbackHandler(), name, args);
        execNewAction(action, null);
    }

    /**
     * Destroys every stored action, but leaves them in the map.
     */
    @Override
    public void onActionDestory() {
        for (IAction action : mUsedAction.values()) {
            action.onActionDestory();
        }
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
    public void onActionResponse(ProxyEntity entity) {
        for (IAction action : mUsedAction.values()) {
            if (action instanceof RxAction) {
                if (((RxAction) action).isDestory) {
                    // A destroyed RxAction is skipped; the remaining actions still receive the
                    // response.
                    continue;
                }
            }
            action.onActionResponse(entity);
        }
    }

    /**
     * The base class handles the response first, then the stored actions receive it.
     */
    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        onActionResponse(entity);
    }
}
