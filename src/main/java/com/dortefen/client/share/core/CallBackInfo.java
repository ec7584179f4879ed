package com.dortefen.client.share.core;

/**
 * 平台回调的结果：状态、错误描述和附带对象（如授权信息）
 */
public class CallBackInfo {
    private final String statue;
    private final String error;
    private final Object object;

    public CallBackInfo(String statue, String error, Object object) {
        this.statue = statue;
        this.error = error;
        this.object = object;
    }

    public String getStatue() {
        return statue;
    }

    public String getError() {
        return error;
    }

    public Object getObject() {
        return object;
    }
}
