package com.dortefen.zpb.settle.in.common.log;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

/**
 * 页面名：所在 Activity 的类名，有子页面（弹窗、视图）时用 "--" 连接子页面名。
 */
public class PageInfo {

    private static final String PAGE_SEPARATOR = "--";
    private static final String PAGE_UNKNOWN_VALUE = "unknow-android";

    private final Context context;
    private String subPageInfoName;

    public PageInfo(Context context, Dialog dialog) {
        this.context = context;
        this.subPageInfoName = getClassName(dialog);
    }

    public PageInfo(Context context, String subPageInfoName) {
        this.context = context;
        this.subPageInfoName = subPageInfoName;
    }

    public String toPageInfoName() {
        String activityName = getClassName(findActivity(context));
        if (TextUtils.isEmpty(subPageInfoName)) {
            return TextUtils.isEmpty(activityName) ? PAGE_UNKNOWN_VALUE : activityName;
        }
        if (TextUtils.isEmpty(activityName)) {
            return subPageInfoName;
        }
        return activityName + PAGE_SEPARATOR + subPageInfoName;
    }

    public static String getClassName(Object object) {
        if (object == null) {
            return null;
        }
        Class<?> clazz = object instanceof Class<?> ? (Class<?>) object : object.getClass();
        // 匿名类和局部类没有 canonical name，此时退回 getName()
        String name = clazz.getCanonicalName();
        return TextUtils.isEmpty(name) ? clazz.getName() : name;
    }

    private static Activity findActivity(Context context) {
        for (int depth = 0; depth < 3 && context instanceof ContextWrapper; depth++) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
