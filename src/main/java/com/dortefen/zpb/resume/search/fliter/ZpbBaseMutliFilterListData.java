package com.dortefen.zpb.resume.search.fliter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：人才检索多选筛选数据，按列表顺序保存
 */
public class ZpbBaseMutliFilterListData<T> implements ZpbIMutliFilterListData<T> {

    private final List<T> mData;

    public ZpbBaseMutliFilterListData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    @Override
    public List<T> getAllData() {
        return mData;
    }

    @Override
    public T getData(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    @Override
    public int getSize() {
        return mData.size();
    }
}
