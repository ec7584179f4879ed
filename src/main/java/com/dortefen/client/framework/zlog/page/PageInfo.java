/*
 * Computes a page name string for logging from an Android Context, View, fragment-like object or
 * Class. Each static get builds a PageInfo whose constructor resolves the name once into
 * mPageName. A Context is first replaced by its Activity when one can be found, then named by
 * IPage.pageName, BaseCmActivity.getJsClassName or its class name, and any extra objects are
 * appended with "--" between parts. Class names come from getFullPathClassName, which falls back
 * to the canonical name for nested classes and yields null when neither name is usable.
 */
package com.dortefen.client.framework.zlog.page;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.ContextUtil;
import com.dortefen.client.framework.zlog.path.IPage;
import com.dortefen.job.dynamicupdate.app.BaseCmActivity;
import com.dortefen.job.dynamicupdate.app.BaseCmFragment;

public class PageInfo {
    private final String TAG = "PageInfo";
    private final String PAGE_SEPERATOR = "--";
    private final static String NULL_VALUE = "null";
    private String mPageName = "";

    private PageInfo(Context context) {
        context = getActivityFromContext(context);
        // An empty varargs array leaves the builder empty, so the name is just the context part.
        calcPageName(context, new Object[0]);
    }

    private PageInfo(Context context, Object... technologyClassList) {
        context = getActivityFromContext(context);
        calcPageName(context, technologyClassList);
    }

    private PageInfo(Class clazz) {
        calcPageName(clazz);
    }

    private PageInfo(Object pageFragment) {
        calcPageName(pageFragment);
    }

    private void calcPageName(Context context, Object... technologyClassList) {
        String contextName;
        // IPage takes precedence over BaseCmActivity, and a null context becomes the literal
        // "null".
        if (context instanceof IPage) {
            contextName = ((IPage) context).pageName();
        } else if (context instanceof BaseCmActivity){
            contextName = ((BaseCmActivity) context).getJsClassName();
        } else {
            if (null != context) {
                contextName = getClassName(context);
            } else {
                contextName = NULL_VALUE;
            }
        }
        StringBuilder builder = new StringBuilder("");

        if (technologyClassList != null) {
            int size = technologyClassList.length;
            for (int index = 0; index < size; index++) {
                Object obj = technologyClassList[index];
                // Null entries are skipped, and only names that StringUtils.isNotEmpty accepts are
                // appended, with "--" placed only between parts.
                if (obj != null) {
                    String classString;
                    if (obj instanceof IPage) {
                        classString = ((IPage) obj).pageName();
                    } else if (obj instanceof BaseCmFragment) {
                        classString = ((BaseCmFragment) obj).getJsClassName();
                    } else {
                        classString = getClassName(obj);
                    }
                    if (StringUtils.isNotEmpty(classString)) {
                        if (builder.length() > 0) {
                            builder.append(PAGE_SEPERATOR);
                        }
                        builder.append(classString);
                    }
                }
            }
        }
        // Example: a context named A with parts B and C gives "A--B--C"; with no usable parts the
        // name is just "A".
        if (StringUtils.isNotEmpty(builder)) {
            mPageName = new StringBuilder(contextName).append(PAGE_SEPERATOR).append(builder).toString();
        } else {
            mPageName = contextName;
        }
    }

    private void calcPageName(Object obj) {
        // Only IPage objects supply their own name; any other object, including null, goes through
        // getClassName, so null becomes "null".
        if (obj instanceof IPage) {
            mPageName = ((IPage) obj).pageName();
        } else {
            mPageName = getClassName(obj);
        }
    }

    private void calcPageName(Class clazz) {
        mPageName = getClassName(clazz);
    }

    private static String getClassName(Object object) {
        if (object == null) {
            return NULL_VALUE;
        }

        return getFullPathClassName(object.getClass());
    }

    private static String getClassName(Class clazz) {
        if (clazz == null) {
            return NULL_VALUE;
        }
        return getFullPathClassName(clazz);
    }

    public static String getFullPathClassName(Class clazz) {
        String className = clazz.getName();
        // getName uses "$" for nested classes, e.g. Outer$Inner, so those switch to the dotted
        // canonical form Outer.Inner; anonymous and local classes have no canonical name and end
        // up as null.
        if (TextUtils.isEmpty(className) || TextUtils.equals(NULL_VALUE, className) || className.contains("$")) {
            className = clazz.getCanonicalName();
        }
        if (TextUtils.isEmpty(className) || TextUtils.equals(NULL_VALUE, className)) {
            return null;
        }
        return className;
    }

    /**
     * 尽量拿到 Activity 作为 Context，拿不到则上报并返回原始 Context
     */
    private Context getActivityFromContext(Context rawContext) {
        // When no Activity can be found, a dev trace records the raw context's string form and
        // naming continues with the raw context.
        Activity activity = ContextUtil.getActivity(rawContext);
        if (activity == null) {
            ZCMTrace.traceDev("dev_page_name_null", String.valueOf(rawContext));
        }
        return null == activity ? rawContext : activity;
    }

    public String getPageName() {
        return mPageName;
    }

    public static PageInfo get(Context context, Object... technologyClassList) {
        return new PageInfo(context, technologyClassList);
    }

    public static PageInfo get(Context context) {
        return new PageInfo(context);
    }

    public static PageInfo get(View view) {
        // The view is passed as the single extra part, so the name is the context name, "--", then
        // the view's name.
        return new PageInfo(view.getContext(), view);
    }

    public static PageInfo get(Object pageFragment) {
        return new PageInfo(pageFragment);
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
