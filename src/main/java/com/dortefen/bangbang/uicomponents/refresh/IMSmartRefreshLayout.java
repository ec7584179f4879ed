package com.dortefen.bangbang.uicomponents.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * UI组件中的下拉刷新布局
 */
public class IMSmartRefreshLayout extends SmartRefreshLayout {

    public IMSmartRefreshLayout(Context context) {
        super(context);
    }

    public IMSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
