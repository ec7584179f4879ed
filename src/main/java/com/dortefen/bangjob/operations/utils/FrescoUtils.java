package com.dortefen.bangjob.operations.utils;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 运营位图片加载
 */
public class FrescoUtils {

    public static void displayImage(String url, SimpleDraweeView view) {
        displayImage(url, view, null);
    }

    public static void displayImage(String url, SimpleDraweeView view, ControllerListener<ImageInfo> listener) {
        if (view == null) {
            return;
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setAutoPlayAnimations(true)
                .setControllerListener(listener)
                .setOldController(view.getController())
                .build());
    }

    /**
     * 宽度不变，按图片宽高比设置高度，再回调 listener
     */
    public static void displayImageStretchHeight(String url, final SimpleDraweeView view, final ControllerListener<ImageInfo> listener) {
        displayImage(url, view, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo != null && imageInfo.getWidth() > 0 && view.getWidth() > 0) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.height = view.getWidth() * imageInfo.getHeight() / imageInfo.getWidth();
                    view.setLayoutParams(params);
                }
                if (listener != null) {
                    listener.onFinalImageSet(id, imageInfo, animatable);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                if (listener != null) {
                    listener.onFailure(id, throwable);
                }
            }
        });
    }

    public static void displayImage(final Config config) {
        final SimpleDraweeView view = config.view;
        final Uri uri = config.uri;
        final LoadingListener loading = config.loadingListener;
        if (loading != null) {
            loading.onLoadingStarted(uri, view);
        }
        displayImage(uri == null ? null : uri.toString(), view, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (loading != null) {
                    loading.onLoadingComplete(uri, view);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                if (loading != null) {
                    loading.onLoadingFailed(uri, view);
                }
            }
        });
    }

    public interface LoadingListener {

        void onLoadingStarted(Uri imageUri, View view);

        void onLoadingFailed(Uri imageUri, View view);

        void onLoadingComplete(Uri loadedImage, View view);
    }

    public static class Config {

        final SimpleDraweeView view;
        Uri uri;
        LoadingListener loadingListener;

        public Config(SimpleDraweeView view) {
            this.view = view;
        }

        public void setUri(String url) {
            this.uri = url == null ? null : Uri.parse(url);
        }

        public void setLoadingListener(LoadingListener listener) {
            this.loadingListener = listener;
        }
    }
}
