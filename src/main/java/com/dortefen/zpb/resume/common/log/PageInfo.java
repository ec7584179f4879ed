/*
 * Builds a text name for the screen a log event comes from. Each constructor fills some of the
 * fields, and toPageInfoName picks the first usable source: an explicit name, then a Service's
 * class name, then the Activity found by unwrapping the context, joined to a fragment, dialog or
 * sub-page name when one exists. Class names come from getClassName, which accepts either an
 * instance or a Class. The name is rebuilt from the fields on each call rather than cached.
 */
package com.dortefen.zpb.resume.common.log;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

public class PageInfo {

    //页面信息
    public static final String PAGE_KEY = "page_info_name";
    public static final String PAGE_DEV_VALUE = "dev-android";
    // 未知页面
    private static final String PAGE_UNKNOWN_VALUE = "unknow-android";
    // 页面和子页面分隔。
    private static final String PAGE_SEPARATOR = "--";
    public static final String PAGE_JOB_WEB = "job_web";
    public static final String WB_BUILD_ID_KEY = "build_id";

    /**
     * When non-empty, toPageInfoName returns this as is, ahead of every other field.
     */
    private String pageInfoName;
    private String subPageInfoName;
    private Context context;
    private Fragment fragment;
    private Dialog dialog;

    public PageInfo(String pageInfoName) {
        this.pageInfoName = pageInfoName;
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

    public String toPageInfoName() {
        if (!TextUtils.isEmpty(pageInfoName)) {
            return pageInfoName;
        }

        // A Service has no Activity, so its own class name is used; findActivity would return null
        // for it anyway.
        if (context instanceof Service) {
            String pageName = getClassName(context);
            if (!TextUtils.isEmpty(pageName)) {
                return pageName;
            }
        }

        Activity activity = findActivity(context);
        String activityName = getClassName(activity);
        String subName = getSubName();

        // Without a sub name the result is the Activity name alone, or the unknown marker when no
        // Activity was found.
        if (TextUtils.isEmpty(subName)) {
            return TextUtils.isEmpty(activityName) ? PAGE_UNKNOWN_VALUE : activityName;
        }

        // Example: an Activity com.x.MainActivity with fragment com.x.HomeFragment gives
        // "com.x.MainActivity--com.x.HomeFragment", always with full class names.
        if (!TextUtils.isEmpty(activityName) && !TextUtils.isEmpty(subName)) {
            return activityName + PAGE_SEPARATOR + subName;
        }

        if (TextUtils.isEmpty(activityName)) {
            return subName;
        }
        return PAGE_UNKNOWN_VALUE;
    }

    /**
     * Priority is the fragment class, then the dialog class, then the sub-page string from the
     * constructor; the result may be null.
     */
    private String getSubName() {
        String fragmentName = getClassName(fragment);
        String dialogName = getClassName(dialog);

        String subName = TextUtils.isEmpty(fragmentName) ? dialogName : fragmentName;

        return TextUtils.isEmpty(subName) ? subPageInfoName : subName;
    }

    public static String getClassName(Object object){
        if(object == null){
            return null;
        }

        Class<?> clazz;
        if(object instanceof Class<?>){
            clazz = (Class<?>)object;
        }else{
            clazz = object.getClass();
        }

        // 匿名类和局部类没有 canonical name，此时退回 getName()
        String name = clazz.getCanonicalName();
        if(TextUtils.isEmpty(name) || TextUtils.equals("null", name)){
            name = clazz.getName();
        }

        return name;
    }

    public static Activity findActivity(Context context) {
        if (context == null || context instanceof Application || context instanceof Service) {
            return null;
        }
        // At most three contexts are checked: the one given and up to two base contexts. A context
        // that is not a ContextWrapper, or a chain with no Activity after three checks, yields
        // null.
        int depth = 0;
        do {
            depth++;
            if (depth <= 3 && context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                } else {
                    context = ((ContextWrapper) context).getBaseContext();
                }
            } else {
                return null;
            }
        } while (true);
    }
}
