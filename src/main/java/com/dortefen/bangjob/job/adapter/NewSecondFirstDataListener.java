package com.dortefen.bangjob.job.adapter;

import android.view.View;

/**
 * 三级类别筛选中点选第三级（或第二级的“全部”）：第二级与第三级的位置及其数据
 */
public interface NewSecondFirstDataListener<T> {
    void onItemListener(View view, int secondPosition, int thirdPosition, T secondData, T thirdData);
}
