package com.dortefen.client.framework.base;

/**
 * Proxy回调给页面的结果：动作、错误码（0为成功）与数据
 */
public class ProxyEntity {
    private String action;
    private int errorCode;
    private Object data;
    private Object object;

    public ProxyEntity() {
    }

    public ProxyEntity(String action) {
        this.action = action;
    }

    public ProxyEntity(String action, Object data) {
        this.action = action;
        this.data = data;
    }

    public ProxyEntity(String action, int errorCode, Object data) {
        this.action = action;
        this.errorCode = errorCode;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
