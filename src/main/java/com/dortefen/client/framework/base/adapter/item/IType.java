package com.dortefen.client.framework.base.adapter.item;

/**
 * 列表数据类型接口
 */
public interface IType<T> {

    /**
     * 返回列表数据类型
     */
    int getViewType();
}
