package com.dortefen.zpb.resume.common.view.widgets.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.resume.common.view.widgets.recycler.adapterdelegate.AdapterDelegatesManager;

import java.util.Collections;
import java.util.List;

/**
 * 按条目委托创建和绑定视图的列表适配器；设置了条目点击回调时，点击整行回调条目本身。
 */
public abstract class AbsItemDelegationAdapter<T extends List<I>, I> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final AdapterDelegatesManager<T> delegatesManager = new AdapterDelegatesManager<>();
    protected T items;
    private OnItemClickListener<I> onItemClickListener;

    public AdapterDelegatesManager<T> getAdapterDelegatesManager() {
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
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 整行点击先设，delegate 绑定时可以换成自己的点击处理
        if (onItemClickListener != null) {
            final I item = items.get(position);
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, item, holder.getAdapterPosition()));
        }
        delegatesManager.onBindViewHolder(items, position, holder, Collections.emptyList());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
