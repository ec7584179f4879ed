/*
 * Builds a page name from class names: fully qualified names, with nested classes switched to
 * their canonical form, joined by "--". Each static get overload picks a private constructor. The
 * constructor resolves an Activity when given a Context, then sets mPageName once, and nothing
 * changes it afterwards. For a context plus objects, the name is the context's class followed by
 * each usable object's class, in argument order.
 */
package com.dortefen.jobb.audit.base.page;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.jobb.audit.utils.ContextUtil;

public class PageInfo {

    private final String TAG = PageInfo.class.getSimpleName();
    /**    页面分隔    */
    private final String PAGE_SEPERATOR = "--";
    /**    空值标识    */
    private static final String NULL_VALUE = "null";

    /**    页面名称    */
    // 页面名：基础页面+公共方法映射页面+......
    private String mPageName = "";

    private PageInfo(Context context) {
        Context activity = getActivityFromContext(context);
        // Overload resolution picks calcPageName(Object) here, not the varargs form, because
        // non-varargs matches are tried first; either path gives the context's class name.
        calcPageName(activity);
    }

    private PageInfo(Context context, Object... objs) {
        Context activity = getActivityFromContext(context);
        calcPageName(activity, objs);
    }

    private PageInfo(Class pageClass) {
        calcPageName(pageClass);
    }

    private PageInfo(Object obj) {
        calcPageName(obj);
    }

    private void calcPageName(Context context, Object... objs) {
        String baseClassName = NULL_VALUE;
        if (context != null) {
            baseClassName = getClassName(context);
        }

        StringBuilder methodClassNamesBuilder = new StringBuilder("");
        if (objs != null) {
            int count = objs.length;
            String className;
            for (int index = 0; index < count; index++) {
                if (objs[index] != null) {
                    className = getClassName(objs[index]);
                    // getClassName returns null for an anonymous or local class, and
                    // TextUtils.isEmpty treats null as empty, so such objects add no segment.
                    if (!TextUtils.isEmpty(className)) {
                        // The separator goes only between names, so a skipped last object leaves
                        // no trailing "--".
                        if (methodClassNamesBuilder.length() > 0) {
                            methodClassNamesBuilder.append(PAGE_SEPERATOR);
                        }
                        methodClassNamesBuilder.append(className);
                    }
                }
            }
        }
        // Example: get(view) for a Button whose context resolves to activity com.a.MainActivity
        // gives "com.a.MainActivity--android.widget.Button"; with no usable objects the name is
        // just the base class.
        if (!TextUtils.isEmpty(methodClassNamesBuilder)) {
            mPageName = new StringBuilder(baseClassName).append(PAGE_SEPERATOR)
                                                        .append(methodClassNamesBuilder)
                                                        .toString();
        } else {
            mPageName = baseClassName;
        }
    }

    private void calcPageName(Object obj) {
        mPageName = getClassName(obj);
    }

    private void calcPageName(Class pageClass) {
        mPageName = getClassName(pageClass);
    }

    /**
     * 获取对象对应的全路径类名
     */
    private static String getClassName(Object obj) {
        if (null == obj) {
            return NULL_VALUE;
        }
        return getFullPathClassName(obj.getClass());
    }

    /**
     * 获取Class对应的全路径类名
     */
    private static String getClassName(Class pageClass) {
        if (null == pageClass) {
            return NULL_VALUE;
        }
        return getFullPathClassName(pageClass);
    }

    /**
     * 获取完整类名
     */
    public static String getFullPathClassName(Class useClass) {
        String pageName = null;

        // 全路径类名
        pageName = useClass.getName();
        // Example: for com.a.Outer$Inner the name holds "$", so the canonical "com.a.Outer.Inner"
        // is used; an anonymous class has a null canonical name, so the result is null. useClass
        // must be non-null; the private wrappers check this first.
        if (TextUtils.isEmpty(pageName) || TextUtils.equals(NULL_VALUE, pageName) || pageName.contains("$")) {
            // 无有效名称或为内部类时，改用规范类名
            pageName = useClass.getCanonicalName();
        }

        if (TextUtils.isEmpty(pageName) || TextUtils.equals(NULL_VALUE, pageName)) {
            // 不处理， 外边统一用null
            pageName = null;
        }
        return pageName;
    }

    /**
     * When ContextUtil finds no Activity, the given context is kept, so the base name is that
     * context's own class.
     */
    private Context getActivityFromContext(Context context) {
        Activity activity = ContextUtil.getActivity(context);
        if (null != activity) {
            return activity;
        }
        return context;
    }

    public String getPageName() {
        return mPageName;
    }

    public static PageInfo get(Context context, Object... objs) {
        return new PageInfo(context, objs);
    }

    public static PageInfo get(Context context) {
        return new PageInfo(context);
    }

    public static PageInfo get(View view) {
        return get(view.getContext(), view);
    }

    /**
     * A Context held in an Object-typed variable reaches this overload instead of get(Context), so
     * there is no Activity lookup, only its own class name.
     */
    public static PageInfo get(Object obj) {
        return new PageInfo(obj);
    }

    public static PageInfo get(Class pageClass) {
        return new PageInfo(pageClass);
    }

    @Override
    public String toString() {
        return "PageInfo{" +
                "mPageName='" + mPageName + '\'' +
                '}';
    }
}
