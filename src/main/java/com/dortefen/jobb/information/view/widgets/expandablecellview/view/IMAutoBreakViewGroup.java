/*
 * A flow layout that places children left to right and starts a new row when the next child would
 * pass the right padding, keeping at most max_line rows unless showAll is set. onMeasure measures
 * the children, counts the rows and hides the children beyond the cap, storing them in a weak set
 * so that a later pass with a higher cap or showAll can measure and show them again. onLayout
 * repeats the same row walk to position the visible children. Spacing and max_line come from
 * unprefixed XML attributes or from setters that request a new layout.
 */
package com.dortefen.jobb.information.view.widgets.expandablecellview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 描述：自动换行的ViewGroup
 */
public class IMAutoBreakViewGroup extends ViewGroup {

    private final static String TAG = IMAutoBreakViewGroup.class
            .getSimpleName();

    /**
     * 最多行数
     */
    protected int max_line = 20;

    /**
     * 子View的行间距
     */
    protected int row_space = 0;

    /**
     * 子View的列间距
     */
    protected int col_space = 0;

    /**
     * 行数
     */
    protected int lineCount = 1;

    protected float maxHeight = 0;

    /**
     * 子View的最大高度
     */
    protected int line_height;

    /**
     * 是否显示全部的view
     */
    protected boolean showAll = false;

    /**
     * 因超出最多行数而被本控件隐藏的子View
     */
    private final Set<View> lineHiddenViews =
            Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public IMAutoBreakViewGroup(Context context) {
        super(context);
        init(context, null);
    }

    public IMAutoBreakViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The attributes are read with a null namespace, so in XML they are written without a prefix;
     * spacing is given in dp and stored in px, e.g. row_space 8 at 480 dpi becomes 24 px.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            row_space = (int) dp2px(context, attrs.getAttributeFloatValue(
                    null, "row_space", 0));
            col_space = (int) dp2px(context, attrs.getAttributeFloatValue(
                    null, "col_space", 0));
            // Unlike setMaxLine, this value is not capped at 20.
            max_line = attrs.getAttributeIntValue(null, "max_line", 20);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        int line_width = getPaddingLeft();
        // A running maximum over all children measured so far, never reset per row, so each row
        // advance adds the tallest height seen yet.
        int line_height = 0;
        int dynamicHeight = getPaddingTop();
        int pading_right = getPaddingRight();
        int pading_bottom = getPaddingBottom();

        int line = 1;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // Skips children the caller set GONE, but still measures those this view hid itself so
            // they can come back.
            if (view.getVisibility() == GONE && !lineHiddenViews.contains(view)) {
                continue;
            }
            // Each child may be as wide as the whole width, with unlimited height.
            view.measure(MeasureSpec
                    .makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST), MeasureSpec
                    .makeMeasureSpec(sizeHeight, MeasureSpec.UNSPECIFIED));
            int child_width = view.getMeasuredWidth();
            int child_line_height = Math.max(line_height, view.getMeasuredHeight());
            line_height = child_line_height;
            // A row always takes its first child; a wrap happens only when the child plus
            // col_space and right padding would pass the width. E.g. width 300, no padding,
            // col_space 10, children 120 wide: after two, line_width is 260, and 260+120+10 > 300,
            // so the third child starts row 2.
            if (line_width > getPaddingLeft() && line_width + child_width + pading_right + col_space > sizeWidth) {
                line_width = getPaddingLeft();
                line++;

                // Adds the finished row and the row gap; the last row's height is added after the
                // loop.
                dynamicHeight += line_height + row_space;
            }

            // A child set GONE here is remembered, so a later pass with a larger max_line or
            // showAll measures it again and can bring it back.
            if (!showAll && line > max_line) {
                view.setVisibility(GONE);
                lineHiddenViews.add(view);
            } else {
                view.setVisibility(VISIBLE);
                lineHiddenViews.remove(view);
            }

            line_width += child_width + col_space;
        }
        this.line_height = line_height;
        // Counts every row, including rows hidden beyond max_line.
        this.lineCount = line;
        //Android 子view 的高度总和与父view 的高度进行比较，取最小值
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no height limit the height is top padding plus the wrapped rows, the last row
            // and bottom padding; under AT_MOST it is capped at the given size, and under EXACTLY
            // the given size is kept.
            sizeHeight = dynamicHeight + line_height + pading_bottom;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            sizeHeight = Math.min(sizeHeight, dynamicHeight + line_height + pading_bottom);
        }
        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Only a placeholder, since onMeasure ignores child layout params and builds its own specs
        // for each child.
        return new ViewGroup.LayoutParams(1, 1);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return layoutParams instanceof ViewGroup.LayoutParams;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int width = r - l;
        int row_left = getPaddingLeft();
        int row_top = getPaddingTop();
        int padding_right = getPaddingRight();
        int line = 1;

        for (int i = 0; i < childCount; i++) {

            View child = getChildAt(i);

            // GONE children, including those hidden in onMeasure, take no space.
            if (child.getVisibility() == GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();

            int childHeight = child.getMeasuredHeight();

            // The same wrap test as in onMeasure, so the rows match the measured ones.
            if (row_left > getPaddingLeft() && row_left + childWidth + col_space + padding_right > width) {
                row_left = getPaddingLeft();

                // Rows step by line_height, the tallest child overall, so shorter rows get the
                // same spacing.
                row_top += line_height + row_space;
                line++;
            }
            // A child that lands past max_line in this pass is hidden and recorded as well, so a
            // later measure can restore it.
            if (!showAll && line > max_line) {
                child.setVisibility(GONE);
                lineHiddenViews.add(child);
            } else {
                child.layout(row_left, row_top, row_left + childWidth,
                        row_top + childHeight);
                row_left += childWidth + col_space;
            }

        }
    }

    public void setMaxLine(int child_max_line) {
        // Caps the value at 20, so 25 becomes 20; 0 or less is kept and hides every child unless
        // showAll is set.
        this.max_line = child_max_line > 20 ? 20 : child_max_line;
        requestLayout();
    }

    public static float dp2px(Context context, float dp) {
        DisplayMetrics displayMetrics =
                context.getResources().getDisplayMetrics();
        // densityDpi over 160 is the dp scale, e.g. 4 dp at 320 dpi gives 8 px.
        return dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }


    public void setRow_space(float rowSpace) {
        // Takes dp and stores px, truncated toward zero by the int cast.
        this.row_space = (int) dp2px(getContext(), rowSpace);
        requestLayout();
    }


    public void setCol_space(float colSpace) {
        this.col_space = (int) dp2px(getContext(), colSpace);
        requestLayout();
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    /**
     * Set by the latest onMeasure; it stays 1 until a measure has run.
     */
    public int getLineCount() {
        return lineCount;
    }

    public void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    /**
     * Turning showAll on lets the next measure restore children hidden by the row cap.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        requestLayout();
    }

}
