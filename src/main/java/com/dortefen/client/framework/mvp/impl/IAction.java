/*
 * Contract shared by actions and their hosts: configure with setParams, register a callback, run
 * with exec, receive forwarded responses, and release work in onActionDestory.
 */
package com.dortefen.client.framework.mvp.impl;

import android.app.Activity;
import android.os.Handler;

import com.dortefen.client.framework.base.ProxyEntity;

public interface IAction {

    /**
     * 提供一个统一的输入对外的方法；
     */
    public void exec();

    //主要是Rx应用中需要对所有的订阅取消订阅.
    public void onActionDestory();

    public void setParams(Activity baseActivity, Handler mhandler, Object... args);

    //注册；
    public void rigistCallBack(ActionViewCallBack callBack);

    public void onActionResponse(ProxyEntity entity);

}
