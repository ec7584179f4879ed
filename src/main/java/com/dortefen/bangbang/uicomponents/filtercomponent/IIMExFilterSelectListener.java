package com.dortefen.bangbang.uicomponents.filtercomponent;

/**
 * 选中筛选项：value 为该项的数据（筛选实体或字符串）
 */
public interface IIMExFilterSelectListener {
    void getValue(Object value);
}
