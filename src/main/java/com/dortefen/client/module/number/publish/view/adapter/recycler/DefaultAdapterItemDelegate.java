package com.dortefen.client.module.number.publish.view.adapter.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表中一类条目的视图创建与绑定；默认认领所有条目。
 */
public abstract class DefaultAdapterItemDelegate<I, T extends List<I>> {

    protected boolean isForViewType(I item, T items, int position) {
        return true;
    }

    protected abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindItemViewHolder(I item, T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads);
}
