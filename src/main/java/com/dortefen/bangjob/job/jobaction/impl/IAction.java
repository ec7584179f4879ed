/*
 * Declares an action contract: an activity, a Handler and varargs parameters, an exec entry point,
 * a ProxyEntity response hook, callback registration and a teardown method.
 */
package com.dortefen.bangjob.job.jobaction.impl;

import android.os.Handler;

import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.mvp.impl.ActionViewCallBack;
import com.dortefen.bangjob.common.rx.view.RxActivity;

public interface IAction {
    void exec();

    void setParams(RxActivity context, Handler handler, Object... params);

    void onActionResponse(ProxyEntity baseData);

    void rigistCallBack(ActionViewCallBack backCallBack);

    void onActionDestory();

}
