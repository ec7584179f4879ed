package com.dortefen.bangbang.uicomponents.expandablecellview.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 行数固定的标签组，超出 setMaxLine 行数的标签不显示
 */
public class IMAutoBreakFixLineViewGroup extends IMAutoBreakUpdateViewGroup {

    public IMAutoBreakFixLineViewGroup(Context context) {
        super(context);
    }

    public IMAutoBreakFixLineViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
