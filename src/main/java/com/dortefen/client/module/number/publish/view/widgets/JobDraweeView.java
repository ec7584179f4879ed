/*
 * Loads an image URL into a Fresco drawee and reshapes the view from the image's own width and
 * height once the final image is set. Each public method builds a controller with a listener whose
 * onFinalImageSet does the resizing, then installs it with setController. The methods differ only
 * in the resizing rule: a fixed height or width with a matching ratio, an aspect ratio only, a
 * screen-bounded size, hiding the view when it would be too wide, or a still frame for GIF URLs.
 * An empty URL clears the view with a parsed empty URI and sets no listener.
 */
package com.dortefen.client.module.number.publish.view.widgets;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dortefen.client.module.number.publish.utils.SafeOperateUtil;
import com.dortefen.client.module.number.publish.view.widgets.fresco.UriUtil;
import com.dortefen.client.module.number.publish.view.widgets.fresco.WubaDraweeView;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;

public class JobDraweeView extends WubaDraweeView {
    public JobDraweeView(Context context) {
        super(context);
    }

    public JobDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Sizes by height: the height becomes sizeLength and the width follows the image's ratio, and
     * animations are not auto-played.
     */
    public void setupViewAutoSize(String url, int sizeLength) {
        setupViewAutoSize(url, true, sizeLength);
    }


