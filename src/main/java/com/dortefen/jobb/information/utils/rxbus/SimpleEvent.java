/*
 * An Event that pairs an action string with a typed payload; both are fixed at construction and
 * returned by their getters.
 */
package com.dortefen.jobb.information.utils.rxbus;

/**
 * 一般事件。
 */
public class SimpleEvent<T> implements Event {
    private String mAction;
    private T mData;

    public SimpleEvent(String action, T data) {
        mAction = action;
        mData = data;
    }

    @Override
    public String action() {
        return mAction;
    }

    public T getData() {
        return mData;
    }
}
