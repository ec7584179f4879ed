package com.dortefen.client.framework.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.List;

/**
 * A whole row is clickable: its clicks go to the adapter's item listener.
 */
public abstract class ClickRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    private OnItemClickListener<T> mOnItemClickListener;

    public ClickRecyclerAdapter(Context context) {
        super(context);
    }

    public ClickRecyclerAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    public ClickRecyclerAdapter(PageInfo pageInfo, Context context, List<T> data) {
        super(pageInfo, context, data);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public abstract BaseViewHolder<T> onCreateNormalViewHolder(ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder<T> holder = onCreateNormalViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(holder);
        holder.setOnItemClickListener((view, position, data) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position, data);
            }
        });
        return holder;
    }
}
