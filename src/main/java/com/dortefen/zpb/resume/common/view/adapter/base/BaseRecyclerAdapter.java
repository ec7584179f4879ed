/*
 * Base RecyclerView adapter that keeps its items in a list and delegates binding and lifecycle
 * callbacks to BaseViewHolder. Data methods replace or extend the list without notifying
 * RecyclerView, so callers must trigger the notify calls themselves.
 */
package com.dortefen.zpb.resume.common.view.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> mData;
    protected final LayoutInflater mInflater;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list is replaced with an empty ArrayList, so mData is non-null after construction. A
     * list that is passed in is held as-is, not copied.
     */
    public BaseRecyclerAdapter(Context context, List<T> data) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mData = data;
        if (mData == null) {
            mData = new ArrayList<T>();
        }
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * Stores the given list reference, so a later addData appends to the caller's own list.
     */
    public void setData(List<T> data) {
        mData = data;
        if (mData == null) {
            mData = new ArrayList<T>();
        }
    }

    public void addData(List<T> data) {
        if (mData == null) {
            mData = new ArrayList<T>();
        }
        if (data != null) {
            mData.addAll(data);
        }
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        T data = getItemData(position);
        holder.attach(position, data);
        holder.onBind(data, position);
    }

    public T getItemData(int position) {
        return mData.get(position);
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
