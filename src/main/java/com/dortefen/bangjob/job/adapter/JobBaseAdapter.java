package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类：持有数据列表和行内点击回调，子类只实现 getItemView
 */
public abstract class JobBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mLayInflater;
    protected List<T> mDataArray = new ArrayList<>();
    protected CustomItemClickListener mOnItemListener;

    public JobBaseAdapter(Context context) {
        mContext = context;
        mLayInflater = LayoutInflater.from(context);
    }

    public JobBaseAdapter(Context context, CustomItemClickListener listener) {
        this(context);
        mOnItemListener = listener;
    }

    public List<T> getDataArray() {
        return mDataArray;
    }

    public void setDataArray(List<T> dataArray) {
        mDataArray = dataArray == null ? new ArrayList<T>() : dataArray;
        notifyDataSetChanged();
    }

    /**
     * clear 为 true 时先清空原有数据再加入新数据，否则追加
     */
    public void updateData(List<T> data, boolean clear) {
        if (data == mDataArray) {
            notifyDataSetChanged();
            return;
        }
        if (clear) {
            mDataArray.clear();
        }
        if (data != null) {
            mDataArray.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataArray.size();
    }

    @Override
    public T getItem(int position) {
        return mDataArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
