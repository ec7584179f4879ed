/*
 * A RecyclerView view holder that stores its bound item and position and forwards clicks and long
 * clicks to optional item listeners along with that item. The position and data reported to
 * listeners are whatever attach last stored. onBind and the attach, detach and recycle hooks are
 * empty for subclasses to fill. Page info for logging comes from the constructor or setter,
 * otherwise from the item view's context.
 */
package com.dortefen.client.framework.base.adapter;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.framework.zlog.page.IPageInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, IPageInfo {

    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;

    private PageInfo pageInfo;

    public T data;

    /**
     * Holds the value from the last attach call; clicks and long clicks report this value.
     */
    protected int position;

    public BaseViewHolder(View itemView) {
        this(itemView,  null, null);
    }

    public BaseViewHolder(PageInfo pageInfo, View itemView) {
        this(pageInfo, itemView, null, null);
    }

    public BaseViewHolder(View itemView, OnItemClickListener<T> onItemClickListener) {
        this(itemView, onItemClickListener, null);
    }

    public BaseViewHolder(View itemView, OnItemClickListener<T> onItemClickListener, OnItemLongClickListener<T> onItemLongClickListener) {
        this(null, itemView, onItemClickListener, onItemLongClickListener);
    }

    /**
     * Either listener may be null; each click handler checks before calling it.
     */
    public BaseViewHolder(PageInfo pageInfo, View itemView, OnItemClickListener<T> onItemClickListener, OnItemLongClickListener<T> onItemLongClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
        this.onItemLongClickListener = onItemLongClickListener;
        this.pageInfo = pageInfo;
    }

    /**
     * 主动刷新position
     */
    public final void attach(int position, T data) {
        this.position = position;
        this.data = data;
    }


    public void onBind(T data, int position) {

    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }


    /**
     * This T shadows the class's item type; it is the view type, inferred from the assignment
     * target.
     */
    protected <T extends View> T findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public void onViewAttachedToWindow() {

    }
    public void onViewDetachedFromWindow() {

    }

    public void onViewRecycled() {

    }


    @Override
    public final void onClick(View v) {
        // The click is reported to WmdaAgent whether or not an item listener is set.
        WmdaAgent.onViewClick(v);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position, data);
        }

    }

    @Override
    public final boolean onLongClick(View v) {
        // With no listener the long click returns false, so Android does not treat it as consumed.
        if (onItemLongClickListener != null) {
            return onItemLongClickListener.onItemLongClick(v, position, data);
        } else {
            return false;
        }
    }

    public final void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public final void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public final OnItemLongClickListener<T> getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public T getData(){
        return data;
    }

    @Override
    public PageInfo pageInfo() {
        // Without an explicit PageInfo, one is looked up from the item view's context on every
        // call.
        if (pageInfo == null) {
           return PageInfo.get(itemView.getContext());
        }
        return pageInfo;
    }

}
