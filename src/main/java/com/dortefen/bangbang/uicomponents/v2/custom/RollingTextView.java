/*
 * Shows a number counting linearly from 0 to a target over a given duration, setting the text on
 * each animation frame. Both setters go through startRolling, which cancels any earlier animator
 * first so only one writes the text.
 */
package com.dortefen.bangbang.uicomponents.v2.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.dortefen.bangjob.permission.LogProxy;

public class RollingTextView extends TextView {
    private final String tag = "RollingTextView";
    private ValueAnimator mAnimator;

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    private void startRolling(int num, long duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // A negative num counts down, e.g. -5 shows 0 through -5.
        ValueAnimator an = ValueAnimator.ofInt(0, num);
        mAnimator = an;
        an.setInterpolator(new LinearInterpolator());
        an.setDuration(duration);
        an.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RollingTextView.this.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        an.start();
    }

    public void setRollingNum(int num, long duration) {
        startRolling(num, duration);
    }

    public void setRollingText(String text, long duration) {
        try {
            int num = Integer.parseInt(text);
            startRolling(num, duration);
        }catch (NumberFormatException e){
            LogProxy.w(tag, "text is not a num.");
            this.setText(text);
        }
    }

}
