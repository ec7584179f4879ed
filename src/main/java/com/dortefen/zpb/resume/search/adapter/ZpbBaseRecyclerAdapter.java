package com.dortefen.zpb.resume.search.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有上下文与数据，条目数即数据条数
 */
public abstract class ZpbBaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context mContext;
    protected List<T> mBeans;

    public ZpbBaseRecyclerAdapter(Context context, List<T> beans) {
        mContext = context;
        mBeans = beans == null ? new ArrayList<>() : beans;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }
}
