package com.dortefen.zpb.resume.common.view.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * 轮播 ViewPager：可循环、自动播放（间隔单位秒）、底部圆点指示器
 */
public class BannerViewPager<T> extends FrameLayout {

    private final ViewPager2 mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T, ?> mAdapter;
    private BaseBannerAdapter.OnPageClickListener mPageClickListener;
    private Lifecycle mLifecycle;
    private boolean isAutoPlay;
    private boolean isCanLoop;
    private boolean isCanShowIndicator;
    private int mInterval = 3;
    private boolean isLooping;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getListSize() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                boolean wrap = next >= mAdapter.getItemCount();
                if (wrap) {
                    next = next % mAdapter.getListSize();
                }
                mViewPager.setCurrentItem(next, !wrap);
                mHandler.postDelayed(this, mInterval * 1000L);
            }
        }
    };

    private final LifecycleEventObserver mLifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(6);
        addView(mIndicator, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mAdapter != null) {
                    selectIndicator(mAdapter.getRealPosition(position));
                }
            }
        });
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
        return this;
    }

    /**
     * @param interval 自动播放间隔，秒
     */
    public BannerViewPager<T> setInterval(int interval) {
        mInterval = Math.max(1, interval);
        return this;
    }

    public BannerViewPager<T> setCanShowIndicator(boolean canShowIndicator) {
        isCanShowIndicator = canShowIndicator;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T, ?> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(BaseBannerAdapter.OnPageClickListener listener) {
        mPageClickListener = listener;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (mLifecycle != null) {
            mLifecycle.removeObserver(mLifecycleObserver);
        }
        mLifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(mLifecycleObserver);
        }
        return this;
    }

    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        stopLoop();
        mAdapter.setCanLoop(isCanLoop);
        mAdapter.setPageClickListener(mPageClickListener);
        mAdapter.setData(data);
        mViewPager.setAdapter(mAdapter);
        int size = mAdapter.getListSize();
        int start = 0;
        if (isCanLoop && size > 1) {
            int half = BaseBannerAdapter.MAX_VALUE / 2;
            start = half - half % size;
        }
        mViewPager.setCurrentItem(start, false);
        initIndicator(size);
        startLoop();
    }

    public int getCurrentItem() {
        return mAdapter == null ? 0 : mAdapter.getRealPosition(mViewPager.getCurrentItem());
    }

    public List<T> getData() {
        return mAdapter == null ? null : mAdapter.getData();
    }

    public void startLoop() {
        if (!isLooping && isAutoPlay && mAdapter != null && mAdapter.getListSize() > 1) {
            isLooping = true;
            mHandler.postDelayed(mLoopRunnable, mInterval * 1000L);
        }
    }

    public void stopLoop() {
        if (isLooping) {
            isLooping = false;
            mHandler.removeCallbacks(mLoopRunnable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void initIndicator(int size) {
        mIndicator.removeAllViews();
        if (!isCanShowIndicator || size <= 1) {
            mIndicator.setVisibility(GONE);
            return;
        }
        mIndicator.setVisibility(VISIBLE);
        for (int i = 0; i < size; i++) {
            android.view.View dot = new android.view.View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(5), dp(5));
            lp.leftMargin = dp(2);
            lp.rightMargin = dp(2);
            mIndicator.addView(dot, lp);
        }
        selectIndicator(getCurrentItem());
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
