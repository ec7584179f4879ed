/*
 * Runs 3D Y-axis flip animations of login layouts with Rotate3dAnimation. In container mode,
 * startFlipAnimation plays the first half and hands the turn back to FlipEndListener, which
 * reports through FlipCallback. In state mode, a FlipStateListener receives the end of outward
 * flips and may notify a FlipCompleteCallback. The four flip methods pivot on the screen centre,
 * not on the layout's own centre.
 */
package com.dortefen.loginsdk.login.flip;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

import com.dortefen.loginsdk.log.LOGGER;

public class FlipAnimator {
    private static final long DURATION = 300;

    private ViewGroup container;
    private FlipCallback callback;

    private FlipStateListener stateListener;

    public FlipAnimator(final ViewGroup container, final Context context) {
        this.container = container;
    }

    /**
     * Each constructor sets only its own fields: container mode leaves stateListener null and
     * state mode leaves container null, so use only the methods that match the chosen constructor.
     */
    public FlipAnimator(final Context context, final int startState) {
        stateListener = new FlipStateListener(startState);
    }

    public void setCompleteListener(FlipCompleteCallback listener) {
        stateListener.setListener(listener);
    }

    public void setCallback(FlipCallback callback) {
        this.callback = callback;
    }

    /**
     * 正面向左翻
     */
    public void flipLeftOut(ViewGroup layout, final Context context) {
        startFlipWithCallback(layout, 0.0f, -90.0f, getScreenSize(context));
    }

    /**
     * 正面向右翻
     */
    public void flipRightOut(ViewGroup layout, final Context context) {
        startFlipWithCallback(layout, 0.0f, 90.0f, getScreenSize(context));
    }

    /**
     * 左入反面
     */
    public void flipLeftIn(ViewGroup layout, final Context context) {
        startFlip(layout, -90.0f, 0.0f, getScreenSize(context));
    }

    /**
     * 反面向右翻
     */
    public void flipRightIn(ViewGroup layout, final Context context) {
        startFlip(layout, 90.0f, 0.0f, getScreenSize(context));
    }

    /**
     * Outward flips take this path so that stateListener sees the end of the animation. reverse is
     * true, so the view moves away while it turns edge-on.
     */
    private void startFlipWithCallback(ViewGroup layout, float from, float to, Point screenSize) {
        // The pivot is half the screen size; for example, a 1080x1920 screen gives 540 and 960. It
        // matches the layout centre only when the layout fills the screen.
        final float centerX = screenSize.x / 2.0f;
        final float centerY = screenSize.y / 2.0f;
        LOGGER.i("centerX =" + centerX,"centerX");
        LOGGER.i("centerY =" + centerY,"centerY");
        final Rotate3dAnimation rotation = new Rotate3dAnimation(from, to, centerX, centerY, 310.0f, true);
        applyFlipSettings(rotation, stateListener);
        layout.startAnimation(rotation);
    }

    private void startFlip(ViewGroup layout, float from, float to, Point screenSize) {
        final float centerX = screenSize.x / 2.0f;
        final float centerY = screenSize.y / 2.0f;
        LOGGER.i("centerX =" + centerX,"centerX");
        LOGGER.i("centerY =" + centerY,"centerY");
        // Inward flips pass no listener and set reverse to false, so the depth shrinks back to
        // zero as the view turns face-on.
        final Rotate3dAnimation rotation = new Rotate3dAnimation(from, to, centerX, centerY, 310.0f, false);
        applyFlipSettings(rotation, null);
        layout.startAnimation(rotation);
    }

    private void applyFlipSettings(Rotate3dAnimation rotation, Animation.AnimationListener listener) {
        rotation.setDuration(DURATION);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(listener);
    }

    public void startFlipAnimation(int direction, float from, float to) {
        // Returns without animating when no FlipCallback is set.
        if (callback == null) {
            return;
        }
        // This path pivots on the container's current size and uses a shorter 150 ms first half
        // with a deeper 1000 z-offset. FlipEndListener then turns the container back to 0
        // according to direction.
        final float centerX = container.getWidth() / 2.0f;
        final float centerY = container.getHeight() / 2.0f;
        Rotate3dAnimation rotation = new Rotate3dAnimation(from, to, centerX, centerY, 1000.0f, true);
        rotation.setDuration(150);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new FlipEndListener(callback, container, direction));
        container.startAnimation(rotation);
    }

    //获得显示屏大小参数
    public static Point getScreenSize(Context context){
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return new Point(screenWidth,screenHeight);
    }

    public void release() {
        if (container != null) {
            container.clearAnimation();
        }

        stateListener = null;
        container = null;
        callback = null;
    }
}
