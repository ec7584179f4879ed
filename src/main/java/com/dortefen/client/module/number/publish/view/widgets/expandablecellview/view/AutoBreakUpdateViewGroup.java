package com.dortefen.client.module.number.publish.view.widgets.expandablecellview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.callback.OnTagChangeListener;

/**
 * 自动换行的标签容器：子View带tag，点击回调2，点击其中的删除按钮（layout_tag_btn）回调1
 */
public class AutoBreakUpdateViewGroup extends ViewGroup {
    private final int space;
    private OnTagChangeListener<View> tagChangeListener;

    public AutoBreakUpdateViewGroup(Context context) {
        this(context, null);
    }

    public AutoBreakUpdateViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setTagChangeListenter(OnTagChangeListener<View> listener) {
        this.tagChangeListener = listener;
    }

    public void clearAllViews() {
        removeAllViews();
    }

    public void addViewWithTag(final View view, Object tag) {
        view.setTag(tag);
        view.setOnClickListener(v -> notifyChange(view, OnTagChangeListener.TYPE_CLICK));
        View delete = view.findViewById(R.id.layout_tag_btn);
        if (delete != null) {
            delete.setOnClickListener(v -> notifyChange(view, OnTagChangeListener.TYPE_DELETE));
        }
        addView(view);
    }

    /**
     * 按添加顺序取子View，越界时返回null
     */
    public View getUpdateView(int index) {
        return getChildAt(index);
    }

    private void notifyChange(View view, int type) {
        if (tagChangeListener != null) {
            tagChangeListener.onTagChange(view, type);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + space;
                x = 0;
                lineHeight = 0;
            }
            x += w + space;
            usedWidth = Math.max(usedWidth, x - space);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
