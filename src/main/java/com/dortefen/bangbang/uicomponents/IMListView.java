package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class IMListView extends ListView {

    private boolean toLast;

    public IMListView(Context context) {
        super(context);
    }

    public IMListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 标记了滚到底部时，每次布局都定位到末尾，直到用户拖动
        if (toLast) {
            setSelection(getCount() - 1);
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            toLast = false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 滚动到最后一条
     */
    public void toLastItem() {
        toLast = true;
        requestLayout();
    }
}
