package com.dortefen.client.framework.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.client.framework.zlog.page.IPageInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter that binds rows through BaseViewHolder, as the recycler adapters do.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements IPageInfo {
    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected PageInfo mPageInfo;
    protected List<T> mData;

    public BaseListAdapter(PageInfo pageInfo, Context context) {
        this(pageInfo, context, null);
    }

    public BaseListAdapter(PageInfo pageInfo, Context context, List<T> data) {
        mPageInfo = pageInfo;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public PageInfo pageInfo() {
        return mPageInfo;
    }

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return position < 0 || position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof BaseViewHolder)) {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            holder.itemView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        T data = getItem(position);
        holder.attach(position, data);
        holder.onBind(data, position);
        return holder.itemView;
    }
}
