/*
 * Launching this activity is enough to log out with itself as the context. It finishes right away
 * without setting any layout.
 */
package com.dortefen.bangjob.common.nlogin.view;

import android.os.Bundle;

import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;

/**
 * 代理页面：执行登出后立即结束自身。
 */
public class LoginProxyActivity extends RxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JobFunctionalUtils.logout(this);
        finish();
    }
}
