package com.dortefen.jobb.information.view.widgets.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.jobb.audit.base.page.IPageInfo;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 列表项基类：attach记下位置和数据，点击时回调OnItemClickListener
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, IPageInfo {

    private OnItemClickListener<T> onItemClickListener;
    private PageInfo pageInfo;
    public T data;
    protected int position;

    public BaseViewHolder(View itemView) {
        this(itemView, null);
    }

    public BaseViewHolder(View itemView, OnItemClickListener<T> onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
    }

    public final void attach(int position, T data) {
        this.position = position;
        this.data = data;
    }

    public void onBind(T data, int position) {
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    protected <V extends View> V findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    public void onViewRecycled() {
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position, data);
        }
    }

    public final void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public T getData() {
        return data;
    }

    @Override
    public PageInfo pageInfo() {
        return pageInfo == null ? PageInfo.get(itemView.getContext()) : pageInfo;
    }
}
