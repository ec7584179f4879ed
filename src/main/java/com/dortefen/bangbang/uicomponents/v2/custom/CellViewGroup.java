package com.dortefen.bangbang.uicomponents.v2.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroup;

/**
 * 放置一组标签单元格的容器，单元格按行排列，排满自动换行
 */
public class CellViewGroup extends IMAutoBreakViewGroup {

    public CellViewGroup(Context context) {
        super(context);
    }

    public CellViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
