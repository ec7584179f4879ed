/*
 * Completes a two-part flip. When the first rotation from FlipAnimator.startFlipAnimation ends,
 * this listener posts a runnable to the container. The runnable rotates the container from plus or
 * minus 90 degrees back to 0 and reports its start and end to FlipCallback. direction picks both
 * the side and the callback pair: zero or above means front, below zero means back.
 */
package com.dortefen.loginsdk.login.flip;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class FlipEndListener implements Animation.AnimationListener {
    private final int direction;
    private ViewGroup container;
    private FlipCallback callback;

    public FlipEndListener(FlipCallback callback, final ViewGroup container, final int direction) {
        this.direction = direction;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers the second rotation until after the current animation callback returns,
        // instead of starting a new animation from inside it.
        container.post(new FlipRunnable(direction));
    }

    @Override
    public void onAnimationStart(Animation animation) {}
    @Override
    public void onAnimationRepeat(Animation animation) {}

    private class FlipRunnable implements Runnable {
        private final int direction;

        public FlipRunnable(int direction) {
            this.direction = direction;
        }

        public void run() {
            // The pivot is read from the container's size when the runnable runs.
            final float centerX = container.getWidth() / 2.0f;
            final float centerY = container.getHeight() / 2.0f;
            Rotate3dAnimation rotation;
            if(direction > -1) {
                rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
            }else {
                rotation = new Rotate3dAnimation(-90, 0, centerX, centerY, 310.0f, false);
            }
            // This half runs 250 ms with deceleration and eases in after the 150 ms accelerating
            // first half.
            rotation.setDuration(250);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());
            container.startAnimation(rotation);


            rotation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // For example, direction 0 calls onFrontStarted and direction -1 calls
                    // onBackStarted.
                    if(direction > -1){
                        callback.onFrontStarted();
                    }else {
                        callback.onBackStarted();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(direction > -1) {
                        callback.onFrontFinished();
                    }else {
                        callback.onBackFinished();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

}
