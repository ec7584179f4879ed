package com.dortefen.bangbang.uicomponents.textbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.dortefen.bangbang.uicomponents.textbanner.adapter.SimpleTextBannerAdapter;

/**
 * One line of text at a time that scrolls up to the next line every few seconds while
 * auto-play is on.
 */
public class TextBanner extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final long ANIMATION_TIME = 400;

    public TextBanner(Context context) {
        this(context, null);
    }

    public TextBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_TIME);
        return animation;
    }

    public void setAdapter(SimpleTextBannerAdapter adapter) {
        boolean playing = isFlipping();
        stopFlipping();
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addView(adapter.getView(i, this));
            }
        }
        if (playing) {
            startAutoPlay();
        }
    }

    /**
     * Flips only when there is more than one line.
     */
    public void startAutoPlay() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopAutoPlay() {
        stopFlipping();
    }
}
