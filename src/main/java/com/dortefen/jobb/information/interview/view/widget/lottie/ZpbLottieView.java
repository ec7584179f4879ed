/*
 * LottieAnimationView that keeps drawing and composition exceptions from propagating and routes
 * them to the monitor listener registered through ZpbLottieLoader.init. The view's own load
 * failures, draw exceptions and setComposition exceptions are all forwarded there, labelled with
 * the view's tag, which ZpbLottieLoader sets to the asset path, zip file name or URL.
 */
package com.dortefen.jobb.information.interview.view.widget.lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public class ZpbLottieView extends LottieAnimationView {

    private boolean isReportError = true;//上报异常只有单次上限
    private boolean isSetting = false;//是否进行了Setting
    private boolean ignoreDisabledSystemAnimations;

    public ZpbLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLottieSettings();
    }

    public ZpbLottieView(@NonNull Context context) {
        this(context, null);
    }

    public ZpbLottieView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * lottie 3.4 reads the system animator scale itself and has no switch for it, so the flag is
     * only kept here.
     */
    public void setIgnoreDisabledSystemAnimations(boolean ignore) {
        ignoreDisabledSystemAnimations = ignore;
    }

    /**
     * The isSetting guard installs the listener at most once per view; it replaces the view's
     * failure listener, so load failures raised by LottieAnimationView itself go to the monitor
     * under a fixed label.
     */
    private void initLottieSettings(){
        if (!isSetting){
            isSetting = true;

            this.setFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable throwable) {
                    if (ZpbLottieLoader.getMonitorFailureListener() != null){
                        ZpbLottieLoader.getMonitorFailureListener().onResult("UnUser ZLottieLoader loader ", throwable);
                    }
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Any Exception from drawing is caught, so a failing frame doesn't propagate out of
            // onDraw.
            super.onDraw(canvas);
        } catch (Exception e) {
            reportDrawException(e);
        }
    }

    @Override
    public void setComposition(@NonNull LottieComposition composition) {
        try {
            super.setComposition(composition);
        } catch (Exception e) {
            e.printStackTrace();
            if (ZpbLottieLoader.getMonitorFailureListener() != null){
                // Without a tag, as when the composition wasn't set through ZpbLottieLoader, the
                // fixed label "setComposition" is used.
                String tag = (getTag() == null) ? "setComposition" : getTag().toString();
                ZpbLottieLoader.getMonitorFailureListener().onResult(tag, e);
            }
        }
    }

    private void reportDrawException(Exception e) {
        // The flag flips on the first call even when no monitor is set, so at most one draw
        // failure per view is ever reported.
        if (isReportError) {
            isReportError = false;
            if (ZpbLottieLoader.getMonitorFailureListener() != null){
                String tag = (getTag() == null) ? "drawException" : getTag().toString();
                ZpbLottieLoader.getMonitorFailureListener().onResult(tag, e);
            }
        }
    }
}
