/*
 * Maps integer error codes to Chinese user-facing messages and defines constants for success, JSON
 * parse failure and server failure.
 */
package com.dortefen.jobb.audit.vo;

/**
 * 自定义错误类型
 */

public class ResultCode {

    //成功
    public static final int SUCCESS = 0;
    //json解析失败
    public static final int ERROR_JSON_PARSE = 600001;
    //服务器失败返回失败数据
    public static final int FAIL_OTHER_SERVER = 800002;

    /**
     *  将错误码转为提示文字
     */
    public static String getError(int code) {
        // Fallback for codes that don't match any case; for example, getError(42) returns this
        // prefix followed by 42.
        String result = "错误代码:" + code;
        // Only the listed values replace the default text; nearby codes such as 800004 keep it.
        switch (code) {

            case 100:
                result = "未知错误";
                break;
            case 9:
                result = "请求超时";
                break;
            // 客户端异常
            case 100000:
                result = "客户端处理失败";
                break;
            case 100001:
                result = "客户端掉线";
                break;
            //服务器
            case 500000:
                result = "网络连接错误";
                break;
            // Same value as ERROR_JSON_PARSE.
            case 600001:
                result = "json 解析失败";
                break;
            case 800000:
                result = "服务器处理失败";
                break;
            case 800001:
                result = "网络不给力哦～";
                break;
            // 800002 (FAIL_OTHER_SERVER) and 800003 share one message.
            case 800002:
            case 800003:
                result = "网络有问题，请稍后重试";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 服务器返回数据异常
     */
    public static String getServerDataError() {
        // Returns the same fixed text on every call.
        return "服务端数据异常";
    }
}
