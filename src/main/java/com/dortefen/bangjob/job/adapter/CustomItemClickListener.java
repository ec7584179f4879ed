package com.dortefen.bangjob.job.adapter;

import android.view.View;

/**
 * 列表行内控件的点击回调
 */
public interface CustomItemClickListener {
    void onCustomItemClick(View view, int position);

    void onCustomItemClick(View view, boolean isSelect, int position);
}
