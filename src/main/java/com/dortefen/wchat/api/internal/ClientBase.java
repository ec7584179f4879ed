package com.dortefen.wchat.api.internal;

import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 持有sdk实例的弱引用；结果以Message（obj为CallbackHolder）交给handleMessage
 */
public abstract class ClientBase {

    protected final WeakReference<ClientInternal> clientRef;

    public ClientBase(WeakReference<ClientInternal> ref) {
        clientRef = ref;
    }

    public abstract void handleMessage(Message msg);
}
