package com.dortefen.jobb.position.share.page;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 页面信息：以Context所在Activity的完整类名作为页面名
 */
public class PageInfo {
    private final String mPageName;

    private PageInfo(String pageName) {
        mPageName = pageName;
    }

    public static PageInfo get(Context context) {
        Context ctx = context;
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        Object owner = ctx instanceof Activity ? ctx : context;
        return new PageInfo(owner == null ? "null" : owner.getClass().getName());
    }

    public String getPageName() {
        return mPageName;
    }
}
