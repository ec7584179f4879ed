package com.dortefen.bangbang.uicomponents.expandablecellview.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Cells that wrap to new lines, as in {@link IMAutoBreakViewGroup}.
 */
public class IMAutoBreakExtensViewGroup extends IMAutoBreakViewGroup {

    public IMAutoBreakExtensViewGroup(Context context) {
        super(context);
    }

    public IMAutoBreakExtensViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
