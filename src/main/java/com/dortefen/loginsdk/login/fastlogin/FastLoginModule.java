/*
 * Runs a one-tap login for a host Activity or Fragment through a FastLoginPresenter. The
 * constructor attaches the presenter to the host and registers one UI action that turns the
 * presenter's result pair into callback events. login checks the host, the network and the
 * credentials, stores the callback and request in fields that the action reads, then starts the
 * presenter. release clears those fields and detaches the presenter; after that, login throws and
 * late results are dropped.
 */
package com.dortefen.loginsdk.login.fastlogin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.login.FastLoginPresenter;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.SuggestAccountBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.NetworkUtils;

/**
 * 一键登录模块，帮助设置一些回调和参数，执行登录
 */
public final class FastLoginModule{

    /**
     * A bean with this code is routed to onRetryRequired instead of onLoginFailed.
     */
    public static final int CODE_RETRY_REQUIRED = 293;

    /**
     * Set by each accepted login call and read by the UI action, so a newer login also receives
     * any result still pending from an earlier one.
     */
    private Request request;
    private FastLoginCallback callback;
    private final Activity activity;
    private final Fragment fragment;
    private final FastLoginPresenter presenter;
    private boolean actionAdded;
    private boolean released;
    private String source = "";

    private FastLoginModule(final Fragment fragment,final Activity activity,final String source){
        this.fragment = fragment;
        this.source = source;
        this.activity = activity;
        this.presenter = new FastLoginPresenter(activity, source);
        // The presenter attaches to the Fragment when one is given, otherwise to the Activity.
        this.presenter.attach(fragment == null? activity:fragment);
        registerUiAction();
    }

    /**
     * 释放资源
     */
    public void release(){
        if (released) {
            return;
        }
        // The flag is set first, so repeated calls return early and presenter.detach runs once.
        released = true;
        callback = null;
        request = null;
        presenter.detach();
    }

    public static FastLoginModule create(Fragment fragment, String source){
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment must be attached before FastLoginModule.create(fragment)");
        }
        return new FastLoginModule(fragment, activity, source);
    }

    public static FastLoginModule create(Activity activity, String source){
        return new FastLoginModule(null, activity, source);
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("FastLoginModule already released");
        }
    }

    private boolean isHostActive() {
        if (fragment != null) {
            return fragment.isAdded() && fragment.getActivity() != null;
        }
        return !activity.isFinishing();
    }

    /**
     * 执行一键登录
     */
    public void login(FastLoginParams params, FastLoginCallback callback) {
        checkNotReleased();
        // Each early exit reports through onError with a null request and leaves the stored
        // callback and request as they were.
        if (!isHostActive()) {
            if (callback != null) {
                callback.onError("页面已销毁", null);
            }
            return;
        }
        if(!NetworkUtils.isNetworkAvailable()){
            if (callback != null) {
                callback.onError(ErrorCode.getErrorMsg(-999), null);
            }
            return;
        }
        // Both cert and ticket must be non-empty, and params itself must be non-null.
        if(TextUtils.isEmpty(params.getLoginCert()) || TextUtils.isEmpty(params.getTicket())){
            if (callback != null) {
                callback.onError("参数缺失，请检查!", null);
            }
            return;
        }
        // The fields change only after every check passes, so a rejected call does not redirect
        // results of an earlier login.
        this.callback = callback;
        this.request = params.buildRequest();
        SuggestAccountBean bean = new SuggestAccountBean();
        bean.setLoginCert(params.getLoginCert());
        bean.setTicket(params.getTicket());
        presenter.setAccountBean(bean);
        if (this.callback != null) {
            // onLoginStart fires before presenter.fastLogin, so the caller sees the start ahead of
            // any result.
            this.callback.onLoginStart(this.request);
        }
        presenter.fastLogin(this.request);
    }

    private void registerUiAction() {
        if (actionAdded) {
            return;
        }
        actionAdded = true;
        presenter.addFastLoginAction(new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> pair) {
                // Results that arrive after release, or before any login has stored a callback,
                // are dropped.
                if (released) {
                    return;
                }
                if (callback == null) {
                    return;
                }
                PassportCommonBean bean = pair != null? pair.second : null;
                // Success needs both a true flag and a bean whose isSucc is true. For example, a
                // pair of true with a non-succ bean of code 293 goes to onRetryRequired, and a
                // null pair goes to onLoginFailed with a null bean.
                if (pair != null && pair.first && bean != null && bean.isSucc()) {
                    callback.onLoginSuccess(bean, request);
                    return;
                }
                if (bean != null && bean.getCode() == CODE_RETRY_REQUIRED) {
                    callback.onRetryRequired(bean, request);
                    return;
                }
                callback.onLoginFailed(bean, request);
            }
        });
    }
}
