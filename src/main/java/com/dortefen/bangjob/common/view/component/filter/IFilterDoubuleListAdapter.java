package com.dortefen.bangjob.common.view.component.filter;

import java.util.List;

/**
 * notifyDataSetChanged(int) records which row is highlighted. setData resets that record.
 */
public interface IFilterDoubuleListAdapter <T>{

    /**
     * 设置数据源
     * @param data
     */
    void setData(List<T> data);

    /**
     * 通知第二次更新界面，同时记录所选择的数据的显示位置
     * @param selectedPosition
     */
    void notifyDataSetChanged(int selectedPosition);

    /**
     * 通过反射把实体对象显示在界面上，这个是字段名称
     * @param fieldName
     */
    void setDisplayField(String fieldName);
}
