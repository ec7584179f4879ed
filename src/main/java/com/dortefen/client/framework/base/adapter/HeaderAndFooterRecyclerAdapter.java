package com.dortefen.client.framework.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Header views come before the items and footer views after them; each header/footer has its own
 * view type, counted down from Integer.MIN_VALUE so that it meets no item type.
 */
public abstract class HeaderAndFooterRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();

    public HeaderAndFooterRecyclerAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    public HeaderAndFooterRecyclerAdapter(PageInfo pageInfo, Context context, List<T> data) {
        super(pageInfo, context, data);
    }

    public abstract BaseViewHolder<T> doCreateViewHolder(ViewGroup parent, int viewType);

    public int doGetItemViewType(int position) {
        return 0;
    }

    public void addHeaderView(View view) {
        if (view != null && !mHeaders.contains(view)) {
            mHeaders.add(view);
        }
    }

    public void removeHeaderView(View view) {
        mHeaders.remove(view);
    }

    public void addFootView(View view) {
        if (view != null && !mFooters.contains(view)) {
            mFooters.add(view);
        }
    }

    public void removeFootView(View view) {
        mFooters.remove(view);
    }

    public int getHeadersCount() {
        return mHeaders.size();
    }

    public int getFootersCount() {
        return mFooters.size();
    }

    public int getRealItemCount() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getRealItemCount() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            return TYPE_HEADER_BASE + position;
        }
        int index = position - getHeadersCount();
        if (index < getRealItemCount()) {
            return doGetItemViewType(index);
        }
        return TYPE_FOOTER_BASE + index - getRealItemCount();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaders.size()) {
            return new BaseViewHolder(detach(mHeaders.get(viewType - TYPE_HEADER_BASE)));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + mFooters.size()) {
            return new BaseViewHolder(detach(mFooters.get(viewType - TYPE_FOOTER_BASE)));
        }
        return doCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int index = position - getHeadersCount();
        if (index < 0 || index >= getRealItemCount()) {
            return;
        }
        onBindNormalViewHolder(holder, position, index);
    }

    /** Binds the item at realPosition (position less the headers). */
    protected void onBindNormalViewHolder(BaseViewHolder holder, int position, int realPosition) {
        super.onBindViewHolder(holder, realPosition);
    }
}
