package com.dortefen.client.framework.base.adapter.multitype;

import android.view.ViewGroup;

import com.dortefen.client.framework.base.adapter.BaseViewHolder;

/**
 * 按列表数据类型创建 ViewHolder
 */
public interface ViewHolderFactory<T> {

    BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType);
}
