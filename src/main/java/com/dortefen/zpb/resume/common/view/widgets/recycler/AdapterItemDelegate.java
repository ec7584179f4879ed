package com.dortefen.zpb.resume.common.view.widgets.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.resume.common.view.widgets.recycler.adapterdelegate.AdapterDelegate;

import java.util.List;

/**
 * 按单个条目判断和绑定的 delegate。
 */
public abstract class AdapterItemDelegate<T extends List<I>, I> extends AdapterDelegate<T> {

    @Override
    protected final boolean isForViewType(T items, int position) {
        return isForItemViewType(items.get(position), items, position);
    }

    @Override
    protected final void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        onBindItemViewHolder(items.get(position), items, position, holder, payloads);
    }

    protected abstract boolean isForItemViewType(I item, T items, int position);

    @Override
    protected abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindItemViewHolder(I item, T items, int position, RecyclerView.ViewHolder holder, List<Object> payload);
}
