package com.dortefen.loginsdk.thirdapi;

import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * 第三方登录结果；授权未完成时 bean 为 null。未绑定账号时 bean.getRegToken() 为绑定用的 accesstoken
 */
public interface IThirdLoginCallback {
    void onResult(boolean success, PassportCommonBean bean);
}
