/*
 * Builds a page name from class names: an activity's class, optionally followed by controller
 * classes, joined with "--". The static get factories choose a constructor, and each constructor
 * computes the name once into mPageName through a calcPageName overload. getPageName and toString
 * only read that field. Class names come from getFullPathClassName, and a null input is written as
 * the text "null".
 */
package com.dortefen.zpb.resume.common.view.activity.base.page;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.zpb.resume.util.ContextUtil;

public class PageInfo {
    private static final String NULL_VALUE = "null";
    private final String TAG = "PageInfo";
    private final String PAGE_SEPERATOR = "--";
    private String mPageName = "";

    /**
     * The argument is a Context, but Java's non-varargs overload resolution picks
     * calcPageName(Object), so the name is just the class name of the resolved activity or
     * context.
     */
    private PageInfo(Context context) {
        calcPageName(getActivityFromContext(context));
    }

    private PageInfo(Context context, Object... controller) {
        calcPageName(getActivityFromContext(context), controller);
    }

    private PageInfo(Class clazz) {
        calcPageName(clazz);
    }

    public PageInfo(Object controller) {
        calcPageName(controller);
    }

    /**
     * Example: an activity of class a.Main with controllers a.ListFragment, null and a.Panel gives
     * "a.Main--a.ListFragment--a.Panel". Null controllers and those whose class name resolves to
     * null or empty are skipped; with none left, the name is the activity name alone.
     */
    private void calcPageName(Context context, Object... controllers) {
        String activityName;
        if (context != null) {
            activityName = getClassName(context);
        } else {
            activityName = NULL_VALUE;
        }
        StringBuilder controllerBuilder = new StringBuilder("");
        if (controllers != null) {
            for (int i = 0, length = controllers.length; i < length; i++) {
                Object controller = controllers[i];
                if (controller != null) {
                    String controllerPath = getClassName(controller);
                    if (!TextUtils.isEmpty(controllerPath)) {
                        if (controllerBuilder.length() > 0) {
                            controllerBuilder.append(PAGE_SEPERATOR);
                        }
                        controllerBuilder.append(controllerPath);
                    }
                }

            }
        }
        if (!TextUtils.isEmpty(controllerBuilder)) {
            mPageName = new StringBuilder(activityName).append(PAGE_SEPERATOR).append(controllerBuilder).toString();
        } else {
            mPageName = activityName;
        }
    }

    private void calcPageName(Object controller) {
        mPageName = getClassName(controller);
    }

    private void calcPageName(Class clazz) {
        mPageName = getClassName(clazz);
    }

    private static String getClassName(Object controller) {
        return (controller == null) ? NULL_VALUE : getFullPathClassName(controller.getClass());
    }

    private static String getClassName(Class clazz) {
        return (clazz == null) ? NULL_VALUE : getFullPathClassName(clazz);
    }

    /**
     * Example: a nested class named "a.Outer$Inner" yields its canonical form "a.Outer.Inner". An
     * anonymous or local class has no canonical name, so the result is null. executor must not be
     * null; the private getClassName wrappers check this.
     */
    public static String getFullPathClassName(Class executor) {
        String name = executor.getName();
        // nested classes fall back to the canonical name
        if (TextUtils.isEmpty(name) || TextUtils.equals(NULL_VALUE, name) || name.contains("$")) {
            name = executor.getCanonicalName();
        }
        if (TextUtils.isEmpty(name) || TextUtils.equals(NULL_VALUE, name)) {
            name = null;
        }
        return name;
    }

    /**
     * If ContextUtil finds an activity behind the context, the page is named after that activity;
     * otherwise it is named after the context itself.
     */
    private Context getActivityFromContext(Context context) {
        Activity activity = ContextUtil.getActivity(context);
        return (activity != null) ? activity : context;
    }

    public String getPageName() {
        return mPageName;
    }

    public static PageInfo get(Context context, Object... controller) {
        return new PageInfo(context, controller);
    }

    public static PageInfo get(Context context) {
        return new PageInfo(context);
    }

    /**
     * Names the page as the view's activity followed by the view's own class.
     */
    public static PageInfo get(View view) {
        return new PageInfo(view.getContext(), view);
    }

    public static PageInfo get(Object controller) {
        return new PageInfo(controller);
    }

    public static PageInfo get(Class clazz) {
        return new PageInfo(clazz);
    }

    @Override
    public String toString() {
        return "PageInfo{" +
                "mPageName='" + mPageName + '\'' +
                '}';
    }
}
