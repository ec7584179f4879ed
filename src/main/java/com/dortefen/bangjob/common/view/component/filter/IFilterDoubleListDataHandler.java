package com.dortefen.bangjob.common.view.component.filter;

import java.util.List;

/**
 * A null result means the first item has no second list. The view then treats the first pick as
 * final.
 */
public interface IFilterDoubleListDataHandler<T> {
    /**
     * 当ListView的数据源加载之后，需要把所有数据弄进来
     * @param data
     */
    void setListsData(FilterDoubleListViewData data);

    /**
     * 服务端返回的数据中，需要一个唯一标示，各个ListView就是根据这个字段进行过滤数据的
     * @param key
     */
    void setFilterField(String key);

    /**
     * 根据条件过滤数据
     * @param firstListData
     * @return
     */
    List<T> getSecondListData(T firstListData);
}
