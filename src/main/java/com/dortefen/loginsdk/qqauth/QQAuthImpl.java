package com.dortefen.loginsdk.qqauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thirdapi.qqauth.IQQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ授权：经 QQ 开放平台登录，成功时以 openid 作为授权码
 */
public class QQAuthImpl implements IQQAuth {
    private static final String TAG = "QQAuth";

    private final Tencent tencent;
    private IUiListener listener;

    public QQAuthImpl(Context context, String appId) {
        tencent = Tencent.createInstance(appId, context.getApplicationContext());
    }

    @Override
    public void auth(Activity activity, Callback callback) {
        listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                String openId = response instanceof JSONObject ? ((JSONObject) response).optString("openid") : "";
                callback.onResult(openId.isEmpty() ? 2 : 0, openId);
            }

            @Override
            public void onError(UiError error) {
                LOGGER.d(TAG, "qq auth error " + error.errorCode + " " + error.errorMessage);
                callback.onResult(2, null);
            }

            @Override
            public void onCancel() {
                callback.onResult(1, null);
            }
        };
        tencent.login(activity, "get_simple_userinfo", listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }
}
