/*
 * Fragment counterpart of ActionActivity. It holds child IAction objects, one per runtime class,
 * runs them through execNewAction and relays their callbacks to the callback registered on the
 * fragment. Responses delivered to onResponse are forwarded to each child except destroyed
 * RxActions. When the fragment is destroyed, each child is destroyed with it. Subclasses supply
 * the content, and lazyLoad and setParams do nothing here.
 */
package com.dortefen.client.framework.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxLazyLoadFragment;
import com.dortefen.client.framework.mvp.impl.ActionViewCallBack;
import com.dortefen.client.framework.mvp.impl.IAction;

import java.util.HashMap;
import java.util.Map;

public abstract class RxActionFragment extends RxLazyLoadFragment implements IAction {
    /**
     * A new instance of a class that is already stored replaces the old one, which is destroyed
     * first.
     */
    protected Map<Class, IAction> mUsedAction = new HashMap();
    protected ActionViewCallBack mActionViewCallBack;

    @Override
    public void exec() {
        // The fragment is only a container, and calling exec on it always throws.
        throw new RuntimeException("exec error");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setParams(Activity baseActivity, Handler mhandler, Object... args) {

    }

    private String TAG = "RxActionFragment";

    public final void execNewAction(IAction action, Object pamars) {
        if (action == null) {
            Logger.te(TAG, "execNewAction: action==null");
            return;
        }
        if (action instanceof RxAction) {
            RxAction rxAction = (RxAction) action;
            // A handler already set on the RxAction is kept.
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
            // For the identical instance, no new callback is registered and exec runs again. For a
            // different instance, the old one is destroyed and swapped out before exec.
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
        // Base handling runs first, then the children get the entity.
        super.onResponse(entity);
        onActionResponse(entity);
    }

    @Override
    public void onDestroy() {
        // The fragment's own teardown runs before the children are destroyed. RxAction children
        // cancel their subscriptions here and are marked destroyed.
        super.onDestroy();
        onActionDestory();
    }
}
