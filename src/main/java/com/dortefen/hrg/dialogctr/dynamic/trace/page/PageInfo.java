/*
 * Builds a page identifier string from class names. The name is either the Activity behind a
 * Context, optionally followed by the class names of extra objects joined with "--", or the name
 * of a single object or Class. Each static get factory picks a private constructor that calls one
 * calcPageName overload to set mPageName. Names come from getFullPathClassName, and a null object
 * or Class becomes the literal "null".
 */
package com.dortefen.hrg.dialogctr.dynamic.trace.page;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;

/**
 * 信息页
 * 以包名+类名来作为页面的唯一标识
 * 根据Context遍历获取Activity对象
 */
public class PageInfo {
    private final String TAG = "PageInfo";

    /**
     * 用{@link #PAGE_SEPERATOR}分隔的，多个页面的类名
     */
    private String mPageName;

    /**
     * 以Context对应的Activity类名及附加对象的类名构建PageName
     *
     * @param context     Activity/ctx
     * @param pageNameObj 附加对象，其类名依次拼接在后
     */
    private PageInfo(Context context, Object... pageNameObj) {
        // With the varargs array this resolves to calcPageName(Context, Object...), using the
        // Activity unwrapped from the context when one exists.
        calcPageName(getActivityFromContext(context), pageNameObj);
    }

    /**
     * 仅以Context对应的Activity类名构建PageName
     *
     * @param context
     */
    private PageInfo(Context context) {
        // With a single argument this resolves to calcPageName(Object) rather than the varargs
        // overload, so the name is just the context's class name, or "null".
        calcPageName(getActivityFromContext(context));
    }


    /**
     * 构建PageInfo的详细信息，对NULL及匿名类会有特殊处理，当解析失败时，类名将为null
     *
     * @param obj
     */
    private PageInfo(Class obj) {
        calcPageName(obj);
    }

    private PageInfo(Object obj) {
        calcPageName(obj);
    }


    /**
     * Context及PageName构建页面唯一标识
     *
     * @param ctx
     * @param pageNameObj
     */
    private void calcPageName(Context ctx, Object... pageNameObj) {
        String ctxCls = "";
        if (ctx != null) {
            ctxCls = getClassName(ctx);
        } else {
            ctxCls = NULL_VALUE;
        }
        String pageName = "";
        StringBuilder obpageName = new StringBuilder();
        //有PageName
        if (pageNameObj != null) {
            int len = pageNameObj.length;
            for (int i = 0; i < len; i++) {
                Object obj = pageNameObj[i];
                if (obj != null) {
                    String pageNamecError = getClassName(obj);
                    if (!TextUtils.isEmpty(pageNamecError)) {
                        if (obpageName.length() > 0) {
                            obpageName.append(PAGE_SEPERATOR);
                        }
                        obpageName.append(pageNamecError);
                    }
                }
            }
            // For example, a view inside Activity com.a.Main passed through get(View) gives
            // "com.a.Main--" followed by the view's class name. With no usable extras, the name is
            // the context's class alone.
            if (!TextUtils.isEmpty(obpageName)) {
                pageName = new StringBuilder(ctxCls).append(PAGE_SEPERATOR).append(obpageName).toString();
            } else {
                pageName = ctxCls;
            }
        } else {
            pageName = ctxCls;
        }

        mPageName = pageName;
    }

    /**
     * 构建PageName
     *
     * @param obj
     */
    private void calcPageName(Object obj) {
        String pageName = getClassName(obj);
        mPageName = pageName;

    }

    /**
     * 仅有Class构建PageName
     *
     * @param clazz
     */
    private void calcPageName(Class clazz) {
        String pageName = getClassName(clazz);
        mPageName = pageName;

    }

    /**
     * 获取对象的类名
     *
     * @param obj
     */
    private static String getClassName(Object obj) {
        String className = null;
        if (obj == null) {
            className = NULL_VALUE;
        } else {
            Class<?> cls = obj.getClass();
            className = getFullPathClassName(cls);
        }
        return className;
    }

    private static String getClassName(Class cls) {
        String className = null;
        if (cls == null) {
            className = NULL_VALUE;
        } else {
            className = getFullPathClassName(cls);
        }
        return className;
    }

    /**
     * Public helper that needs a non-null cls. getName gives binary names such as a.B$C, and when
     * one contains '$' the canonical name a.B.C is used instead. An anonymous class such as a.B$1
     * has no canonical name, so the result is null.
     */
    public static String getFullPathClassName(Class cls) {
        String className = null;
        className = cls.getName();
        if (TextUtils.isEmpty(className) || TextUtils.equals(NULL_VALUE,className) || className.contains("$")) {
            className = cls.getCanonicalName();
        }
        if (TextUtils.isEmpty(className) || TextUtils.equals(NULL_VALUE,className)) {
            className = null;
        }
        return className;
    }

    /**
     * Marks a null input; getFullPathClassName also treats a name equal to it as no name.
     */
    private static final String NULL_VALUE = "null";

    /**
     * 多个页面用--来分割
     */
    private final String PAGE_SEPERATOR = "--";

    /**
     * Returns the Activity wrapped by the context when one is found, otherwise the context itself,
     * which may be null.
     */
    private Context getActivityFromContext(Context context) {
        Context newContext = null;
        if (null != context) {
            newContext = getActivity(context);
            if (null != newContext) {
                return newContext;
            }
        }
        return context;
    }

    /**
     * 获取完整的PageName
     */
    public String getPageName() {
        return mPageName;
    }

    /**
     * 获取
     *
     * @param context     Activity/ctx
     * @param pageNameObj 附加对象，其类名依次拼接在后
     */
    public static PageInfo get(Context context, Object... pageNameObj) {
        return new PageInfo(context, pageNameObj);
    }

    public static PageInfo get(Context context) {
        return new PageInfo(context);
    }

    /**
     * view must be non-null; the name is its Activity's class followed by the view's own class.
     */
    public static PageInfo get(View view) {
        return new PageInfo(view.getContext(), view);
    }

    /**
     * Chosen only when the argument's static type is not Context, View or Class; no Activity
     * lookup is done.
     */
    public static PageInfo get(Object obj) {
        return new PageInfo(obj);
    }

    public static PageInfo get(Class cls) {
        return new PageInfo(cls);
    }

    @Override
    public String toString() {
        return "PageInfo{" +
                "mPageName='" + mPageName + '\'' +
                '}';
    }


    /**
     * Activity is itself a ContextWrapper, so the instanceof test inside the loop can match before
     * unwrapping continues.
     */
    public static Activity getActivity(Context context) {

        // Unwraps one getBaseContext layer per step and stops, returning null, once the context is
        // not a ContextWrapper or becomes null.
        for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {

            if (context instanceof Activity) {
                return (Activity) context;
            }
        }

        return null;
    }
}
