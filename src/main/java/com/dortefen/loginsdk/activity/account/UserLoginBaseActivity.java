package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;

import com.dortefen.loginsdk.activity.LoginBaseActivity;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginActionDispatcher;

/**
 * 登录页基类：持有打开本页的 Request
 */
public class UserLoginBaseActivity extends LoginBaseActivity {

    protected Request mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequest = LoginActionDispatcher.parseRequest(getIntent());
    }

    public Request getRequest() {
        if (mRequest == null) {
            mRequest = LoginActionDispatcher.parseRequest(getIntent());
        }
        return mRequest;
    }

    /**
     * 请求结束后把页面从加载态恢复
     */
    protected void loadingStateToNormal() {
    }
}
