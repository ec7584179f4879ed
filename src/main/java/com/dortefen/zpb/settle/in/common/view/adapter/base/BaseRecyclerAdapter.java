package com.dortefen.zpb.settle.in.common.view.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * mData is never null. setData does not notify; callers refresh the adapter themselves.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    protected List<T> mData = new ArrayList<>();
    protected final LayoutInflater mInflater;

    public BaseRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItemData(int position) {
        return mData.get(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.data = getItemData(position);
        holder.onBind(holder.data, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
