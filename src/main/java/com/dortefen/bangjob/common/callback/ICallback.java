package com.dortefen.bangjob.common.callback;

/**
 * 异步结果回调
 */
public interface ICallback<T> {
    void onCallback(T t);
}
