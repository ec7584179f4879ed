package com.dortefen.jobb.audit.view.widgets.base;

import android.content.Context;

import com.dortefen.jobb.audit.base.page.PageInfo;

import java.util.List;

/**
 * 认证页列表适配器基类：页面信息取自所在的Context
 */
public abstract class BaseRecyclerAdapter<T> extends com.dortefen.jobb.information.view.widgets.base.BaseRecyclerAdapter<T> {

    public BaseRecyclerAdapter(Context context) {
        super(PageInfo.get(context), context);
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        super(PageInfo.get(context), context, data);
    }
}
