package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.util.Pair;

import com.dortefen.loginsdk.executor.TaskExecutor;
import com.dortefen.loginsdk.model.loginguide.LoginGuideResponseBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.network.PassportApi;
import com.dortefen.loginsdk.network.RequestCallback;

/**
 * 拉取登录引导（可改用的登录方式），结果在主线程以 Pair&lt;是否成功, 结果&gt; 交给界面
 */
public class FetchLoginGuidePresenter extends LoginRxBasePresenter {

    public static final int ACTION_KEY_LOGIN_GUIDE = 31;

    public FetchLoginGuidePresenter(Activity activity) {
        setActivity(activity);
    }

    public void addLoginGuideAction(UIAction<Pair<Boolean, LoginGuideResponseBean>> action) {
        addActionWith(ACTION_KEY_LOGIN_GUIDE, action);
    }

    public void fetchLoginGuide(String token, String source) {
        PassportApi.loginGuide(token, source, new RequestCallback<LoginGuideResponseBean>() {
            @Override
            public void onSuccess(LoginGuideResponseBean result) {
                deliver(result != null, result);
            }

            @Override
            public void onError(Exception exception) {
                deliver(false, null);
            }
        }).execute();
    }

    private void deliver(boolean success, LoginGuideResponseBean result) {
        TaskExecutor.runOnUiThread(() -> {
            if (isAttached()) {
                callActionWith(ACTION_KEY_LOGIN_GUIDE, new Pair<>(success, result));
            }
        });
    }
}
