/*
 * A ViewPager whose touch paging can be switched off; when off it neither intercepts nor handles
 * touches, so gestures pass to its children and are not consumed by the pager.
 */
package com.dortefen.zpb.resume.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BaseViewPager extends ViewPager {


    private boolean isScrollable = true; //默认true,表示可以滚动


    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以滚动
     * @param scrollable （true：可以滚动 false:不可以滚动）
     */
    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (!isScrollable) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // Any exception from the ViewPager's own interception is printed and treated as not
            // intercepting, so the event goes on to the children.
            e.printStackTrace();
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isScrollable) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
