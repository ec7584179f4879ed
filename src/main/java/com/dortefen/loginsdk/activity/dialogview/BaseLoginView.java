package com.dortefen.loginsdk.activity.dialogview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.loginsdk.activity.IPageAction;
import com.dortefen.loginsdk.model.SuggestAccountBean;

/**
 * 登录弹层里可切换的一种登录方式（账号密码、手机验证码、一键登录、指纹）
 */
public abstract class BaseLoginView implements View.OnClickListener, View.OnAttachStateChangeListener {
    public static final String CACHE_KEY_PHONE_VIEW = "cache_key_phone_view";
    public static final String CACHE_KEY_GATEWAY_VIEW = "cache_key_gateway_view";
    public static final String CACHE_KEY_BIOMETRIC_VIEW = "cache_key_biometric_view";

    /**
     * 承载登录方式的外壳：协议确认与切换登录方式
     */
    public interface Host {
        boolean refuseDoLoginWithProtocol(Bundle bundle, int source, Runnable confirmRunnable);

        void switchLoginView(String cacheKey);
    }

    protected final Activity mActivity;
    protected View loginView;
    protected SuggestAccountBean mSuggestAccountBean;
    private IPageAction mIPageAction;
    private Host mHost;

    public BaseLoginView(Activity activity) {
        mActivity = activity;
    }

    public abstract View createView();

    public abstract View createView(ViewGroup parentView, boolean attachToParentView);

    public View getLoginView() {
        return loginView;
    }

    public void setMIPageAction(IPageAction pageAction) {
        mIPageAction = pageAction;
    }

    public void setHost(Host host) {
        mHost = host;
    }

    public BaseLoginView updateSuggestAccount(SuggestAccountBean suggestAccountBean) {
        mSuggestAccountBean = suggestAccountBean;
        return this;
    }

    /**
     * 未同意协议时弹出确认框并返回 true，同意后由 confirmRunnable 继续
     */
    protected boolean refuseDoLoginWithProtocol(Bundle bundle, int source, Runnable confirmRunnable) {
        return mHost != null && mHost.refuseDoLoginWithProtocol(bundle, source, confirmRunnable);
    }

    protected void switchAccountLogin() {
        switchTo(AccountLoginView.CACHE_KEY_ACCOUNT_VIEW);
    }

    protected void switchPhoneLogin() {
        switchTo(CACHE_KEY_PHONE_VIEW);
    }

    protected void switchGatewayLogin() {
        switchTo(CACHE_KEY_GATEWAY_VIEW);
    }

    protected void switchBiometricLogin() {
        switchTo(CACHE_KEY_BIOMETRIC_VIEW);
    }

    private void switchTo(String cacheKey) {
        if (mHost != null) {
            mHost.switchLoginView(cacheKey);
        }
    }

    protected void finish() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    public void onLoading() {
        if (mIPageAction != null) {
            mIPageAction.onLoading();
        }
    }

    public void onLoadFinished() {
        if (mIPageAction != null) {
            mIPageAction.onLoadFinished();
        }
    }

    /**
     * 用户离开登录流程（关闭或返回）
     */
    public void onExitLoginProcess() {
    }

    public void release() {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
