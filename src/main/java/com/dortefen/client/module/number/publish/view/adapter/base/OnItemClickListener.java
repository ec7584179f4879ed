package com.dortefen.client.module.number.publish.view.adapter.base;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View itemView, int position, T data);
}
