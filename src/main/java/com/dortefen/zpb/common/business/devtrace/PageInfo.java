/*
 * Builds the page name used in log tracking. An explicit name wins, then a Service's class name.
 * Otherwise the name joins the class of the Activity behind the Context with a sub name taken from
 * a Fragment, then a Dialog, then a given sub name, separated by "--". The constructors set only
 * some fields, so the rest stay null and are skipped.
 */
package com.dortefen.zpb.common.business.devtrace;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

/**
 * 页面统计信息
 * 1、log形式埋点需要
 *
 */

public class PageInfo {
    public static final String PAGE_DEV_VALUE = "dev-android";
    public static final String PAGE_JOB_WEB = "job_web";
    /**
     * This value is returned when neither an Activity nor a sub name yields text.
     */
    private static final String PAGE_UNKNOWN_VALUE = "unknow-android";
    public static final String WB_BUILD_ID_KEY = "build_id";
    private static final String PAGE_SEPARATOR = "--";
    public static final String PAGE_KEY = "page_info_name";

    private String pageInfoName;
    private String subPageInfoName;
    private Context context;
    private Fragment fragment;
    private Dialog dialog;

    public PageInfo(String pageInfo) {
        this.pageInfoName = pageInfo;
    }

    public PageInfo(Context context) {
        this.context = context;
    }

    public PageInfo(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public PageInfo(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public PageInfo(Context context, String subPageInfoName) {
        this.context = context;
        this.subPageInfoName = subPageInfoName;
    }

    public Context getContext() {
        return context;
    }

    /**
     * For example, an Activity context with a Fragment gives
     * "com.x.MainActivity--com.x.HomeFragment". With no Activity and sub name "tab", the result is
     * just "tab".
     */
    public String toPageInfoName() {
        if (!TextUtils.isEmpty(pageInfoName)) {
            return pageInfoName;
        }
        // Services are handled here because findActivity returns null for them.
        if (context instanceof Service) {
            String result = getClassName(context);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }

        String result = getClassName(findActivity(context));
        String sub = getSubName();
        if (TextUtils.isEmpty(sub)) {
            return TextUtils.isEmpty(result) ? PAGE_UNKNOWN_VALUE : result;
        } else if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(sub)) {
            return result + PAGE_SEPARATOR + sub;
        } else if (TextUtils.isEmpty(result)) {
            return sub;
        } else {
            return PAGE_UNKNOWN_VALUE;
        }
    }

    /**
     * The Fragment name takes precedence over the Dialog name, then the given sub name. The result
     * is null when none is set.
     */
    private String getSubName() {
        String fragmentInfo = getClassName(fragment);
        String dialogInfo = getClassName(dialog);
        String sub = null;
        if (!TextUtils.isEmpty(fragmentInfo)) {
            sub = fragmentInfo;
        } else if (!TextUtils.isEmpty(dialogInfo)) {
            sub = dialogInfo;
        }

        if (TextUtils.isEmpty(sub)) {
            sub = subPageInfoName;
        }
        return sub;
    }

    /**
     * This accepts either a Class or an instance. It returns null for null input, unlike
     * CommUtils, which returns "".
     */
    public static String getClassName(Object object) {
        if (object == null) {
            return null;
        }

        Class<?> cls = null;
        if (object instanceof Class) {
            cls = (Class<?>) object;
        } else {
            cls = object.getClass();
        }

        String result = cls.getCanonicalName();
        // Anonymous and local classes have no canonical name, so the binary name such as
        // "com.x.Outer$1" is used instead.
        if (TextUtils.isEmpty(result) || TextUtils.equals("null", result)) {
            result = cls.getName();
        }

        return result;
    }

    /**
     * The method walks getBaseContext through at most three ContextWrapper levels. For example, a
     * ContextThemeWrapper around an Activity is resolved on the second pass. It returns null for
     * Application, Service, a non-wrapper context, or an Activity nested deeper than that.
     */
    public static Activity findActivity(Context context) {
        if (context == null || context instanceof Application || (context instanceof Service)) {
            return null;
        }
        Context current = context;
        int depth = 0;
        // unwrap at most three levels of ContextWrapper
        do {
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
            depth++;
        } while (depth < 3);
        return null;
    }

}
