package com.dortefen.zpb.settle.in.common.view.widgets.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按条目委托创建和绑定视图的列表适配器：每个条目交给第一个认领它的 delegate，点击回调条目本身。
 */
public abstract class AbsItemDelegationAdapter<T extends List<I>, I> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener<I> {
        void onItemClick(View view, I item, int position);
    }

    public static class AdapterDelegatesManager<T extends List<I>, I> {
        private final List<DefaultAdapterItemDelegate<T, I>> delegates = new ArrayList<>();

        public AdapterDelegatesManager<T, I> addDelegate(DefaultAdapterItemDelegate<T, I> delegate) {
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

        DefaultAdapterItemDelegate<T, I> get(int viewType) {
            return delegates.get(viewType);
        }
    }

    private final AdapterDelegatesManager<T, I> delegatesManager = new AdapterDelegatesManager<>();
    private T items;
    private OnItemClickListener<I> onItemClickListener;

    public AdapterDelegatesManager<T, I> getAdapterDelegatesManager() {
        return delegatesManager;
    }

    public void setItems(T items) {
        this.items = items;
    }

    public T getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener<I> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final I item = items.get(position);
        delegatesManager.get(holder.getItemViewType())
                .onBindItemViewHolder(item, items, position, holder, Collections.emptyList());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
