/*
 * Makes ProgressBar changes animate: each call runs a linear ValueAnimator from the current
 * progress to the target and writes every intermediate integer back through setProgress. An
 * optional listener receives the start, end, cancel and repeat callbacks of each animator. A call
 * made while an earlier animation runs starts a second animator from the current progress without
 * cancelling the first.
 */
package com.dortefen.bangjob.job.component;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * 滚动的进度条
 */
public class RollingProgressBar extends ProgressBar {
    /**
     * Duration in milliseconds used by the one-argument overload.
     */
    public static final long DEFAULT_DURATION = 500L;
    private Animator.AnimatorListener animatorListener;

    public RollingProgressBar(Context context) {
        super(context);
    }

    public RollingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRollingProgress(int progress) {
        setRollingProgress(progress, DEFAULT_DURATION);
    }

    /**
     * The field is read when each callback fires, so replacing it also affects animations already
     * running.
     */
    public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    public void setRollingProgress(int progress, long duration) {
        // The start value is taken at call time. Example: from 20 to 80 over 500 ms, the linear
        // interpolator advances about 12 units every 100 ms.
        ValueAnimator animator = ValueAnimator.ofInt(getProgress(), progress);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values, so the unboxing cast is valid.
                int progress = (int) animation.getAnimatedValue();
                setProgress(progress);
            }
        });
        // Forwards every event only when a listener has been set; the listener is optional.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animatorListener != null) {
                	animatorListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onAnimationRepeat(animation);
                }
            }
        });
        // ValueAnimator needs a Looper thread, so this is called from the UI thread.
        animator.start();
    }
}
