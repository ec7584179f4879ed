package com.dortefen.zpb.settle.in.common.view.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder keeps the item it shows in data. It may register itself as its views' click listener; clicks do nothing unless a holder
 * overrides onClick.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** The item last bound to this holder; set before onBind. */
    protected T data;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(T data, int position) {
    }

    @Override
    public void onClick(View v) {
    }
}
