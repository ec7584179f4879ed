package com.dortefen.cf.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.Event;
import com.dortefen.cf.view.annotation.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 按注解设置布局、注入 view 字段、绑定点击方法；父类上的注解同样生效，到 android 的类为止
 */
public class ViewInjector {

    public void inject(Activity activity) {
        ContentView contentView = findContentView(activity.getClass());
        if (contentView != null) {
            activity.setContentView(contentView.value());
        }
        injectObject(activity, activity.getWindow().getDecorView());
    }

    public void inject(Object handler, View view) {
        injectObject(handler, view);
    }

    /**
     * 没有 @ContentView 时返回 null
     */
    public View inject(Object fragment, LayoutInflater inflater, ViewGroup container) {
        ContentView contentView = findContentView(fragment.getClass());
        if (contentView == null) {
            return null;
        }
        View view = inflater.inflate(contentView.value(), container, false);
        injectObject(fragment, view);
        return view;
    }

    private static ContentView findContentView(Class<?> type) {
        for (Class<?> c = type; isProjectClass(c); c = c.getSuperclass()) {
            ContentView contentView = c.getAnnotation(ContentView.class);
            if (contentView != null) {
                return contentView;
            }
        }
        return null;
    }

    private static boolean isProjectClass(Class<?> c) {
        if (c == null || c == Object.class) {
            return false;
        }
        String name = c.getName();
        return !name.startsWith("android.") && !name.startsWith("androidx.") && !name.startsWith("java.");
    }

    private static void injectObject(final Object handler, View root) {
        if (root == null) {
            return;
        }
        for (Class<?> c = handler.getClass(); isProjectClass(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null) {
                    continue;
                }
                View view = root.findViewById(viewInject.value());
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(handler, view);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            for (final Method method : c.getDeclaredMethods()) {
                Event event = method.getAnnotation(Event.class);
                if (event == null) {
                    continue;
                }
                method.setAccessible(true);
                for (int id : event.value()) {
                    View view = root.findViewById(id);
                    if (view == null) {
                        continue;
                    }
                    if (event.type() == View.OnLongClickListener.class) {
                        view.setOnLongClickListener(v -> {
                            Object result = invoke(handler, method, v);
                            return result instanceof Boolean && (Boolean) result;
                        });
                    } else {
                        view.setOnClickListener(v -> invoke(handler, method, v));
                    }
                }
            }
        }
    }

    private static Object invoke(Object handler, Method method, View view) {
        try {
            return method.getParameterTypes().length == 0 ? method.invoke(handler) : method.invoke(handler, view);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
