package com.dortefen.client.framework.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * 页面的业务代理：在后台取数据，结果以ProxyEntity经页面的Handler回调给页面（onResponse）
 */
public class BaseProxy {

    protected String mTag = getClass().getSimpleName();

    protected Handler mHandler;

    protected Context mContext;

    public BaseProxy(Handler handler) {
        this(handler, null);
    }

    public BaseProxy(Handler handler, Context context) {
        mHandler = handler;
        mContext = context;
    }

    public String getTag() {
        return mTag;
    }

    /**
     * 把结果发给页面；代理已销毁或没有Handler时丢弃
     */
    public void callback(ProxyEntity entity) {
        Handler handler = mHandler;
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.obj = entity;
        handler.sendMessage(msg);
    }

    public void destroy() {
        mHandler = null;
    }
}
