package com.dortefen.bangjob.common.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.client.framework.base.BaseProxy;

/**
 * 按类型创建代理：调用代理的 (Handler, Context) 构造方法
 */
public class ProxyFactory {

    public static <T extends BaseProxy> T createProxy(Class<T> proxyClass, Handler handler, Context context) {
        try {
            return proxyClass.getConstructor(Handler.class, Context.class).newInstance(handler, context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create proxy " + proxyClass.getName(), e);
        }
    }
}
