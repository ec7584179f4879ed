/*
 * Hosts a set of IAction objects inside an activity and keeps at most one action per concrete
 * class in mUsedAction. execNewAction registers an action and wires its callback back through
 * onActionCallBack to whatever callback was given to this activity, then runs it. Responses that
 * arrive through onResponse are passed on to each stored action that is not a destroyed RxAction.
 * onActionDestory passes destruction down to all stored actions.
 */
package com.dortefen.client.framework.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.mvp.impl.ActionViewCallBack;
import com.dortefen.client.framework.mvp.impl.IAction;

import java.util.HashMap;
import java.util.Map;

public class ActionActivity extends RxActivity implements IAction {
    /**
     * Keyed by the action's runtime class, so a second instance of the same class replaces the
     * first instead of sitting beside it.
     */
    protected Map<Class, IAction> mUsedAction = new HashMap();
    protected ActionViewCallBack mActionViewCallBack;
    private String TAG = "ActionActivity";

    @Override
    public void setParams(Activity baseActivity, Handler mhandler, Object... args) {

    }

    @Override
    public void exec() {
        // The activity acts only as a container, and calling exec on it always throws.
        throw new RuntimeException("exec error");
    }

    public final void execNewAction(IAction action, Object pamars) {
        if (action == null) {
            Logger.te(TAG, "execNewAction: action==null");
            return;
        }
        if (action instanceof RxAction) {
            RxAction rxAction = (RxAction) action;
            // An RxAction that already has a handler keeps it; only one without a handler gets
            // this activity's proxy callback handler.
            if (!rxAction.isSetHandler()) {

                rxAction.setHandler(getProxyCallbackHandler());
            }
        }
        // The action is stored and given a callback before it runs.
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
            // Running the same instance again skips registration and just calls exec. A different
            // instance of the same class destroys the old one first, so the old one's
            // subscriptions end before the replacement starts.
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

    public final void execNewAction(IAction action) {
        execNewAction(action, null);
    }

    @Override
    public void onActionDestory() {
        // Entries stay in the map after this. Any RxAction among them is now marked destroyed,
        // which is why onActionResponse skips it.
        for (IAction action : mUsedAction.values()) {
            action.onActionDestory();
        }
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
    public void onActionResponse(ProxyEntity entity) {
        for (IAction action : mUsedAction.values()) {
            // A destroyed RxAction is skipped; the remaining actions still get the response.
            if (action instanceof RxAction && ((RxAction)action).isDestory){
                continue;
            }
            action.onActionResponse(entity);
        }
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        // The base handling runs before the child actions see the entity.
        super.onResponse(entity);
        onActionResponse(entity);
    }

}
