/*
 * Shows a top banner either as a Lottie animation or as a Fresco image, chosen by the URL's
 * ending. load hides both views first, so after each call at most one is visible and an empty URL
 * leaves both hidden.
 */
package com.dortefen.zpb.resume.util;

import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieDrawable;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.widget.ZpbResumeLottieView;

/**
 * 顶部运营图Loader，
 * 加载方式：
 * 1.地址以.json结尾则加载Lottie；
 * 2.否则加载普通图片。
 *
 */
public class OperatingImageLoader {

    public static void load(String imgUrl, JobDraweeView draweeView, ZpbResumeLottieView lottieView) {
        draweeView.setVisibility(View.GONE);
        lottieView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        if (imgUrl.endsWith(".json")) {
            loadLottieImage(imgUrl, lottieView);
        } else {
            loadRegularImage(imgUrl, draweeView);
        }
    }

    /**
     * The animation restarts from the beginning forever. A load failure is reported through
     * ResumeApiFactory's API and logged, and the view stays visible.
     */
    private static void loadLottieImage(String imgUrl, ZpbResumeLottieView lottieView) {
        lottieView.setVisibility(View.VISIBLE);
        lottieView.setAnimationFromUrl(imgUrl);
        lottieView.setRepeatMode(LottieDrawable.RESTART);
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.setFailureListener(error -> {
            ResumeApiFactory.getResumeApi().catchExceptionReport(error);
            Logger.e(error);
        });
        lottieView.playAnimation();
    }

    private static void loadRegularImage(String imgUrl, JobDraweeView draweeView) {
        draweeView.setVisibility(View.VISIBLE);
        // Passing the old controller lets Fresco reuse it. parseUri turns a malformed URL into
        // Uri.EMPTY instead of throwing, and animated images start on their own.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())  // 用于回收前一使用过的资源
                .setUri(SafeOperateUtil.parseUri(imgUrl))
                .setAutoPlayAnimations(true) // 自动播放
                .build();
        draweeView.setController(controller);
    }
}
