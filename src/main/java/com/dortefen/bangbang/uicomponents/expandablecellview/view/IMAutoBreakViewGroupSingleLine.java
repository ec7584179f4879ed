package com.dortefen.bangbang.uicomponents.expandablecellview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述：一行
 */

public class IMAutoBreakViewGroupSingleLine extends IMAutoBreakViewGroup {

    public IMAutoBreakViewGroupSingleLine(Context context) {
        super(context);
    }

    public IMAutoBreakViewGroupSingleLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        int line_height = 0;
        int dynamicHeight = getPaddingTop();
        int pading_right = getPaddingRight();
        int pading_bottom = getPaddingBottom();
        int pading_left = getPaddingLeft();

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            // Only index 0 gets the narrower spec, leaving room for padding and one column gap; if
            // child 0 is GONE, no child is narrowed.
            if (i == 0) {
                view.measure(MeasureSpec
                        .makeMeasureSpec(sizeWidth - pading_left - pading_right - col_space, MeasureSpec.AT_MOST), MeasureSpec
                        .makeMeasureSpec(sizeHeight, MeasureSpec.UNSPECIFIED));
            } else {
                view.measure(MeasureSpec
                        .makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST), MeasureSpec
                        .makeMeasureSpec(sizeHeight, MeasureSpec.UNSPECIFIED));
            }

            int child_width = view.getMeasuredWidth();
            int child_line_height = Math.max(line_height, view.getMeasuredHeight());
            line_height = child_line_height;
        }
        // lineCount is not updated by this measure.
        this.line_height = line_height;
        //Android 子view 的高度总和与父view 的高度进行比较，取最小值
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Top and bottom padding 4 with a tallest child of 30 gives 38.
            sizeHeight = dynamicHeight + line_height + pading_bottom;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            int minHeight = dynamicHeight + line_height + pading_bottom;
            sizeHeight = minHeight < sizeHeight ? minHeight : sizeHeight;
        }
        setMeasuredDimension(sizeWidth, sizeHeight);
    }
}
