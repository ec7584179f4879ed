package com.dortefen.zpb.resume.common.loading;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 圆形加载图标加一行文字；type为1时图标在文字左侧，为0时在上方
 */
public class SimpleRotateCircle implements ILoadingAnimation {

    private final TextView mTextView;
    private final ProgressBar mProgress;
    private final int mType;

    private SimpleRotateCircle(Context context, int type) {
        mType = type;
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
    }

    public View view() {
        return mTextView;
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    @Override
    public void startAnimation() {
        Drawable d = mProgress.getIndeterminateDrawable();
        if (d != null) {
            int size = (int) (mTextView.getResources().getDisplayMetrics().density * 24);
            d.setBounds(0, 0, size, size);
        }
        if (mType == 1) {
            mTextView.setCompoundDrawables(d, null, null, null);
        } else {
            mTextView.setCompoundDrawables(null, d, null, null);
        }
        if (d instanceof Animatable) {
            ((Animatable) d).start();
        }
    }

    @Override
    public void stopAnimation() {
        Drawable d = mProgress.getIndeterminateDrawable();
        if (d instanceof Animatable) {
            ((Animatable) d).stop();
        }
        mTextView.setCompoundDrawables(null, null, null, null);
    }

    public static class Builder {
        private int type;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public SimpleRotateCircle create(Context context) {
            return new SimpleRotateCircle(context, type);
        }
    }
}
