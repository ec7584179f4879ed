/*
 * Holds a list of items for a RecyclerView and hands each bound item and its position to a
 * BaseViewHolder. That holder also receives the recycle and window attach/detach callbacks. The
 * constructors and setData never leave the list null, so item lookups can index it directly.
 */
package com.dortefen.client.module.number.publish.view.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final LayoutInflater mInflater;

    protected List<T> mData;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mData = data;
        if (mData == null) {
            mData = new ArrayList<>();
        }
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * Keeps the caller's list itself rather than a copy. Like addData, it does not notify the
     * adapter, so the caller must call a notify method after changing data.
     */
    public void setData(List<T> data) {
        mData = data;
        if (mData == null) {
            mData = new ArrayList<>();
        }
    }

    public void addData(List<T> list) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (list != null) {
            mData.addAll(list);
        }
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        T data = getItemData(position);
        // attach runs before onBind, so the holder already has its position and item when its bind
        // logic runs.
        holder.attach(position, data);
        holder.onBind(data, position);
    }

    public T getItemData(int position) {
        // Out-of-range positions, such as -1 from a stale adapter position, return null instead of
        // throwing.
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    public int dataIndex(T data) {
        if (data == null) {
            return -1;
        }
        return mData.indexOf(data);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        holder.onViewRecycled();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        holder.onViewDetachedFromWindow();
    }
}
