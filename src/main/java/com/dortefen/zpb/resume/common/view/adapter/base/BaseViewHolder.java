package com.dortefen.zpb.resume.common.view.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项基类：BaseRecyclerAdapter绑定前记下位置和数据，点击时回调OnItemClickListener
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected Context mContext;
    protected int position = RecyclerView.NO_POSITION;
    protected T mData;
    private OnItemClickListener<T> onItemClickListener;

    public BaseViewHolder(View itemView) {
        this(itemView, null);
    }

    public BaseViewHolder(View itemView, OnItemClickListener<T> listener) {
        super(itemView);
        mContext = itemView.getContext();
        onItemClickListener = listener;
    }

    public void attach(int position, T data) {
        this.position = position;
        this.mData = data;
    }

    public abstract void onBind(T data, int position);

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position, mData);
        }
    }

    public void onViewRecycled() {
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }
}
