package com.dortefen.zpb.settle.in.common.view.widgets.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表中一类条目的视图创建与绑定；默认处理所有条目。
 */
public abstract class DefaultAdapterItemDelegate<T extends List<I>, I> {

    protected boolean isForViewType(I item, T items, int position) {
        return true;
    }

    protected abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindItemViewHolder(I item, T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads);
}
