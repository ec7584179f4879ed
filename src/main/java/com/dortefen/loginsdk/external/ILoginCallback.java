package com.dortefen.loginsdk.external;

public interface ILoginCallback<T> {
    void onResult(T data);
}
