package com.dortefen.loginsdk.internal;

import android.content.Intent;

import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;

/**
 * 页面按操作码把结果交给业务方注册的回调
 */
public final class LoginResultHelper {
    /** 绑定手机 */
    public static final int OPERATE_BIND_PHONE = 3;
    /** 解绑手机 */
    public static final int OPERATE_UNBIND_PHONE = 4;

    private LoginResultHelper() {
    }

    public static Request getRequest(Intent intent) {
        return InternalRequestHelper.getRequest(intent);
    }

    public static void deliverResult(int operate, boolean success, String msg) {
        if (operate == OPERATE_BIND_PHONE || operate == OPERATE_UNBIND_PHONE) {
            LoginClient.deliverBindPhoneResult(success, msg);
        }
    }
}
