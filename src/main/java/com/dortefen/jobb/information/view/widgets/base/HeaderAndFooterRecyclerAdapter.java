package com.dortefen.jobb.information.view.widgets.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dortefen.jobb.audit.base.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加头部/尾部视图的列表适配器；子类只处理数据项，position 为数据中的位置
 */
public abstract class HeaderAndFooterRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();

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
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        mFootViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    public int getFootCount() {
        return mFootViews.size();
    }

    private int getDataCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + getDataCount() + mFootViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = mHeaderViews.size();
        if (position < headers) {
            return TYPE_HEADER_BASE + position;
        }
        int dataPosition = position - headers;
        if (dataPosition < getDataCount()) {
            return doGetItemViewType(dataPosition);
        }
        return TYPE_FOOTER_BASE + dataPosition - getDataCount();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
            return new BaseViewHolder<T>(mHeaderViews.get(viewType - TYPE_HEADER_BASE));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + mFootViews.size()) {
            return new BaseViewHolder<T>(mFootViews.get(viewType - TYPE_FOOTER_BASE));
        }
        return doCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int dataPosition = position - mHeaderViews.size();
        if (dataPosition >= 0 && dataPosition < getDataCount()) {
            super.onBindViewHolder(holder, dataPosition);
        }
    }
}
