package com.dortefen.wchat.api.internal;

import android.os.Message;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.CallbackHolder;

import java.lang.ref.WeakReference;

/**
 * 持有sdk实例的弱引用；结果以Message（obj为CallbackHolder）交给handleCallback分发
 */
public abstract class ClientAwareBase {

    protected final WeakReference<ClientInternal> clientRef;

    public ClientAwareBase(WeakReference<ClientInternal> ref) {
        clientRef = ref;
    }

    public abstract void handleCallback(Message msg);

    /**
     * 以消息码what把结果交给handleCallback
     */
    void deliver(int what, int arg2, Object callback, Define.ErrorInfo errorInfo, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg2 = arg2;
        msg.obj = new CallbackHolder(callback, errorInfo, obj);
        handleCallback(msg);
    }
}
