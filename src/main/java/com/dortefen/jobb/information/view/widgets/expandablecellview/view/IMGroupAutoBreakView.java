/*
 * Lays out an adapter's item views in rows that wrap when the next view would pass the right
 * padding, and starts a new row whenever the item view type changes. setAdapter removes the old
 * children and records the item count. onMeasure builds and measures a view for every position and
 * attaches views while fewer than that count are children. It sums row heights into the measured
 * height. onLayout repeats the same row rules over the attached children and places each at a
 * running left and top.
 */
package com.dortefen.jobb.information.view.widgets.expandablecellview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.dortefen.hrg.utils.log.Logger;

public class IMGroupAutoBreakView extends ViewGroup {

    private ListAdapter mAdapter;
    /**
     * Views added as children, keyed by the adapter's item id cast to int.
     */
    private SparseArray<View> allViews = new SparseArray<>();

    public IMGroupAutoBreakView(Context context) {
        this(context, null);
    }

    public IMGroupAutoBreakView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IMGroupAutoBreakView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * row_space and col_space are read as unnamespaced float attributes in dp; missing ones give
     * 0.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            rowSpace = (int) dp2px(context, attrs.getAttributeFloatValue(null, "row_space", 0));
            colSpace = (int) dp2px(context, attrs.getAttributeFloatValue(null, "col_space", 0));
            Logger.d("IMGroupAutoBreakView", "[init]" + rowSpace + "----" + colSpace);
        }
    }

    protected int rowSpace = 0;

    protected int colSpace = 0;

    /**
     * Item count taken at setAdapter; onMeasure keeps adding children until this many are
     * attached.
     */
    private int allChildCount = 0;

    /**
     * Each new row adds the height of the child that opens it plus rowSpace, and the end adds the
     * last child's height, rowSpace and bottom padding. Example: no padding, rowSpace 10, three
     * 40px-tall items of one type where two fit per row; the third wraps (+50), the end adds 50,
     * total 100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (null == mAdapter || mAdapter.getCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        Logger.d("IMGroupAutoBreakView", "[onMeasure]" + sizeWidth + "----" + sizeHeight);

        int curLineWidth = 0;

        int currChildViewHeight = 0;
        int lastViewType = -1;
        int childCount = mAdapter.getCount();


        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int newCurLineWidth = paddingLeft;
        int loop = getPaddingTop();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                // A null convertView makes the adapter build a new view for every position on each
                // measure.
                View childView = mAdapter.getView(i, null, this);
                // Width is capped at the available width; height is unconstrained.
                childView.measure(
                        MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(sizeHeight, MeasureSpec.UNSPECIFIED));
                currChildViewHeight = childView.getMeasuredHeight();
                if (i == 0) {
                    lastViewType = mAdapter.getItemViewType(i);
                }
                // A change of item view type always starts a new row, even when space is left.
                if (lastViewType != mAdapter.getItemViewType(i)) {
                    // 不同行，换行
                    Logger.d("IMGroupAutoBreakView", "[onMeasure] 换行");

                    loop += currChildViewHeight + rowSpace;

                    // The new row starts at the left padding with this child's width, as in layout.
                    curLineWidth = childView.getMeasuredWidth();
                    newCurLineWidth = paddingLeft;
                    lastViewType = mAdapter.getItemViewType(i);

                } else {
                    // 相同行内
                    curLineWidth = childView.getMeasuredWidth();
                    // 需要换行
                    if (newCurLineWidth + curLineWidth + paddingRight > sizeWidth) {
                        //计算画布高度:计算总的高度
                        loop += currChildViewHeight + rowSpace;
                        newCurLineWidth = paddingLeft;
                        Logger.d("IMGroupAutoBreakView", "[onMeasure] 换行 == 0-----" + loop);
                    } else {

                        Logger.d("IMGroupAutoBreakView", "[onMeasure] 不换行 == " + newCurLineWidth + "-----" + loop 
                        		+ "----" + curLineWidth + "----" + colSpace);
                    }
                }
                // Advances past this child and one column gap, so the next child starts after the
                // gap.
                newCurLineWidth += curLineWidth + colSpace;
                if (getChildCount() < allChildCount) {
                    allViews.put((int) mAdapter.getItemId(i), childView);
                    addView(childView);
                }
            }
        }
        loop += currChildViewHeight + rowSpace + paddingBottom;
        
        Logger.d("IMGroupAutoBreakView", "[onMeasure] setMeasuredDimension == " + sizeWidth + "-----" + loop);
        
        // Width always takes the spec size; only the height comes from the rows.
        setMeasuredDimension(sizeWidth, loop);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no items, children keep whatever positions they had.
        if (null == mAdapter || mAdapter.getCount() == 0) {
            return;
        }
        View child;
        // 获取子对象数量
        final int childCount = getChildCount();
        // 横向为宽
        int width = r - l;
        int left = 0;
        long lastViewType = -1;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int top = getPaddingTop();
        left += paddingLeft;
        for (int i = 0; i < childCount; i++) {
            if (i == 0) {
                lastViewType = mAdapter.getItemViewType(i);
            }
            child = getChildAt(i);
            int findMaxWidth = child.getMeasuredWidth();
            int findMaxHeight = child.getMeasuredHeight();

            // Reads the adapter's view type at the child index, so child i must be adapter
            // position i, as onMeasure adds them in order.
            if (lastViewType != mAdapter.getItemViewType(i)) {
                lastViewType = mAdapter.getItemViewType(i);
                left = getPaddingLeft();
                // The row advances by the height of the child that opens the new row, matching
                // onMeasure.
                top += rowSpace + findMaxHeight;

            } else {
                if (left + findMaxWidth + paddingRight > width) {
                    left = getPaddingLeft();
                    top += rowSpace + findMaxHeight;
                }
            }
            child.layout(left, top, left + findMaxWidth, top + findMaxHeight);
            left += findMaxWidth + colSpace;
        }
    }

    /**
     * Scales by densityDpi / 160; for example 8 dp at 480 dpi gives 8 × 3 = 24 px.
     */
    private float dp2px(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().densityDpi;
        return (value * (scale / 160));
    }

    public void setAdapter(BaseAdapter adapter) {
        this.mAdapter = adapter;
        // The previous adapter's views go, so the next measure attaches this adapter's views.
        removeAllViews();
        // An empty or null adapter leaves allChildCount at its earlier value.
        if (adapter != null && adapter.getCount() > 0) {
            allChildCount = mAdapter.getCount();
        }
        requestLayout();
    }
}
