package com.dortefen.wchat.api.bean;

/**
 * 回调、错误信息与结果的载体，随消息从sdk线程送到回调处理处
 */
public class CallbackHolder {
    private final Object callback;
    private final Object errorInfo;
    private final Object obj;

    public CallbackHolder(Object callback, Object errorInfo, Object obj) {
        this.callback = callback;
        this.errorInfo = errorInfo;
        this.obj = obj;
    }

    public Object getCallback() {
        return callback;
    }

    public Object getErrorInfo() {
        return errorInfo;
    }

    public Object getObj() {
        return obj;
    }
}
