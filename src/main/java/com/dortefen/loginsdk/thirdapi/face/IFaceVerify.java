package com.dortefen.loginsdk.thirdapi.face;

import android.app.Activity;

/**
 * 人脸核验，由宿主注入（LoginSdk.LoginConfig.injectFaceVerify）
 */
public interface IFaceVerify {

    void verify(Activity activity, String bizToken, Callback callback);

    interface Callback {
        /**
         * @param code 0 通过，1 取消，2 失败或不可用
         */
        void onResult(int code, String msg);
    }
}
