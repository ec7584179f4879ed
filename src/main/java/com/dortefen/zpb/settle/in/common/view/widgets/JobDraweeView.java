/*
 * A view that loads one image URL through Fresco and, once the final image has decoded, resizes
 * itself from the image's real pixel size. Each public method builds a fresh controller that
 * reuses the current one and attaches a listener. The listener waits for onFinalImageSet and then
 * rewrites the layout params or the aspect ratio. The view's size is therefore only right after
 * loading finishes, and a later call replaces both the controller and its listener. GIF URLs can
 * instead be forced to decode as a single static frame.
 */
package com.dortefen.zpb.settle.in.common.view.widgets;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dortefen.zpb.settle.in.common.view.widgets.fresco.UriUtil;
import com.dortefen.zpb.settle.in.common.view.widgets.fresco.WubaDraweeView;
import com.dortefen.zpb.settle.in.util.JobLogger;
import com.dortefen.zpb.settle.in.util.SafeOperateUtil;
import com.dortefen.zpb.settle.in.util.ScreenUtils;

/**
 * des:支持图片按比例缩放
 */
public class JobDraweeView extends WubaDraweeView {

    public JobDraweeView(Context context) {
        super(context);
    }

    public JobDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Scales by height with animations not auto-played: baseline becomes the fixed height and the
     * width follows the image's aspect ratio.
     */
    public void setupViewAutoSize(String picUrl, int baseline) {
        setupViewAutoSize(picUrl, true, baseline);
    }


