package com.dortefen.loginsdk.task.callback;

public interface ICallback<T> {
    void call(T data);
}
