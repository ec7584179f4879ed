package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List inside a scroll view: it measures to the full height of its rows instead of scrolling.
 */
public class IMScrollListView extends ListView {

    public IMScrollListView(Context context) {
        super(context);
    }

    public IMScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
