package com.dortefen.client.module.number.publish.Interface;

/**
 * code is returned unchanged, so one callback can tell its callers apart.
 */
public interface IZPVerifyDataCallback {
    /**
     * @param code 业务层自己传进来的
     * @param result   result为call()方法的封装
     */
    void callback(int code, Object result);
}
