/*
 * Runs a third-party login that has no screen of its own. onCreate reads the Request from the
 * launching Intent, hands it to a ThirdLoginHelper and starts the login, and the helper reports
 * back through mCallback. onResume, onActivityResult and onDestroy are forwarded to the helper so
 * it can follow the flow while the activity lives. Each callback outcome notifies
 * InternalRequestHelper with the same Request and then finishes the activity.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.loginsdk.activity.LoginBaseActivity;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.InternalRequestHelper;
import com.dortefen.loginsdk.internal.ThirdLoginHelper;
import com.dortefen.loginsdk.log.LOGGER;

public class ThirdLoginNoUIActivity extends LoginBaseActivity {

    private ThirdLoginHelper mHelper;

    // 请求对象
    private Request mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRequest = InternalRequestHelper.getRequest(getIntent());
        mHelper = new ThirdLoginHelper(this);
        // The login starts at once in onCreate. mRequest is kept so that each callback can pass it
        // back along with its result.
        mHelper.login(mRequest, mCallback);


    }

    @Override
    protected void onResume() {
        super.onResume();
        if(null != mHelper ) {
            mHelper.onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LOGGER.d("ThirdLoginNoUIActivity","resultcode" + resultCode);
       if (null != mHelper) {
            mHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != mHelper) {
            mHelper.onDestroy();
        }
    }

    ThirdLoginHelper.LoginCallback mCallback = new ThirdLoginHelper.LoginCallback() {
        /**
         * 登陆成功
         */
        @Override
        public void onLoginSuccess() {
            // This guard skips both notifying and finishing when the activity is already finishing
            // or destroyed, so a callback that arrives late reports nothing.
            if (!isFinishing() && !isDestroyed()) {
                InternalRequestHelper.notifyLoginSuccess(ThirdLoginNoUIActivity.this, "", mRequest);
                finish();
            }
        }

        /**
         * 登陆失败
         */
        @Override
        public void onLoginFailed() {
            if (!isFinishing() && !isDestroyed()) {
                InternalRequestHelper.notifyLoginFailed("", mRequest);
                finish();
            }
        }

        /**
         * 登陆错误
         */
        @Override
        public void onLoginError() {
            if (!isFinishing() && !isDestroyed()) {
                InternalRequestHelper.notifyLoginError("", mRequest);
                finish();
            }
        }
    };

}
