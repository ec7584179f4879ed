package com.dortefen.zpb.resume.common.view.adapter.base;

import android.view.View;

/**
 * Callback that receives the clicked view, its adapter position and that item's data.
 */
public interface OnItemClickListener<T> {

    void onItemClick(View v, int position, T itemData);
}
