/*
 * Builds a page name string from class names: a Context is first swapped for its Activity when one
 * can be found, then its full class name is joined with the names of any extra objects by "--". A
 * single object or class gives just its own name. The static get methods pick a constructor, each
 * constructor computes mPageName once, and getPageName returns it unchanged afterward.
 */
package com.dortefen.zpb.imchatquick.log;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.zpb.resume.util.ContextUtil;

/**
 * 页面信息
 */

public class PageInfo {
    private final String TAG = "PageInfo";
    private final String PAGE_SEPERATOR = "--";
    /**
     * Stands for a missing context or object, and getFullPathClassName also rejects it as a class
     * name.
     */
    private static final String NULL_VALUE = "null";
    private String mPageName = "";

    private PageInfo(Context context) {
        context = getActivityFromContext(context);
        // With one Context argument this resolves to calcPageName(Object), because non-varargs
        // overloads win, so the result equals the varargs form with no extras.
        calcPageName(context);
    }

    public PageInfo(Context context, Object... args) {
        context = getActivityFromContext(context);
        calcPageName(context, args);
    }

    private PageInfo(Class clazz) {
        calcPageName(clazz);
    }

    private PageInfo(Object obj) {
        calcPageName(obj);
    }

    private void calcPageName(Context context, Object... args) {
        String context_name = NULL_VALUE;
        if (context != null) {
            context_name = getClassName(context);
        }

        StringBuilder args_name = new StringBuilder("");
        // Null arguments and classes with no usable name are skipped, so no empty segment or
        // doubled separator appears; e.g. context com.a.MainActivity with args (null, a
        // com.a.HomeFragment) gives "com.a.MainActivity--com.a.HomeFragment".
        if (args != null) {
            int length = args.length;
            for (int i = 0; i < length; i++) {
                Object obj = args[i];
                if (obj != null) {
                    String name = getClassName(obj);
                    if (!TextUtils.isEmpty(name)) {
                        if (args_name.length() > 0) {
                            args_name.append(PAGE_SEPERATOR);
                        }
                        args_name.append(name);
                    }
                }
            }
        }

        // With no usable extra names the page name is the context name alone, which is "null" for
        // a null context.
        if (!TextUtils.isEmpty(args_name)) {
            mPageName = new StringBuilder(context_name).append(PAGE_SEPERATOR).append(args_name).toString();
        } else {
            mPageName = context_name;
        }
    }

    private void calcPageName(Object obj) {
        mPageName = getClassName(obj);
    }

    private void calcPageName(Class clazz) {
        mPageName = getClassName(clazz);
    }

    private static String getClassName(Object obj) {
        return obj == null ? NULL_VALUE : getFullPathClassName(obj.getClass());
    }

    private static String getClassName(Class clazz) {
        return clazz == null ? NULL_VALUE : getFullPathClassName(clazz);
    }

    /**
     * 返回该类的全路径名字
     *
     * @param clazz 需要取名字的类
     * @return 全路径名字为空或为"null"时返回null，否则返回该类的全路径名字
     */
    public static String getFullPathClassName(Class clazz) {
        // clazz must be non-null; the private getClassName overloads check this before calling.
        String path_name = clazz.getName();
        // 名字为空或包含$符号时改用规范名
        if (TextUtils.isEmpty(path_name) || TextUtils.equals(NULL_VALUE, path_name) || path_name.contains("$")) {
            // Nested classes such as com.a.Outer$Inner become com.a.Outer.Inner; anonymous and
            // local classes have no canonical name, so null is returned for them.
            path_name = clazz.getCanonicalName();
        }

        if (!TextUtils.isEmpty(path_name) && !TextUtils.equals(NULL_VALUE, path_name)) {
            return path_name;
        } else {
            return null;
        }
    }

    private Context getActivityFromContext(Context context) {
        // Falls back to the given context, possibly null, when no Activity is returned.
        Activity activity = ContextUtil.getActivity(context);
        if (activity != null) {
            return activity;
        }
        return context;
    }

    public String getPageName() {
        return mPageName;
    }

    public static PageInfo get(Context context, Object... args) {
        return new PageInfo(context, args);
    }

    public static PageInfo get(Context context) {
        return new PageInfo(context);
    }

    public static PageInfo get(View view) {
        // Names the page after the view's context plus the view's own class, e.g.
        // "com.a.MainActivity--android.widget.Button".
        return new PageInfo(view.getContext(), view);
    }

    public static PageInfo get(Object obj) {
        return new PageInfo(obj);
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
