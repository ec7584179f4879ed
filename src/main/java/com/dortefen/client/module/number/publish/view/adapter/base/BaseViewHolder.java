package com.dortefen.client.module.number.publish.view.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项基类：记录当前位置和数据，点击时回调OnItemClickListener
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected Context mContext;
    protected int position = RecyclerView.NO_POSITION;
    private T itemData;
    private OnItemClickListener<T> onItemClickListener;

    public BaseViewHolder(View itemView) {
        this(itemView, null);
    }

    public BaseViewHolder(View itemView, OnItemClickListener<T> listener) {
        super(itemView);
        mContext = itemView.getContext();
        onItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    /**
     * 绑定前记下位置和数据，供点击回调使用
     */
    public void attach(int position, T data) {
        this.position = position;
        this.itemData = data;
    }

    protected <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }

    public T getData() {
        return itemData;
    }

    /**
     * 子类先调用super.onBind记下位置和数据
     */
    public void onBind(T data, int position) {
        attach(position, data);
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position, itemData);
        }
    }

    public void onViewRecycled() {
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }
}
