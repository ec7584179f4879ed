package com.dortefen.zpb.resume.common.view.widgets.recycler;

import android.view.View;

public interface OnItemClickListener<I> {
    void onItemClick(View view, I item, int position);
}
