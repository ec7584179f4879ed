package com.dortefen.zpb.resume.common.view.widgets.recycler.adapterdelegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按添加顺序保存 delegate，视图类型即其下标：条目交给第一个认领它的 delegate。
 */
public class AdapterDelegatesManager<T> {

    private final List<AdapterDelegate<T>> delegates = new ArrayList<>();

    public AdapterDelegatesManager<T> addDelegate(AdapterDelegate<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("AdapterDelegate is null");
        }
        delegates.add(delegate);
        return this;
    }

    public int getItemViewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No AdapterDelegate added for position " + position);
    }

    public AdapterDelegate<T> getDelegateForViewType(int viewType) {
        if (viewType < 0 || viewType >= delegates.size()) {
            return null;
        }
        return delegates.get(viewType);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterDelegate<T> delegate = getDelegateForViewType(viewType);
        if (delegate == null) {
            throw new IllegalStateException("No AdapterDelegate added for view type " + viewType);
        }
        return delegate.onCreateViewHolder(parent);
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        AdapterDelegate<T> delegate = getDelegateForViewType(holder.getItemViewType());
        if (delegate == null) {
            throw new IllegalStateException("No AdapterDelegate added for view type " + holder.getItemViewType());
        }
        delegate.onBindViewHolder(items, position, holder, payloads);
    }
}
