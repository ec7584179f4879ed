package com.dortefen.zpb.resume.search.fliter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.hrg.utils.ui.ScreenUtils;

/**
 * 标签格子：按 adapter 顺序从左到右排列，一行放不下时换行；列间距、行间距以 dp 设置。
 */
public class ZpbResumeSelectCellView extends ViewGroup {

    private int mColSpace;
    private int mRowSpace;
    private ViewAdapter mAdapter;

    public ZpbResumeSelectCellView(Context context) {
        this(context, null);
    }

    public ZpbResumeSelectCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCol_space(float dp) {
        mColSpace = ScreenUtils.dp2px(dp);
        requestLayout();
    }

    public void setRow_space(float dp) {
        mRowSpace = ScreenUtils.dp2px(dp);
        requestLayout();
    }

    public void setAdapter(ViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, this);
            if (child.getLayoutParams() == null) {
                child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            addView(child);
        }
    }

    public void setChildSelected(int index, boolean selected) {
        View child = getChildAt(index);
        if (child != null) {
            child.setSelected(selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxRight = getPaddingLeft() + getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (!unbounded && x > getPaddingLeft() && x + w > widthSize - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + mRowSpace;
                rowHeight = 0;
            }
            x += w + mColSpace;
            maxRight = Math.max(maxRight, x - mColSpace + getPaddingRight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(unbounded ? maxRight : resolveSize(widthSize, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + mRowSpace;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mColSpace;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * 提供每个标签的数据与视图
     */
    public abstract static class ViewAdapter {

        public abstract int getCount();

        public abstract Object getItem(int position);

        public abstract View getView(int position, ViewGroup parent);
    }
}
