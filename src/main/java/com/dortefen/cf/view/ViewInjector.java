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
 * 按注解设置布局、注入 view 字段、绑定点击方法；父类上的注解同样生效，到 android 的类为止。
 * client core 的注解（ContentView、ViewInject 及其 parentId）同样读取。
 */
public class ViewInjector implements com.dortefen.client.core.viewinjector.view.ViewInjector {

    public void inject(Activity activity) {
        Integer layout = findContentView(activity.getClass());
        if (layout != null) {
            activity.setContentView(layout);
        }
        injectObject(activity, activity.getWindow().getDecorView());
    }

    public void inject(Object handler, View view) {
        injectObject(handler, view);
    }

    public void inject(View view) {
        injectObject(view, view);
    }

    /**
     * 没有 @ContentView 时返回 null
     */
    public View inject(Object fragment, LayoutInflater inflater, ViewGroup container) {
        Integer layout = findContentView(fragment.getClass());
        if (layout == null) {
            return null;
        }
        View view = inflater.inflate(layout, container, false);
        injectObject(fragment, view);
        return view;
    }

    private static Integer findContentView(Class<?> type) {
        for (Class<?> c = type; isProjectClass(c); c = c.getSuperclass()) {
            ContentView contentView = c.getAnnotation(ContentView.class);
            if (contentView != null) {
                return contentView.value();
            }
            com.dortefen.client.core.viewinjector.view.annotation.ContentView coreView =
                    c.getAnnotation(com.dortefen.client.core.viewinjector.view.annotation.ContentView.class);
            if (coreView != null) {
                return coreView.value();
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
                com.dortefen.client.core.viewinjector.view.annotation.ViewInject coreInject =
                        field.getAnnotation(com.dortefen.client.core.viewinjector.view.annotation.ViewInject.class);
                View view;
                if (viewInject != null) {
                    view = root.findViewById(viewInject.value());
                } else if (coreInject != null) {
                    View parent = coreInject.parentId() == 0 ? root : root.findViewById(coreInject.parentId());
                    view = parent == null ? null : parent.findViewById(coreInject.value());
                } else {
                    continue;
                }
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
