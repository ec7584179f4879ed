package com.dortefen.loginsdk.task.callback;

public interface ICallback<T> {
    void call(T data);

    /**
     * 请求失败时回调；默认不处理
     */
    default void error(Throwable exception) {
    }
}
