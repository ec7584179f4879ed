package com.dortefen.bangjob.job.adapter;

import android.view.View;

import com.dortefen.bangjob.job.widgets.VerticalBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向轮播的数据与条目：getView 造一个条目，setItem 把数据填进条目
 */
public abstract class BaseBannerAdapter<T> {

    private final List<T> datas;

    public BaseBannerAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);
}
