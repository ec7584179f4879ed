/*
 * Shows an operations image in one of two views, chosen by URL suffix. A URL ending in .json goes
 * to the Lottie view, and anything else goes to the Fresco view. The unused view is set INVISIBLE,
 * keeping its layout space, and the chosen one VISIBLE, so callers must pass both views every
 * time. An empty URL hides both views.
 */
package com.dortefen.client.framework.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.lottie.ZLottieLoader;
import com.dortefen.bangbang.uicomponents.lottie.ZLottieView;

/**
 * 运营图片加载工具类
 * 根据URL格式自动选择加载方式：
 * - URL以.json结尾：使用Lottie加载
 * - 其他格式：使用默认的Fresco加载
 */
public class OperatingImageLoader {

    /**
     * 加载图片（自动判断类型）
     * @param url 图片URL（可以是图片URL或.json文件URL）
     * @param simpleDraweeView 普通图片视图
     * @param zLottieView Lottie动画视图
     */
    public static void load(String url, SimpleDraweeView simpleDraweeView, ZLottieView zLottieView) {
        // Neither view may be null, because every path calls setVisibility on both.
        if (TextUtils.isEmpty(url)) {
            // 隐藏两个view
            simpleDraweeView.setVisibility(View.INVISIBLE);
            zLottieView.setVisibility(View.INVISIBLE);
            return;
        }

        // 判断URL是否以.json结尾
        if (url.endsWith(".json")) {
            // 使用Lottie加载
            simpleDraweeView.setVisibility(View.INVISIBLE);
            loadLottieImage(url, zLottieView);
        } else {
            // 使用默认方式加载
            zLottieView.setVisibility(View.INVISIBLE);
            // A URL that does not end exactly in lowercase ".json" is loaded here. This includes
            // "anim.JSON" and one with a query string after ".json".
            loadRegularImage(url, simpleDraweeView);
        }
    }

    /**
     * 使用Lottie加载动画图片
     * @param url Lottie动画文件URL
     * @param zLottieView Lottie视图
     */
    private static void loadLottieImage(String url, ZLottieView zLottieView) {
        zLottieView.setVisibility(View.VISIBLE);
        ZLottieLoader.loadFromUrl(zLottieView, url, null);
    }

    /**
     * 使用默认方式加载图片
     * @param url 图片URL
     * @param simpleDraweeView 普通图片视图
     */
    private static void loadRegularImage(String url, SimpleDraweeView simpleDraweeView) {
        // 显示普通图片
        simpleDraweeView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(url)) {
            // GIF 需自动播放动画
            if (url.endsWith(".gif")) {
                // Fresco does not start animations by itself, so .gif URLs get a controller with
                // auto-play enabled. The check is case-sensitive, so ".GIF" falls through to
                // setImageURI.
                simpleDraweeView.setController(
                        Fresco.newDraweeControllerBuilder()
                                .setUri(Uri.parse(url))
                                .setAutoPlayAnimations(true)
                                .build()
                );
            } else {
                simpleDraweeView.setImageURI(Uri.parse(url));
            }
        }
    }

}
