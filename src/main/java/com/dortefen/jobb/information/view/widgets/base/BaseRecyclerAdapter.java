package com.dortefen.jobb.information.view.widgets.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.jobb.audit.base.page.IPageInfo;
import com.dortefen.jobb.audit.base.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据和页面信息，绑定时先attach位置和数据再onBind
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements IPageInfo {

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected List<T> mData;
    private final PageInfo mPageInfo;
    protected OnItemClickListener<T> mOnItemClickListener;

    public BaseRecyclerAdapter(PageInfo pageInfo, Context context) {
        this(pageInfo, context, new ArrayList<T>());
    }

    public BaseRecyclerAdapter(PageInfo pageInfo, Context context, List<T> data) {
        mPageInfo = pageInfo;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = data == null ? new ArrayList<T>() : data;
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
        if (mData == null || position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T data = getItemData(position);
        holder.setPageInfo(mPageInfo);
        holder.attach(position, data);
        holder.onBind(data, position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        holder.onViewRecycled();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        holder.onViewDetachedFromWindow();
    }

    @Override
    public PageInfo pageInfo() {
        return mPageInfo;
    }
}
