package com.dortefen.loginsdk.activity.dialogview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.log.LOGGER;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录弹层的内容：外壳 LoginDialogParentView 加当前的登录方式，按缓存 key 切换
 */
public class LoginViewController implements BaseLoginView.Host {
    private static final String TAG = "LoginViewController";

    private final Activity mActivity;
    private final Map<String, BaseLoginView> mLoginViews = new HashMap<>();
    private LoginDialogParentView mParentView;
    private BaseLoginView mCurrentView;

    public LoginViewController(Activity activity) {
        mActivity = activity;
    }

    public View createView(Request request) {
        mParentView = new LoginDialogParentView(request, mActivity);
        View mainView = mParentView.createView();
        mParentView.setOnCloseOnClickListener(v -> {
            onExitLoginProcess();
            mActivity.finish();
        });
        switchLoginView(AccountLoginView.CACHE_KEY_ACCOUNT_VIEW);
        return mainView;
    }

    private BaseLoginView obtainLoginView(String cacheKey) {
        BaseLoginView loginView = mLoginViews.get(cacheKey);
        if (loginView == null) {
            if (AccountLoginView.CACHE_KEY_ACCOUNT_VIEW.equals(cacheKey)) {
                loginView = new AccountLoginView(mActivity);
            } else if (BaseLoginView.CACHE_KEY_PHONE_VIEW.equals(cacheKey)) {
                loginView = new PhoneLoginView(mActivity);
            } else {
                return null;
            }
            View view = loginView.createView();
            if (view != null) {
                view.addOnAttachStateChangeListener(loginView);
            }
            loginView.setHost(this);
            loginView.setMIPageAction(mParentView);
            mLoginViews.put(cacheKey, loginView);
        }
        return loginView;
    }

    @Override
    public void switchLoginView(String cacheKey) {
        BaseLoginView loginView = obtainLoginView(cacheKey);
        if (loginView == null) {
            LOGGER.d(TAG, "no login view for " + cacheKey);
            return;
        }
        mCurrentView = loginView;
        mParentView.setLoginView(loginView.getLoginView(), cacheKey);
    }

    @Override
    public boolean refuseDoLoginWithProtocol(Bundle bundle, int source, Runnable confirmRunnable) {
        return mParentView != null && mParentView.refuseDoLoginWithProtocol(bundle, source, confirmRunnable);
    }

    public void onLoadFinished() {
        if (mParentView != null) {
            mParentView.onLoadFinished();
        }
    }

    public void onExitLoginProcess() {
        if (mCurrentView != null) {
            mCurrentView.onExitLoginProcess();
        }
    }

    public void onDestroy() {
        for (BaseLoginView loginView : mLoginViews.values()) {
            loginView.release();
        }
        mLoginViews.clear();
    }
}
