/*
 * Callbacks from the third-party account bind component for image-code dismissal and bind results.
 */
package com.dortefen.loginsdk.router;

import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * 第三方账号登录绑定
 */
public interface ThirdBindWubaAccountListener extends IBaseComponmentHandler {
    /**
     * Receives the string that the presenter passed when the image-code view was cancelled.
     */
    void onImageCodeViewDismiss(String sessionID);

    /**
     * Called for every bind result, with the bean possibly null.
     */
    void onBindRegister(boolean success, PassportCommonBean bean);

}
