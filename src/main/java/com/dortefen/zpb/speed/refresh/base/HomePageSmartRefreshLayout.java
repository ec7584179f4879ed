package com.dortefen.zpb.speed.refresh.base;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 首页列表用的刷新容器
 */
public class HomePageSmartRefreshLayout extends SmartRefreshLayout {

    public HomePageSmartRefreshLayout(Context context) {
        super(context);
    }

    public HomePageSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
