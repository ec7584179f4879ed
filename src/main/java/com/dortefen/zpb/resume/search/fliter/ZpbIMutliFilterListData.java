package com.dortefen.zpb.resume.search.fliter;

import java.util.List;

/**
 * Description：人才检索的IFilterListData 维护接口
 */
public interface ZpbIMutliFilterListData<T> {

    /**
     * Description：获取 全部数据
     */
    List<T> getAllData();

    /**
     * Description：根据 position 获得数据
     *
     * @param position 在当前 Adapter 中的position
     */
    T getData(int position);

    /**
     * Description：获取size
     */
    int getSize();
}
