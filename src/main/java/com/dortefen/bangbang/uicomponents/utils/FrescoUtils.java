package com.dortefen.bangbang.uicomponents.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Fresco 加载图片的封装
 */
public class FrescoUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public enum ScaleType {
        NONE, CENTER_CROP, FIT_CENTER, FIT_XY
    }

    public interface DownloadListener {
        void onSuccess(String url, Bitmap bitmap);

        void onFail(String msg);
    }

    public interface LoadingListener {
        void onLoadingStarted(Uri imageUri, View view);

        void onLoadingFailed(Uri imageUri, View view);

        void onLoadingComplete(Uri loadedImage, View view);
    }

    public static class Config {
        final ImageView view;
        String uri;
        int placeholderImage;
        int failureImage;
        ScaleType scaleType = ScaleType.CENTER_CROP;
        LoadingListener loadingListener;

        public Config(ImageView view) {
            this.view = view;
        }

        public Config setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Config setPlaceholderImage(int resId) {
            this.placeholderImage = resId;
            return this;
        }

        public Config setFailureImage(int resId) {
            this.failureImage = resId;
            return this;
        }

        public Config setScaleType(ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Config setLoadingListener(LoadingListener listener) {
            this.loadingListener = listener;
            return this;
        }
    }

    /**
     * 图片格式由图片服务决定，这里只去掉首尾空白；空地址得到空串
     */
    public static String getWebpPicUrl(String url) {
        return url == null ? "" : url.trim();
    }

    public static void displayImage(String url, SimpleDraweeView view) {
        displayImage(url, view, null);
    }

    public static void displayImage(String url, SimpleDraweeView view, ControllerListener<ImageInfo> listener) {
        if (view == null) {
            return;
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(getWebpPicUrl(url))
                .setOldController(view.getController())
                .setControllerListener(listener)
                .build());
    }

    /**
     * 宽度不变，按图片宽高比调整控件高度
     */
    public static void displayImageStretchHeight(String url, final SimpleDraweeView view) {
        displayImageStretchHeight(url, view, null);
    }

    public static void displayImageStretchHeight(String url, final SimpleDraweeView view,
                                                 final ControllerListener<ImageInfo> listener) {
        displayImage(url, view, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo != null && imageInfo.getWidth() > 0) {
                    view.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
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
        if (config == null || config.view == null) {
            return;
        }
        final Uri uri = TextUtils.isEmpty(config.uri) ? null : Uri.parse(getWebpPicUrl(config.uri));
        final LoadingListener listener = config.loadingListener;
        if (listener != null) {
            listener.onLoadingStarted(uri, config.view);
        }
        if (config.view instanceof SimpleDraweeView) {
            SimpleDraweeView drawee = (SimpleDraweeView) config.view;
            GenericDraweeHierarchy hierarchy = drawee.getHierarchy();
            if (config.placeholderImage != 0) {
                hierarchy.setPlaceholderImage(config.placeholderImage);
            }
            if (config.failureImage != 0) {
                hierarchy.setFailureImage(config.failureImage);
            }
            if (config.scaleType != ScaleType.NONE) {
                hierarchy.setActualImageScaleType(toFresco(config.scaleType));
            }
            drawee.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setOldController(drawee.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            if (listener != null) {
                                listener.onLoadingComplete(uri, config.view);
                            }
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            if (listener != null) {
                                listener.onLoadingFailed(uri, config.view);
                            }
                        }
                    })
                    .build());
            return;
        }
        // 普通 ImageView：先放占位图，下载到位图后再替换
        if (config.placeholderImage != 0) {
            config.view.setImageResource(config.placeholderImage);
        }
        download(config.uri, new DownloadListener() {
            @Override
            public void onSuccess(String url, Bitmap bitmap) {
                config.view.setImageBitmap(bitmap);
                if (listener != null) {
                    listener.onLoadingComplete(uri, config.view);
                }
            }

            @Override
            public void onFail(String msg) {
                if (config.failureImage != 0) {
                    config.view.setImageResource(config.failureImage);
                }
                if (listener != null) {
                    listener.onLoadingFailed(uri, config.view);
                }
            }
        });
    }

    private static ScalingUtils.ScaleType toFresco(ScaleType type) {
        switch (type) {
            case FIT_CENTER:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;
            default:
                return ScalingUtils.ScaleType.CENTER_CROP;
        }
    }

    /**
     * 下载并解码图片，结果在主线程回调
     */
    public static void download(final String url, final DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFail("url is empty");
            }
            return;
        }
        ImageRequest request = ImageRequest.fromUri(getWebpPicUrl(url));
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(final Bitmap bitmap) {
                if (listener == null) {
                    return;
                }
                // 数据源关闭后位图会被回收，回调前复制一份
                final Bitmap copy = bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (copy == null) {
                            listener.onFail("decode failed: " + url);
                        } else {
                            listener.onSuccess(url, copy);
                        }
                    }
                });
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (listener == null) {
                    return;
                }
                final Throwable cause = dataSource.getFailureCause();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail(cause == null ? "download failed: " + url : cause.getMessage());
                    }
                });
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * 按本地图片宽高比设置控件高度：宽为控件当前宽度（未测量时用屏幕宽度除以 widthDivisor）
     */
    public static void resizeViewByLocalFile(View view, String path, float widthDivisor) {
        if (view == null || TextUtils.isEmpty(path)) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return;
        }
        int width = view.getWidth() > 0 ? view.getWidth()
                : (int) (ScreenUtils.getScreenWidth(view.getContext()) / Math.max(widthDivisor, 1f));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, 0);
        }
        lp.width = width;
        lp.height = width * options.outHeight / options.outWidth;
        view.setLayoutParams(lp);
    }
}
