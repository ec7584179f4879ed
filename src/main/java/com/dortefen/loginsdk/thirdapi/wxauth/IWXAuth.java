package com.dortefen.loginsdk.thirdapi.wxauth;

/**
 * 微信授权，由宿主注入（LoginSdk.LoginConfig.injectWxAuth）
 */
public interface IWXAuth {

    String getOpenId();

    void auth(String state, Callback callback);

    boolean checkInsert();

    boolean openWXApp();

    interface Callback {
        /**
         * @param code 0 成功，1 取消，2 失败
         */
        void onResult(int code, String authCode, String state);
    }
}
