package com.dortefen.bangbang.uicomponents.v2.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 登录引导页的 ViewPager：可按给定时长翻到某页，并吞掉多指缩放时 ViewPager 抛出的越界异常
 */
public class LoginHackyViewPager extends ViewPager {

    private FixedDurationScroller mScroller;

    public LoginHackyViewPager(Context context) {
        this(context, null);
    }

    public LoginHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            mScroller = new FixedDurationScroller(context);
            field.set(this, mScroller);
        } catch (Exception e) {
            mScroller = null;
        }
    }

    /**
     * 用 duration 毫秒平滑翻到 item 页；换不了滚动器时按默认速度翻页
     */
    public void startChange(int item, int duration) {
        if (mScroller != null) {
            mScroller.mDuration = duration;
        }
        setCurrentItem(item, true);
        if (mScroller != null) {
            mScroller.mDuration = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static class FixedDurationScroller extends Scroller {
        /**
         * -1 时沿用 ViewPager 算出的时长
         */
        int mDuration = -1;

        FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration >= 0 ? mDuration : duration);
        }
    }
}
