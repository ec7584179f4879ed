/*
 * Requests login-guide data through a presenter bound to a fragment or an activity, and turns the
 * presenter's UI updates into callback events. A factory builds the instance, which attaches the
 * presenter and registers one UI action. fetch checks the host and token, stores the callback and
 * starts the request. The registered action later routes each result to whichever callback is
 * stored at that moment. After release the callback is dropped, the presenter is detached and
 * fetch throws.
 */
package com.dortefen.loginsdk.login.guide;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dortefen.loginsdk.login.FetchLoginGuidePresenter;
import com.dortefen.loginsdk.model.loginguide.LoginGuideResponseBean;
import com.dortefen.loginsdk.mvp.UIAction;

/**
 * 轻量封装 FetchLoginGuidePresenter，提供基于 token + source 的登录引导请求能力。
 */
public final class LoginGuideFetcher {

    private final Fragment fragment;
    private final Activity activity;
    private final FetchLoginGuidePresenter presenter;
    private boolean actionRegistered;
    private boolean released;
    /**
     * Only the latest callback passed to fetch is kept, so results arriving after a newer fetch go
     * to the newer callback.
     */
    private LoginGuideCallback callback;

    private LoginGuideFetcher(Fragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
        this.presenter = new FetchLoginGuidePresenter(activity);
        presenter.attach(fragment != null ? fragment : activity);
        registerUiAction();
    }

    public static LoginGuideFetcher forFragment(Fragment fragment) {
        // A fragment that is not yet attached has no activity, so creation fails here instead of
        // building a presenter with a null activity.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment must be attached before FetchLoginGuideModule.create(fragment)");
        }
        return new LoginGuideFetcher(fragment, activity);
    }

    public static LoginGuideFetcher forActivity(Activity activity) {
        return new LoginGuideFetcher(null, activity);
    }

    /**
     * A released instance throws. A dead host or an empty token reports onError without touching
     * the stored callback. Only a valid request replaces the callback, fires onStart and calls the
     * presenter.
     */
    public void fetch(LoginGuideToken param, LoginGuideCallback callback) {
        checkNotReleased();
        if (!isHostAlive()) {
            if (callback != null) {
                callback.onError("页面已销毁");
            }
            return;
        }
        if (!param.hasToken()) {
            if (callback != null) {
                callback.onError("登录引导 token 无效");
            }
            return;
        }

        this.callback = callback;
        if (callback != null) {
            callback.onStart();
        }
        presenter.fetchLoginGuide(param.getToken(), param.getSource());
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        callback = null;
        presenter.detach();
    }

    private boolean isHostAlive() {
        if (fragment != null) {
            return fragment.isAdded() && fragment.getActivity() != null;
        }
        return !activity.isFinishing();
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("FetchLoginGuideModule already released");
        }
    }

    private void registerUiAction() {
        if (actionRegistered) {
            return;
        }
        actionRegistered = true;
        presenter.addLoginGuideAction(new UIAction<Pair<Boolean, LoginGuideResponseBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, LoginGuideResponseBean> data) {
                // Results after release, or before any fetch has stored a callback, are dropped.
                if (released || callback == null) {
                    return;
                }
                LoginGuideResponseBean response = data != null ? data.second : null;
                // Success needs all four conditions. For example, a pair of true with a response
                // whose isSucc is false and whose message is empty goes to onFailure with the
                // default failure text.
                boolean success = data != null && data.first && response != null && response.isSucc();
                if (success) {
                    callback.onSuccess(response);
                } else {
                    String message = response != null && !TextUtils.isEmpty(response.getMsg())
                            ? response.getMsg()
                            : "获取登录引导失败";
                    callback.onFailure(response, message);
                }
            }
        });
    }
}
