package com.dortefen.bangbang.uicomponents.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 列表顶部下拉刷新
 */
public class ZcmCustomHeader extends ClassicsHeader {

    public ZcmCustomHeader(Context context) {
        this(context, null);
    }

    public ZcmCustomHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
