package com.dortefen.client.framework.base.adapter;

import android.view.View;

/**
 * Generic over item type so handlers receive the clicked element typed.
 */
public interface OnItemViewClickListener<T> {
    /**
     * 点击事件监听
     *
     * @param view          被点击View
     * @param index         collection坐标
     * @param data          collection数据
     * @return true直接消费，false需要继续向别的地方分发
     */
    public boolean onItemViewClick(View view, int index, T data);
}
