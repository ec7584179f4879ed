package com.dortefen.loginsdk.thirdapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.executor.TaskExecutor;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.network.PassportApi;
import com.dortefen.loginsdk.thirdapi.qqauth.IQQAuth;
import com.dortefen.loginsdk.thirdapi.qqauth.QQAuthClient;
import com.dortefen.loginsdk.thirdapi.wxauth.IWXAuth;
import com.dortefen.loginsdk.thirdapi.wxauth.WXAuth;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * 第三方登录：operate 17 QQ、18 微信、19 微博。先向第三方取授权码，再到通行证换登录态；结果在主线程回调
 */
public final class ThirdManager {
    private static final String TAG = "ThirdManager";

    public static final int OPERATE_QQ = 17;
    public static final int OPERATE_WX = 18;
    public static final int OPERATE_SINA = 19;

    private static final ThirdManager INSTANCE = new ThirdManager();

    private SsoHandler ssoHandler;

    private ThirdManager() {
    }

    public static ThirdManager getInstance() {
        return INSTANCE;
    }

    public void handleThirdRequest(Request request, IThirdLoginCallback callback) {
        handleThirdRequest(null, request, callback);
    }

    public void handleThirdRequest(Activity activity, Request request, IThirdLoginCallback callback) {
        int operate = request == null ? 0 : request.getOperate();
        switch (operate) {
            case OPERATE_WX: {
                IWXAuth wx = WXAuth.get();
                if (wx == null) {
                    finish(callback, false, null);
                    return;
                }
                wx.auth(String.valueOf(System.currentTimeMillis()),
                        (code, authCode, state) -> onAuthCode("wechat", code == 0 ? authCode : null, callback));
                break;
            }
            case OPERATE_QQ: {
                IQQAuth qq = QQAuthClient.get();
                if (qq == null) {
                    finish(callback, false, null);
                    return;
                }
                qq.auth(activity, (code, authCode) -> onAuthCode("qq", code == 0 ? authCode : null, callback));
                break;
            }
            case OPERATE_SINA: {
                AuthInfo info = WbSdk.getAuthInfo();
                if (info == null) {
                    info = new AuthInfo(LoginConfig.getContext(), WubaSetting.CONSUMER_KEY_SINA,
                            WubaSetting.REDIRECT_URL_SINA, WubaSetting.SCOPE_SINA);
                }
                ssoHandler = new SsoHandler(activity, info);
                ssoHandler.authorize(new WeiboAuthListener() {
                    @Override
                    public void onComplete(Bundle values) {
                        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
                        onAuthCode("sina", token.isSessionValid() ? token.getUid() : null, callback);
                    }

                    @Override
                    public void onWeiboException(WeiboException e) {
                        LOGGER.d(TAG, "weibo auth failed", e);
                        finish(callback, false, null);
                    }

                    @Override
                    public void onCancel() {
                        finish(callback, false, null);
                    }
                });
                break;
            }
            default:
                finish(callback, false, null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IQQAuth qq = QQAuthClient.get();
        if (qq != null) {
            qq.onActivityResult(requestCode, resultCode, data);
        }
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void onAuthCode(String type, String authCode, IThirdLoginCallback callback) {
        if (TextUtils.isEmpty(authCode)) {
            finish(callback, false, null);
            return;
        }
        TaskExecutor.execute(() -> {
            PassportCommonBean bean;
            try {
                bean = PassportApi.thirdLogin(type, authCode, null).executeSync();
            } catch (Exception e) {
                LOGGER.d(TAG, "third login failed", e);
                finish(callback, false, null);
                return;
            }
            boolean ok = bean.getCode() == 0 && !TextUtils.isEmpty(bean.getPpu());
            if (ok) {
                UserCenter.getUserInstance(LoginConfig.getContext()).saveLogin(bean);
            }
            finish(callback, ok, bean);
        });
    }

    private static void finish(IThirdLoginCallback callback, boolean ok, PassportCommonBean bean) {
        if (callback != null) {
            TaskExecutor.runOnUiThread(() -> callback.onResult(ok, bean));
        }
    }
}
