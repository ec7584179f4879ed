package com.dortefen.loginsdk.utils;

import android.util.SparseArray;

/**
 * 客户端本地错误码（负数）；服务端错误码直接使用服务端 msg
 */
public final class ErrorCode {

    public static final int NETWORK_ERROR = -101;
    public static final int PARAM_ERROR = -102;
    public static final int NOT_LOGIN = -103;
    public static final int GATEWAY_UNAVAILABLE = -104;
    public static final int UNKNOWN = -999;

    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(NETWORK_ERROR, "网络不可用，请稍后再试");
        MESSAGES.put(PARAM_ERROR, "参数错误");
        MESSAGES.put(NOT_LOGIN, "未登录");
        MESSAGES.put(GATEWAY_UNAVAILABLE, "本机号码获取失败");
        MESSAGES.put(-113, "验证失败");
        MESSAGES.put(-114, "指纹验证失败");
        MESSAGES.put(-116, "验证超时");
        MESSAGES.put(-117, "人脸验证失败");
        MESSAGES.put(-145, "密码设置失败，请稍后再试");
        MESSAGES.put(UNKNOWN, "未知错误");
    }

    private ErrorCode() {
    }

    public static String getErrorMsg(int code) {
        String msg = MESSAGES.get(code);
        return msg != null ? msg : MESSAGES.get(UNKNOWN);
    }
}
