package com.dortefen.loginsdk.network;

public abstract class RequestCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(Exception exception);
}
