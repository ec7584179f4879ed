/*
 * Lays out four equal cells, each centering one circle whose radius and alpha pulse together on an
 * endless one-second loop. Circles start white with radii stepping down left to right;
 * setUseColor(true) repaints them with four fixed colors. start runs the prebuilt set, and cancel
 * stops it and restores the starting radii.
 */
package com.dortefen.zpb.speed.refresh.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortefen.zpb.speed.refresh.utils.SafeOperateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合View
 * 初始颜色(白色)
 * 需要动画的时候调用start()
 * 使用时修改了setUseColor(true)调用
 * 显示颜色(4色)
 *
*/

public class RefreshView extends LinearLayout {

    private static final int CIRCLE_NUMBER = 4;
    private static final int CONTENT_WIDTH = 44;
    private static final int CONTENT_HEIGHT = 8;

    private static final int TIME_LENGTH = 1000;

    private final int mColors[] = {SafeOperateUtil.parseColor("#FF552E"), SafeOperateUtil.parseColor("#3E80F8"),SafeOperateUtil.parseColor("#53E7AE"), SafeOperateUtil.parseColor("#FFCE5A")};
    /**
     * One row per circle, seven keyframes each, used as fractions of the largest radius and
     * directly as alpha; the 1.0 peak moves one column per row, and each row ends on its starting
     * value so a restart shows no jump.
     */
    private final float SCALES[][] = {
            {   1.0f,   0.8f,   0.6f,   0.4f,   0.6f,   0.8f,   1.0f  },
            {   0.8f,   1.0f,   0.8f,   0.6f,   0.4f,   0.6f,   0.8f  },
            {   0.6f,   0.8f,   1.0f,   0.8f,   0.6f,   0.4f,   0.6f  },
            {   0.4f,   0.6f,   0.8f,   1.0f,   0.8f,   0.6f,   0.4f  }
    };

    private List<CircleView> mCircleViews = new ArrayList<CircleView>();
    private AnimatorSet mAnimatorSet;

    private boolean useColor = false;//默认不使用彩色，显示白色

    public void setUseColor(boolean useColor) {
        this.useColor = useColor;
        // Passing false only stores the flag; circles keep their current colors.
        if (useColor) {
            for (int i = 0; i < CIRCLE_NUMBER; i++) {
                CircleView circleView = mCircleViews.get(i);
                circleView.setColor(mColors[i % mColors.length]);
            }
        }
    }


    public void start() {
        mAnimatorSet.start();
    }

    public void cancel() {
        mAnimatorSet.cancel();
        // Same formula as init, so the circles return to their starting sizes.
        int mContentHeight = dip2px(getContext(), CONTENT_HEIGHT);
        for (int i = 0; i < mCircleViews.size(); i++) {
            mCircleViews.get(i).setRadius((int) (mContentHeight / 2 * (1.0f - i * 0.2f)));
        }
    }

    public RefreshView(Context context) {
        super(context);
        init(context);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        // At density 2, width is 88 px and height 16 px, giving 22 px cells; weight 1 splits any
        // leftover space evenly.
        int width = dip2px(getContext(), CONTENT_WIDTH);
        int height = dip2px(getContext(), CONTENT_HEIGHT);

        List<Animator> mAnimators = new ArrayList<Animator>();

        for (int i = 0; i < CIRCLE_NUMBER; i++) {

            RelativeLayout relativeLayout = new RelativeLayout(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width / CIRCLE_NUMBER, height);
            lp.weight = 1;
            relativeLayout.setLayoutParams(lp);

            CircleView circle = new CircleView(context);
            // useColor is still false while a constructor runs, so this always paints white; color
            // comes only from setUseColor.
            if (useColor) {
                circle.setColor(mColors[i % mColors.length]);
            } else {
                circle.setColor(Color.WHITE);
            }
            RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(height, height);
            clp.addRule(RelativeLayout.CENTER_IN_PARENT);
            circle.setLayoutParams(clp);
            // Radii shrink 20 percent per index: with height 16 they are 8, 6, 4 and 3 after
            // truncation.
            circle.setRadius((int) ((height / 2) * (1.0f - i * 0.2f)));

            relativeLayout.addView(circle);
            mCircleViews.add(circle);
            this.addView(relativeLayout);
            Animator animator = getAnim(circle, height / 2, SCALES[i % SCALES.length]);
            mAnimators.add(animator);


        }

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(mAnimators);
    }



    private AnimatorSet getAnim(View target, int maxRadius, float x[]) {

        AnimatorSet set = new AnimatorSet();

        // ObjectAnimator calls CircleView's setRadius(int) through the "radius" name; with
        // maxRadius 8 and row 0 the values are 8, 6, 4, 3, 4, 6, 8.
        ObjectAnimator radiusAnimator = ObjectAnimator.ofInt(target, "radius", (int) (maxRadius * x[0]),
                (int) (maxRadius * x[1]), (int) (maxRadius * x[2]),
                (int) (maxRadius * x[3]), (int) (maxRadius * x[4]),
                (int) (maxRadius * x[5]), (int) (maxRadius * x[6]));

        radiusAnimator.setInterpolator(new LinearInterpolator());
        radiusAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Both children repeat forever, so the set never ends on its own and only cancel stops it.
        radiusAnimator.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", x[0],
                x[1], x[2], x[3], x[4], x[5], x[6]);

        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

        set.setInterpolator(new LinearInterpolator());
        // Applies to each child; seven keyframes split the second into six steps of about 167 ms.
        set.setDuration(TIME_LENGTH);
        set.play(radiusAnimator).with(alphaAnimator);

        return set;
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, so 21.6 becomes 22 rather than 21.
        return (int) (dpValue * scale + 0.5f);
    }
}
