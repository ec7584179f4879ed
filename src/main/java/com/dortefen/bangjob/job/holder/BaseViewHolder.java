/*
 * Generic RecyclerView holder that keeps its item view in mView; onBind does nothing until a
 * subclass overrides it.
 */
package com.dortefen.bangjob.job.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public View mView;

    public BaseViewHolder(View view) {
        super(view);
        mView = view;
    }

    public void onBind(T data, int position) {

    }
}
