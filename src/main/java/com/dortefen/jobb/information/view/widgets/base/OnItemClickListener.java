package com.dortefen.jobb.information.view.widgets.base;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
