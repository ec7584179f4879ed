package com.dortefen.bangbang.uicomponents.v2.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring drawn round once by showCircleView; the listener hears when the ring is closed. stop()
 * halts the drawing without calling the listener.
 */
public class CoasterProgressView extends View {

    public interface IOnShowViewEndListener {
        void onEnd();
    }

    private static final long DURATION = 1500;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mSweep;
    private ValueAnimator mAnimator;

    public CoasterProgressView(Context context) {
        this(context, null);
    }

    public CoasterProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFFFF704F);
    }

    public void showCircleView(final IOnShowViewEndListener listener) {
        stop();
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> {
            mSweep = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled && listener != null) {
                    listener.onEnd();
                }
            }
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPaint.getStrokeWidth() / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mRect, -90, mSweep, false, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
