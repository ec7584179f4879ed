package com.dortefen.certify;

import android.app.Activity;

/**
 * 认证结果码，作为认证页的 resultCode 返回给调用方（请求码 {@link CertifyApp#REQUEST_CODE}）
 */
public enum ErrorCode {
    SUCCESS(Activity.RESULT_OK, "认证成功"),
    CANCEL(Activity.RESULT_CANCELED, "取消认证"),
    CERTIFING(1, "认证审核中"),
    FAILED(2, "认证失败"),
    PARAM_ERROR(3, "认证参数错误"),
    NOT_LOGIN(4, "用户未登录");

    private final int code;
    private final String msg;

    ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 按结果码取，未知结果码按认证失败处理
     */
    public static ErrorCode valueOf(int code) {
        for (ErrorCode item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return FAILED;
    }
}