    //按高度等比缩放，缩放后宽度不小于maxWidth时隐藏
    public void setImageAutoSize(final String picUrl, final int baseLength, final int maxWidth) {
        // An empty URL sets the image from a URI parsed from an empty string and returns before
        // any controller is built, so visibility and size stay as they were.
        if (TextUtils.isEmpty(picUrl)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        // Made visible up front because an earlier load may have set GONE; the listener below
        // decides again once the size is known.
        setVisibility(VISIBLE);
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController());

        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        @Nullable ImageInfo imageInfo,
                                        @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // The view may have been detached by the time decoding finishes, and
                // getLayoutParams would then have no parent layout to apply to, so the resize is
                // skipped.
                if (imageInfo == null || getContext() == null || getParent() == null) {
                    return;
                }
                float scale = imageInfo.getWidth() * 1.0f / imageInfo.getHeight();
                // Example: baseLength 100 and a 300x150 image give scale 2.0 and width 200. With
                // maxWidth 200 the view is hidden, because the comparison includes equality; with
                // maxWidth 201 it becomes 200x100.
                if ((int) (baseLength * scale) >= maxWidth) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    getLayoutParams().height = baseLength;
                    getLayoutParams().width = (int) (baseLength * scale);
                    // Setting the mutated params again is what makes the view request a new
                    // layout; assigning the fields alone would not resize it on screen.
                    setLayoutParams(getLayoutParams());
                    JobLogger.INSTANCE.d("JobDraweeView scale:" + scale + ",orgW：" + imageInfo.getWidth() + ",orgH：" + imageInfo.getHeight() + ",baseLength:" + baseLength);
                }
            }
        };
        controllerBuilder.setControllerListener(controllerListener);
        controllerBuilder.setUri(UriUtil.parseUri(picUrl));
        setController(controllerBuilder.build());
    }

    /**
     * When byHeight is true, baseLength is the height and width = baseLength * w/h. Otherwise
     * baseLength is the width and height = baseLength * h/w. needAutoPlay only controls whether
     * animated images start playing by themselves.
     */
    public void setupViewAutoSize(final String picUrl, final boolean byHeight, final int baseLength, final boolean needAutoPlay) {
        if (TextUtils.isEmpty(picUrl)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }

        PipelineDraweeControllerBuilder controllerBuilder =
                Fresco.newDraweeControllerBuilder()
                        .setOldController(this.getController())
                        .setAutoPlayAnimations(needAutoPlay);

        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        @Nullable ImageInfo imageInfo,
                                        @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if (imageInfo == null || getContext() == null || getParent() == null) {
                    return;
                }
                float scale;
                if (byHeight) {
                    scale = imageInfo.getWidth() * 1.0f / imageInfo.getHeight();
                    getLayoutParams().height = baseLength;
                    getLayoutParams().width = (int) (baseLength * scale);
                } else {
                    // Example: byHeight false, baseLength 300 and a 600x400 image give scale 0.667
                    // and a 300x200 view; the int cast truncates rather than rounds.
                    scale = imageInfo.getHeight() * 1.0f / imageInfo.getWidth();
                    getLayoutParams().width = baseLength;
                    getLayoutParams().height = (int) (baseLength * scale);
                }
                setLayoutParams(getLayoutParams());
                JobLogger.INSTANCE.d("JobDraweeView scale:" + scale + ",orgW：" + imageInfo.getWidth() + ",orgH：" + imageInfo.getHeight() + ",baseLength:" + baseLength + ",byHeight:" + byHeight);
            }
        };
        controllerBuilder.setControllerListener(controllerListener);
        controllerBuilder.setUri(UriUtil.parseUri(picUrl));
        setController(controllerBuilder.build());
    }

    /**
     * Delegates with auto-play off, so animated images stay on their first frame until started.
     */
    public void setupViewAutoSize(final String picUrl, final boolean byHeight, final int baseLength) {
        setupViewAutoSize(picUrl, byHeight, baseLength, false);
    }

    //按照图片的原始比例来布局
    public void setupViewAutoScale(final String picUrl) {
        // Unlike the other sizing methods, the layout params are left alone here; only the aspect
        // ratio is set, so one dimension must already be fixed by the layout.
        if (TextUtils.isEmpty(picUrl)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        PipelineDraweeControllerBuilder controllerBuilder =
                Fresco.newDraweeControllerBuilder()
                        .setOldController(this.getController());
        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        @Nullable ImageInfo imageInfo,
                                        @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // A zero width or height is rejected before the division, so the aspect ratio is
                // never set to zero or infinity.
                if (getContext() == null || getParent() == null || imageInfo == null || imageInfo.getHeight() == 0 || imageInfo.getWidth() == 0) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // Example: a 400x200 image gives ratio 2.0, so the view's height becomes half of
                // its width.
                float ratio = (float) width / height;
                setAspectRatio(ratio);
                JobLogger.INSTANCE.d("JobDraweeView height:" + height + ",width：" + width + ",ratio：" + ratio);
            }
        };
        controllerBuilder.setControllerListener(controllerListener);
        controllerBuilder.setUri(UriUtil.parseUri(picUrl));
        setController(controllerBuilder.build());
    }


    /**
     * 使用Fresco加载图片，自适应大小
     * 如果TextUtils.isEmpty(picUrl) 此处的view调用setImageURI(SafeOperateUtil.parseUri(""))
     * 1.获取图片的大小（按1/3换算为dp后转为px）
     * 2.超出屏幕80%尺寸时按最大比例等比缩小
     * 3.将结果设置为view的宽高
     *
     * @param picUrl 原始图片的地址
     */
    public void setupViewAutoSize(final String picUrl) {
        // The rule for an empty URL matches the other methods. The final size comes from the
        // image's pixels divided by 3, treated as dp and converted to px, then shrunk to fit 80%
        // of the screen.
        if (TextUtils.isEmpty(picUrl)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController());
        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        @Nullable ImageInfo imageInfo,
                                        @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if (imageInfo == null || getContext() == null || getParent() == null) {
                    return;
                }
                //获取图片原始的大小
                int rawHeight = ScreenUtils.dip2px(getContext(), imageInfo.getHeight() * 1.0f / 3);
                int rawWidth = ScreenUtils.dip2px(getContext(), imageInfo.getWidth() * 1.0f / 3);
                //屏幕80%尺寸
                int maxWidthPixel = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8f);
                int maxHeightPixel = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8f);
                // -1 marks an axis that already fits. Any real ratio is above 1 because it is only
                // computed when raw exceeds max, so maxRatio >= 1 exactly when at least one axis
                // overflows.
                float scaleW = -1;
                if (rawWidth > maxWidthPixel) {
                    scaleW = rawWidth * 1.0f / maxWidthPixel;
                }
                float scaleH = -1;
                if (rawHeight > maxHeightPixel) {
                    scaleH = rawHeight * 1.0f / maxHeightPixel;
                }
                //当原始宽高大于屏幕80%尺寸时才需要进行压缩
                float maxRatio = Math.max(scaleW, scaleH);
                if (maxRatio >= 1) {
                    rawHeight =  (int) (rawHeight / maxRatio);
                    rawWidth =  (int) (rawWidth / maxRatio);
                }
                JobLogger.INSTANCE.d("JobDraweeView_scaleW:" + scaleW + ",scaleH:" + scaleH + ",maxRatio:" + maxRatio);
                getLayoutParams().height = rawHeight;
                getLayoutParams().width = rawWidth;
                setLayoutParams(getLayoutParams());
            }
        };
        controllerBuilder.setControllerListener(controllerListener);
        controllerBuilder.setUri(UriUtil.parseUri(picUrl));
        setController(controllerBuilder.build());
    }

    //gif只解码为静态图，其余图片按自动缩放加载
    public void setImageGifRound(String picUrl) {
        // The empty-URL rule is the same; a URL that fails to parse returns without changing the
        // current image.
        if (TextUtils.isEmpty(picUrl)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        Uri uri = UriUtil.parseUri(picUrl);
        if (uri == null)
            return;
        // The GIF branch is chosen only by the raw string ending exactly in ".gif". Any other URL
        // goes to the parent class's auto-scale loader, and no sizing listener is attached in
        // either branch.
        if (picUrl.endsWith(".gif")) {
            // Forcing a static image makes Fresco decode only the first frame, so no animation is
            // produced whatever the controller's auto-play setting.
            ImageDecodeOptions imageDecodeOptions = new ImageDecodeOptionsBuilder<>()
                    .setForceStaticImage(true)
                    .build();
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setImageDecodeOptions(imageDecodeOptions)
                    .build();
            // The controller comes from Fresco's shared builder supplier and reuses the old
            // controller, but unlike the methods above it carries no listener, so the view keeps
            // its current layout size.
            DraweeController controller = Fresco.getDraweeControllerBuilderSupplier().get()
                    .setOldController(this.getController())
                    .setImageRequest(request)
                    .build();
            setController(controller);
        } else {
            setAutoScaleImageURI(uri);
        }
    }
}
