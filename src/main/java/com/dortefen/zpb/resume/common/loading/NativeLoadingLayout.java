/*
 * Loading indicator that builds one spinner during construction according to mAnimationStyle, adds
 * it centered, and forwards start and stop calls to it. Visibility changes drive the animation:
 * showing the layout starts it and hiding it stops it. Every touch on the layout is consumed.
 */
package com.dortefen.zpb.resume.common.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.zpb.resume.R;

public class NativeLoadingLayout extends RelativeLayout implements ILoadingAnimation {

    private static final int STYLE_TRADITIONAL = 1;             //旧版的中间图片的形式rotate_view
    private static final int STYLE_CIRCLE_VERTICAL = 2;
    private static final int STYLE_CIRCLE_HORIZONTAL = 3;

    private ILoadingAnimation mRotateLoadingView;
    /**
     * Only initView reads this, from the constructor; field initializers run before that body, so
     * the value set here picks the branch, and a later change does not rebuild the spinner.
     */
    private int mAnimationStyle = STYLE_TRADITIONAL;

    public NativeLoadingLayout(Context context) {
        this(context, null);
    }

    public NativeLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view;
        if (mAnimationStyle == STYLE_CIRCLE_HORIZONTAL) {
            SimpleRotateCircle circleHorizontal = new SimpleRotateCircle.Builder().setType(1).create(context);
            mRotateLoadingView = circleHorizontal;
            view = circleHorizontal.view();
        } else if (mAnimationStyle == STYLE_CIRCLE_VERTICAL) {
            SimpleRotateCircle circleVertical = new SimpleRotateCircle.Builder().setType(0).create(context);
            mRotateLoadingView = circleVertical;
            view = circleVertical.view();
        } else {
            // Inflated with attachToRoot false so that addView below attaches it; the layout's
            // rotate_view must implement ILoadingAnimation or the cast throws ClassCastException.
            view = LayoutInflater.from(context).inflate(R.layout.zpb_resume_native_loading_view, this, false);
            mRotateLoadingView = (ILoadingAnimation) view.findViewById(R.id.rotate_view);
        }
        addView(view);
        // The centering rule goes onto the params that addView already attached, and only when
        // they are RelativeLayout params.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) view.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        }
    }

    @Override
    public void startAnimation() {
        mRotateLoadingView.startAnimation();
    }

    @Override
    public void stopAnimation() {
        mRotateLoadingView.stopAnimation();
    }

    /**
     * Only a SimpleRotateCircle spinner takes text; with the inflated spinner this does nothing.
     */
    public void setText(String text) {
        if (mRotateLoadingView instanceof SimpleRotateCircle) {
            ((SimpleRotateCircle) mRotateLoadingView).setText(text);
        }
    }

    /**
     * When the spinner view is not a TextView, the method returns a new TextView that is not
     * attached to this layout.
     */
    public TextView getTextView() {
        if (mRotateLoadingView instanceof SimpleRotateCircle && ((SimpleRotateCircle) mRotateLoadingView).view() instanceof TextView) {
            return (TextView) ((SimpleRotateCircle) mRotateLoadingView).view();
        } else {
            return new TextView(getContext());
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        switch (visibility) {
            case GONE:
            case INVISIBLE:
                stopAnimation();
                break;
            case VISIBLE:
                startAnimation();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
