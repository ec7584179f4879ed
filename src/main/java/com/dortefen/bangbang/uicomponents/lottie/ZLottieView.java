/*
 * Lottie animation view that catches its own composition and drawing exceptions and reports them
 * to ZLottieLoader's monitor listener instead of letting them propagate. The constructors install
 * a failure listener for loads that go through the inherited view methods, reported under a fixed
 * label. setComposition and onDraw wrap the superclass calls, labelling reports with the view's
 * tag, which ZLottieLoader sets to the asset path, zip file name or URL. Draw failures are
 * reported only once per view.
 */
package com.dortefen.bangbang.uicomponents.lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * <p>
 * show lottie animation in view.
 * It can load assets,zip file, network file.
 * called ZLottieLoader.load(...)
 * </p>
 */
public class ZLottieView extends LottieAnimationView {

    /**
     * Cleared after the first draw failure and never reset, so later failing frames are swallowed
     * without a report.
     */
    private boolean isReportError = true;
    /**
     * Ensures the failure listener below is installed only once.
     */
    private boolean isSetting = false;

    public ZLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLottieSettings();
    }

    public ZLottieView(Context context) {
        this(context, null);
    }

    public ZLottieView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initLottieSettings() {
        if (!isSetting) {
            isSetting = true;
            // Catches failures from loads started through the inherited LottieAnimationView
            // methods rather than ZLottieLoader, labelled with a fixed string since no source is
            // known.
            setFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(@Nullable Throwable result) {
                    if (ZLottieLoader.getMonitorFailureListener() != null) {
                        ZLottieLoader.getMonitorFailureListener().onResult("UnUser ZLottieLoader loader ", result);
                    }
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Catching here keeps a failing frame from propagating out of the draw pass.
            super.onDraw(canvas);
        } catch (Exception e) {
            reportDrawException(e);
        }
    }

    @Override
    public void setComposition(@NonNull LottieComposition composition) {
        try {
            // The exception is logged and reported, not rethrown, so callers such as ZLottieLoader
            // continue with repeat and play.
            super.setComposition(composition);
        } catch (Exception e) {
            e.printStackTrace();
            if (ZLottieLoader.getMonitorFailureListener() != null) {
                // Falls back to a fixed label when no loader has tagged the view.
                String tipMessage = getTag() == null ? "setComposition" : getTag().toString();
                ZLottieLoader.getMonitorFailureListener().onResult(tipMessage, e);
            }
        }
    }

    private void reportDrawException(Exception e) {
        if (isReportError) {
            isReportError = false;
            if (ZLottieLoader.getMonitorFailureListener() != null) {
                String tipMessage = getTag() == null ? "drawException" : getTag().toString();
                ZLottieLoader.getMonitorFailureListener().onResult(tipMessage, e);
            }
        }
    }
}
