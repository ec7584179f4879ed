package com.dortefen.client.framework.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.framework.zlog.page.IPageInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * mData is never null; each bind attaches the position and item to the holder before onBind.
 * Holders are BaseViewHolder; subclasses either override onCreateViewHolder or give a layout per
 * view type (getItemViewLayoutId) and build the holder on the inflated view (createViewHolder).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IPageInfo {
    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected PageInfo mPageInfo;
    protected List<T> mData;

    /**
     * The page info is taken from the context when it carries one (activities do), else null.
     */
    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this(context instanceof IPageInfo ? ((IPageInfo) context).pageInfo() : null, context, data);
    }

    public BaseRecyclerAdapter(PageInfo pageInfo, Context context) {
        this(pageInfo, context, null);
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(getItemViewLayoutId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    protected int getItemViewLayoutId(int viewType) {
        throw new UnsupportedOperationException("override onCreateViewHolder or getItemViewLayoutId");
    }

    protected BaseViewHolder createViewHolder(View view, int viewType) {
        throw new UnsupportedOperationException("override onCreateViewHolder or createViewHolder");
    }

    @Override
    public PageInfo pageInfo() {
        return mPageInfo;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
    }

    public List<T> getData() {
        return mData;
    }

    public T getItemData(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        T data = getItemData(position);
        holder.attach(position, data);
        holder.onBind(data, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((BaseViewHolder) holder).onViewRecycled();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((BaseViewHolder) holder).onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((BaseViewHolder) holder).onViewDetachedFromWindow();
    }
}
