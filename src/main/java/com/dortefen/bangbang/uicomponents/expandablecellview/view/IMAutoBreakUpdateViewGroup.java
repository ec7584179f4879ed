package com.dortefen.bangbang.uicomponents.expandablecellview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.bangbang.uicomponents.expandablecellview.callback.OnTagChangeListener;

/**
 * 自动换行的标签组：每个标签带一个标记，点击标签时回调
 */
public class IMAutoBreakUpdateViewGroup extends IMAutoBreakViewGroup {
    private OnTagChangeListener<View> mTagChangeListener;

    public IMAutoBreakUpdateViewGroup(Context context) {
        super(context);
    }

    public IMAutoBreakUpdateViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagChangeListenter(OnTagChangeListener<View> listener) {
        mTagChangeListener = listener;
    }

    public void clearAllViews() {
        removeAllViews();
    }

    public void addViewWithTag(final View view, Object tag) {
        view.setTag(tag);
        view.setOnClickListener(v -> {
            if (mTagChangeListener != null) {
                mTagChangeListener.onTagChange(view, OnTagChangeListener.TYPE_CLICK);
            }
        });
        addView(view);
    }

    /**
     * 按加入时的标记取标签，没有时返回null
     */
    public View getUpdateView(Object tag) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (tag != null && tag.equals(child.getTag())) {
                return child;
            }
        }
        return null;
    }
}
