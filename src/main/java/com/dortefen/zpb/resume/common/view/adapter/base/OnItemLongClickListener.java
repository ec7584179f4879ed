package com.dortefen.zpb.resume.common.view.adapter.base;

import android.view.View;

/**
 * Long-press counterpart of OnItemClickListener, which returns a boolean to its caller.
 */
public interface OnItemLongClickListener<T> {

    boolean onItemLongClick(View v, int position, T itemData);
}
