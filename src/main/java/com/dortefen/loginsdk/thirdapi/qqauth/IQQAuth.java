package com.dortefen.loginsdk.thirdapi.qqauth;

import android.app.Activity;
import android.content.Intent;

/**
 * QQ授权，由宿主注入（LoginSdk.LoginConfig.injectQQAuth）
 */
public interface IQQAuth {

    void auth(Activity activity, Callback callback);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface Callback {
        /**
         * @param code 0 成功，1 取消，2 失败
         */
        void onResult(int code, String authCode);
    }
}
