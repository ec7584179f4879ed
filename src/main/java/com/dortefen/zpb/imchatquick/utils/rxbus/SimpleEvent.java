/*
 * Event holding an action string and one payload of type T, both fixed at construction and
 * returned unchanged.
 */
package com.dortefen.zpb.imchatquick.utils.rxbus;

/**
 * 描述： 携带一个普通数据的事件 
 */
public class SimpleEvent<T> implements Event {
    private String mAction;
    private T mData;

    public SimpleEvent(String action, T data) {
        this.mAction = action;
        this.mData = data;
    }

    @Override
    public String action() {
        return mAction;
    }

    public T getData() {
        return mData;
    }
}
