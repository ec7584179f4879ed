// Stand-in for the WeBank face-verification SDK's request task: runs one request off the caller.
package com.webank.normal.net;

import java.io.Serializable;

import okhttp3.RequestBody;

class RequestTask<T extends Serializable> implements Runnable {
    private final boolean encryption;
    private final boolean post;
    private final Api.Inner inner;
    private final RequestBody body;
    private final ResponseCallback<T> callback;
    private final T dataType;

    RequestTask(boolean encryption, boolean post, Api.Inner inner, RequestBody body, ResponseCallback<T> callback, T dataType) {
        this.encryption = encryption;
        this.post = post;
        this.inner = inner;
        this.body = body;
        this.callback = callback;
        this.dataType = dataType;
    }

    @Override
    public void run() {
        HttpWrap.netProcess(encryption, post, inner, body, callback, dataType);
    }
}
