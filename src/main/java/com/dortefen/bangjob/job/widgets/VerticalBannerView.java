package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dortefen.bangjob.job.adapter.BaseBannerAdapter;

/**
 * 竖向轮播：两个条目交替，每隔一段时间下一条自下而上顶替当前条
 */
public class VerticalBannerView extends FrameLayout {

    private static final long GAP = 3000;
    private static final long ANIM_DURATION = 500;

    private BaseBannerAdapter mAdapter;
    private View mFirstView;
    private View mSecondView;
    private int mPosition;
    private boolean mStarted;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, GAP);
        }
    };

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(BaseBannerAdapter adapter) {
        stop();
        mAdapter = adapter;
        removeAllViews();
        mPosition = 0;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        mFirstView = adapter.getView(this);
        mSecondView = adapter.getView(this);
        adapter.setItem(mFirstView, adapter.getItem(0));
        addView(mSecondView);
        addView(mFirstView);
        mSecondView.setVisibility(GONE);
    }

    /**
     * 多于一条时开始轮播
     */
    public void start() {
        if (mAdapter == null || mAdapter.getCount() < 2 || mStarted) {
            return;
        }
        mStarted = true;
        postDelayed(mNext, GAP);
    }

    public void stop() {
        mStarted = false;
        removeCallbacks(mNext);
    }

    @SuppressWarnings("unchecked")
    private void showNext() {
        if (mAdapter == null || mAdapter.getCount() < 2) {
            return;
        }
        mPosition = (mPosition + 1) % mAdapter.getCount();
        final View current = mFirstView;
        View next = mSecondView;
        mAdapter.setItem(next, mAdapter.getItem(mPosition));
        int height = getHeight();
        next.setTranslationY(height);
        next.setVisibility(VISIBLE);
        next.animate().translationY(0).setDuration(ANIM_DURATION).start();
        current.animate().translationY(-height).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                current.setVisibility(GONE);
                current.setTranslationY(0);
            }
        }).start();
        mFirstView = next;
        mSecondView = current;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