    /**
     * When byHeight is true, sizeLength fixes the height and the width is derived; otherwise
     * sizeLength fixes the width. isAutoPlayAnimations decides whether animated images start on
     * their own. Resizing waits for the decode, so until then the view keeps its current layout
     * size.
     */
    public void setupViewAutoSize(String url, boolean byHeight, final int sizeLength, boolean isAutoPlayAnimations) {
        if (TextUtils.isEmpty(url)) {
            this.setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        // Passing the current controller lets the builder reuse it for the new request instead of
        // starting from scratch.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController()).setAutoPlayAnimations(isAutoPlayAnimations);
        DraweeController contrioller = controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Resizing is skipped when the decode gave no image info or the view has no parent
                // to lay it out.
                if (null == imageInfo || getContext() == null || getParent() == null) {
                    return;
                }
                float scale = 1.0f;
                // Example: a 400x200 image with sizeLength 100 and byHeight gives scale 2.0,
                // height 100 and width 200. With byHeight false the scale is 0.5, the width 100
                // and the height 50.
                if (byHeight) {
                    scale = imageInfo.getWidth() * 1.0f / imageInfo.getHeight();
                    getLayoutParams().height = sizeLength;
                    getLayoutParams().width = (int) (getLayoutParams().height * scale);
                } else {
                    scale = imageInfo.getHeight() * 1.0f / imageInfo.getWidth();
                    getLayoutParams().width = sizeLength;
                    getLayoutParams().height = (int) (getLayoutParams().width * scale);
                }
                // The params object was changed in place, so setting it again is what makes the
                // view request a layout with the new size.
                setLayoutParams(getLayoutParams());
                Logger.d("JobDraweeView scale:" + scale + ",orgW：" + imageInfo.getWidth() + ",orgH：" + imageInfo.getHeight() + ",baseLength:" + sizeLength + ",byHeight:" + byHeight);
            }
        })
                .setUri(UriUtil.parseUri(url)).build();
        this.setController(contrioller);
    }

    public void setupViewAutoSize(String url, boolean byHeight, final int sizeLength) {
        setupViewAutoSize(url, byHeight, sizeLength, false);
    }

    /**
     * Keeps the layout params and only sets the drawee aspect ratio to width over height, so the
     * view's proportions match the image; a 300x150 image gives ratio 2.0. Zero dimensions are
     * rejected before the division.
     */
    public void setupViewAutoScale(String url) {
        if (TextUtils.isEmpty(url)) {
            this.setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController());
        DraweeController controller = controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if (getContext() == null || getParent() == null ||
                        imageInfo == null || imageInfo.getHeight() == 0 || imageInfo.getWidth() == 0) {
                    return;
                }
                int h = imageInfo.getHeight();
                int w = imageInfo.getWidth();
                float ratio = (float) w / h;
                setAspectRatio(ratio);
                Logger.d("JobDraweeView height:" + h + ",width：" + w + ",ratio：" + ratio);
            }
        })
                .setUri(UriUtil.parseUri(url)).build();
        this.setController(controller);
    }

    /**
     * Sizes the view to a third of the image's pixel size read as dp, capped at 80% of the screen
     * in each direction while keeping the image's proportions.
     */
    public void setupViewAutoSize(String url) {
        if (TextUtils.isEmpty(url)) {
            this.setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController());
        DraweeController contrioller = controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if (null == imageInfo || getContext() == null || getParent() == null) {
                    return;
                }
                //图片原始长宽的1/3按dp换算为像素
                int h = ScreenUtils.dp2px(imageInfo.getHeight() * 1.0f / 3);
                int w = ScreenUtils.dp2px(imageInfo.getWidth() * 1.0f / 3);

                //长宽未超过屏幕的80%时按换算后的尺寸显示，超过时等比缩小
                int maxW = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8f);
                int maxH = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8f);

                // -1 means the width is within its cap; otherwise the value is how many times too
                // wide it is.
                float scaleW = -1;
                if (w > maxW) {
                    scaleW = w * 1.0f / maxW;
                }

                float scaleH = -1;
                if (h > maxH) {
                    scaleH = h * 1.0f / maxH;
                }

                //取较大值
                float maxRatio = Math.max(scaleW, scaleH);
                // Dividing both sides by the larger overshoot keeps the ratio and brings both
                // sides within their caps. Example: w 1200 and h 800 on a 1080x1920 screen give
                // caps 864 and 1536, scaleW about 1.39 and scaleH -1, so the size becomes about
                // 864x576. If neither side overshoots, both values stay -1 and the size is left as
                // computed.
                if (maxRatio >= 1) {
                    h = (int) (h / maxRatio);
                    w = (int) (w / maxRatio);
                }
                Logger.d("JobDraweeView_scaleW:" + scaleW + ",scaleH:" + scaleH + ",maxRatio:" + maxRatio);
                getLayoutParams().height = h;
                getLayoutParams().width = w;
                setLayoutParams(getLayoutParams());
            }
        })
                .setUri(UriUtil.parseUri(url)).build();
        this.setController(contrioller);
    }

    /**
     * Fixes the height to baseLength and derives the width from the image ratio, but hides the
     * view when that width would reach thresholdLength.
     */
    public void setImageAutoSize(String url, final int baseLength, final int thresholdLength) {
        if (TextUtils.isEmpty(url)) {
            this.setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        // A previous load may have hidden the view, so it is shown again before the new image
        // arrives.
        this.setVisibility(VISIBLE);
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController());
        DraweeController contrioller = controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if (null == imageInfo || getContext() == null || getParent() == null) {
                    return;
                }
                float scale = imageInfo.getWidth() * 1.0f / imageInfo.getHeight();
                // Example: with baseLength 100 and threshold 300, a 400x100 image needs width 400
                // and is hidden, while a 200x100 image gets 200x100 and stays visible.
                if ((int) (baseLength * scale) >= thresholdLength) {
                    JobDraweeView.this.setVisibility(GONE);
                    return;
                }
                JobDraweeView.this.setVisibility(VISIBLE);
                getLayoutParams().height = baseLength;
                getLayoutParams().width = (int) (baseLength * scale);
                setLayoutParams(getLayoutParams());
                Logger.d("JobDraweeView scale:" + scale + ",orgW：" + imageInfo.getWidth() + ",orgH：" + imageInfo.getHeight() + ",baseLength:" + baseLength);
            }
        }).setUri(UriUtil.parseUri(url))
                .build();
        this.setController(contrioller);
    }

    /**
     * Shows URLs ending in .gif as a still image, because the decode options force a static frame;
     * other URLs go to setAutoScaleImageURI. The suffix test is case-sensitive.
     */
    public void setImageGifRound(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        Uri uri = UriUtil.parseUri(url);
        // When parseUri gives null, the method returns and the current image stays.
        if (uri == null) {
            return;
        }
        if (url.endsWith(".gif")) {
            ImageDecodeOptions decodeOptions = new ImageDecodeOptionsBuilder<>().setForceStaticImage(true).build();

            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setImageDecodeOptions(decodeOptions)
                    .build();
            DraweeController controller = Fresco.getDraweeControllerBuilderSupplier().get()
                    .setOldController(this.getController())
                    .setImageRequest(request)
                    .build();
            this.setController(controller);
        } else {
            this.setAutoScaleImageURI(uri);
        }
    }

}
