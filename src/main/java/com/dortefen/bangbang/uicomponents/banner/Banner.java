package com.dortefen.bangbang.uicomponents.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.banner.adapter.BannerAdapter;
import com.dortefen.bangbang.uicomponents.banner.indicator.CircleIndicator;
import com.dortefen.bangbang.uicomponents.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Carousel of pages that moves on by itself every few seconds while its owner is resumed; the
 * user can also swipe. In a loop banner the last page is followed by the first.
 */
public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout {

    private static final long LOOP_TIME = 3000;

    private final RecyclerView mPager;
    private final LinearLayoutManager mLayoutManager;
    private BA mAdapter;
    private CircleIndicator mIndicator;
    private boolean mLoop = true;
    private boolean mStarted;
    private int mCurrent;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = getRealCount();
            if (count > 1 && (mLoop || mCurrent < count - 1)) {
                setCurrentItem((mCurrent + 1) % count);
            }
            postDelayed(this, LOOP_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mPager);
        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onPageSelected(position);
                    }
                }
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        return setAdapter(adapter, true);
    }

    public Banner<T, BA> setAdapter(BA adapter, boolean isInfiniteLoop) {
        mAdapter = adapter;
        mLoop = isInfiniteLoop;
        mPager.setAdapter(adapter);
        mCurrent = 0;
        updateIndicator();
        return this;
    }

    public BA getAdapter() {
        return mAdapter;
    }

    public Banner<T, BA> setDatas(List<T> datas) {
        if (mAdapter != null) {
            mAdapter.setDatas(datas);
            mCurrent = 0;
            mPager.scrollToPosition(0);
            updateIndicator();
        }
        return this;
    }

    public T getCurrentData() {
        return mAdapter == null ? null : mAdapter.getData(mCurrent);
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setCurrentItem(int position) {
        if (position >= 0 && position < getRealCount()) {
            mPager.smoothScrollToPosition(position);
            onPageSelected(position);
        }
    }

    public Banner<T, BA> setIndicator(CircleIndicator indicator) {
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        updateIndicator();
        return this;
    }

    public Banner<T, BA> setOnBannerListener(OnBannerListener<T> listener) {
        if (mAdapter != null) {
            mAdapter.setOnBannerListener(listener);
        }
        return this;
    }

    /**
     * Auto-play follows the owner's lifecycle: it runs while the owner is resumed.
     */
    public Banner<T, BA> addBannerLifecycleObserver(LifecycleOwner owner) {
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    start();
                } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                    stop();
                }
            });
        }
        return this;
    }

    public Banner<T, BA> start() {
        stop();
        mStarted = true;
        postDelayed(mLoopTask, LOOP_TIME);
        return this;
    }

    public Banner<T, BA> stop() {
        mStarted = false;
        removeCallbacks(mLoopTask);
        return this;
    }

    public boolean isStarted() {
        return mStarted;
    }

    private int getRealCount() {
        return mAdapter == null ? 0 : mAdapter.getRealCount();
    }

    private void onPageSelected(int position) {
        mCurrent = position;
        if (mIndicator != null) {
            mIndicator.setCurrent(position);
        }
    }

    private void updateIndicator() {
        if (mIndicator != null) {
            mIndicator.setCount(getRealCount());
            mIndicator.setCurrent(mCurrent);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) {
            removeCallbacks(mLoopTask);
            postDelayed(mLoopTask, LOOP_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLoopTask);
        super.onDetachedFromWindow();
    }
}
