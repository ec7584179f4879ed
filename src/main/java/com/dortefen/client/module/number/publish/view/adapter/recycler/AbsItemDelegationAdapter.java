package com.dortefen.client.module.number.publish.view.adapter.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按条目委托创建和绑定视图的列表适配器：每个条目交给第一个认领它的 delegate。
 */
public abstract class AbsItemDelegationAdapter<T extends List<I>, I> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class AdapterDelegatesManager<T extends List<I>, I> {
        private final List<DefaultAdapterItemDelegate<I, T>> delegates = new ArrayList<>();

        public AdapterDelegatesManager<T, I> addDelegate(DefaultAdapterItemDelegate<I, T> delegate) {
            delegates.add(delegate);
            return this;
        }

        int getItemViewType(T items, int position) {
            for (int i = 0; i < delegates.size(); i++) {
                if (delegates.get(i).isForViewType(items.get(position), items, position)) {
                    return i;
                }
            }
            throw new IllegalStateException("No delegate for position " + position);
        }

        DefaultAdapterItemDelegate<I, T> get(int viewType) {
            return delegates.get(viewType);
        }
    }

    private final AdapterDelegatesManager<T, I> delegatesManager = new AdapterDelegatesManager<>();
    private T items;

    public AdapterDelegatesManager<T, I> getAdapterDelegatesManager() {
        return delegatesManager;
    }

    public void setItems(T items) {
        this.items = items;
    }

    public T getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.get(holder.getItemViewType())
                .onBindItemViewHolder(items.get(position), items, position, holder, Collections.emptyList());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
