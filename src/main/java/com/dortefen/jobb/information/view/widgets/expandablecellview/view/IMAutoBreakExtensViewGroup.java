package com.dortefen.jobb.information.view.widgets.expandablecellview.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 自动换行的标签组，另可算出按最多行数展示时的高度
 */
public class IMAutoBreakExtensViewGroup extends IMAutoBreakViewGroup {

    public IMAutoBreakExtensViewGroup(Context context) {
        super(context);
    }

    public IMAutoBreakExtensViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按最近一次测量的行高与行数，展示不超过 max_line 行时的高度（含上下内边距）
     */
    public int getRealHeight() {
        int lines = Math.max(0, Math.min(lineCount, max_line));
        if (lines == 0) {
            return getPaddingTop() + getPaddingBottom();
        }
        return getPaddingTop() + lines * line_height + (lines - 1) * row_space + getPaddingBottom();
    }
}
