package com.dortefen.client.module.video.live.comment.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 点赞飘心：每次点赞从底部升起一颗心，渐隐后移除
 */
public class FlowinHeartView extends FrameLayout {
    private static final long DURATION = 2000;
    private final List<Drawable> mDrawables = new ArrayList<>();
    private final Random mRandom = new Random();

    public FlowinHeartView(Context context) {
        super(context);
    }

    public FlowinHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlowImageList(List<Drawable> drawables) {
        mDrawables.clear();
        if (drawables != null) {
            mDrawables.addAll(drawables);
        }
    }

    public void addAFavorHeart() {
        if (mDrawables.isEmpty()) {
            return;
        }
        final ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(mDrawables.get(mRandom.nextInt(mDrawables.size())));
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float rise = -Math.max(getHeight(), 1) * 0.8f;
        float drift = (mRandom.nextFloat() - 0.5f) * Math.max(getWidth(), 1) * 0.6f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(heart, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
