package com.dortefen.client.framework.base.adapter;

import android.view.View;

public interface OnItemLongClickListener<T> {
    boolean onItemLongClick(View view, int position, T data);
}
