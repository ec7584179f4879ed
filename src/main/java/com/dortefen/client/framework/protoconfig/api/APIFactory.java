package com.dortefen.client.framework.protoconfig.api;

import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds an API interface whose methods jump to routes: each method's {@link JumpPath} names the
 * route and each argument's {@link JumpParam} the extra it goes under. An argument without a
 * JumpParam that is a Bundle is added whole.
 */
public final class APIFactory {

    private static final Map<Class<?>, Object> sApis = new ConcurrentHashMap<>();

    private APIFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T api(Class<T> cls) {
        Object api = sApis.get(cls);
        if (api == null) {
            api = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return cls.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                }
                Postcard postcard = buildPostcard(method, args);
                if (postcard != null) {
                    postcard.navigation();
                }
                return null;
            });
            sApis.put(cls, api);
        }
        return (T) api;
    }

    static Postcard buildPostcard(Method method, Object[] args) {
        JumpPath path = method.getAnnotation(JumpPath.class);
        if (path == null) {
            return null;
        }
        Postcard postcard = ARouter.getInstance().build(path.value());
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; args != null && i < args.length; i++) {
            String key = null;
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof JumpParam) {
                    key = ((JumpParam) annotation).value();
                }
            }
            putExtra(postcard, key, args[i]);
        }
        return postcard;
    }

    private static void putExtra(Postcard postcard, String key, Object value) {
        if (key == null) {
            if (value instanceof Bundle) {
                postcard.with((Bundle) value);
            }
            return;
        }
        if (value instanceof String) {
            postcard.withString(key, (String) value);
        } else if (value instanceof Integer) {
            postcard.withInt(key, (Integer) value);
        } else if (value instanceof Long) {
            postcard.withLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            postcard.withBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            postcard.withDouble(key, (Double) value);
        } else if (value instanceof Float) {
            postcard.withFloat(key, (Float) value);
        } else if (value instanceof Parcelable) {
            postcard.withParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            postcard.withSerializable(key, (Serializable) value);
        }
    }
}
