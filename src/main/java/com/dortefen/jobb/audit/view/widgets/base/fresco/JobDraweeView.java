/*
 * Loads a URL into this drawee view and, once the final image's dimensions arrive, resizes the
 * view or sets its aspect ratio to match them. Each load method makes a fresh Fresco controller
 * builder and passes in the current controller as the old one. It attaches a
 * BaseControllerListener whose onFinalImageSet writes layout params or an aspect ratio, then
 * installs the built controller. An empty URL skips all sizing and goes through the inherited
 * setImageURI, which loads with the BIG_TYPE resize. The sizing listeners act only while the view
 * still has a context, a parent and non-null image info.
 */
package com.dortefen.jobb.audit.view.widgets.base.fresco;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.audit.utils.SafeOperateUtil;

public class JobDraweeView extends WubaDraweeView {

    public JobDraweeView(Context context) {
        super(context);
    }

    public JobDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param baseLength 高度或者宽度
     */
    public void setupViewAutoSize(final String imgUrl, final int baseLength) {
        // Fixes the height to baseLength and derives the width from the image, with animations not
        // auto-played.
        setupViewAutoSize(imgUrl, true, baseLength);
    }

    /**
     * Fixes the height to baseLength, or hides the view when the width derived from the aspect
     * ratio would reach maxWidth. For example, baseLength 100 on a 400x200 image gives width 200,
     * so maxWidth 200 hides it and maxWidth 250 shows it at 200x100.
     */
    public void setImageAutoSize(final String imgUrl, final int baseLength, final int maxWidth) {
        if (TextUtils.isEmpty(imgUrl)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        // Shown before loading; onFinalImageSet may hide it again once the real size is known.
        setVisibility(VISIBLE);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setOldController(getController());
        ControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if ((imageInfo != null) && (getContext() != null) && (getParent() != null)) {

                    float orgW = imageInfo.getWidth() * 1.0f;
                    float orgH = imageInfo.getHeight() * 1.0f;
                    float scale = orgW / orgH;

                    // The check uses the truncated int width, the same value later written to the
                    // layout params.
                    if ((int) (baseLength * scale )>= maxWidth){
                        setVisibility(GONE);
                    }else {
                        setVisibility(VISIBLE);
                        getLayoutParams().height = baseLength;
                        getLayoutParams().width = (int) (baseLength * scale);
                        // Setting the same params object again makes the view request a new layout
                        // with the new size.
                        setLayoutParams(getLayoutParams());

                        Logger.d("JobDraweeView scale:"+scale+",orgW："+imageInfo.getWidth()+",orgH："+imageInfo.getHeight()+",baseLength:"+baseLength);
                    }

                }
            }
        };

        builder.setControllerListener(listener)
                .setUri(UriUtil.parseUri(imgUrl));
        setController(builder
                .build());
    }

    /**
     * @param byHeight   是否以高度适配
     * @param baseLength 高度或者宽度
     * @param isGif 是否自动播放动画
     */
    public void setupViewAutoSize(final String imgUrl, final boolean byHeight, final int baseLength, final boolean isGif) {
        if (TextUtils.isEmpty(imgUrl)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        // isGif only controls auto-play of animations; the image is decoded the same way either
        // way.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setAutoPlayAnimations(isGif);
        ControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if ((imageInfo != null) && (getContext() != null) && (getParent() != null)) {

                    float orgW = imageInfo.getWidth() * 1.0f;
                    float orgH = imageInfo.getHeight() * 1.0f;
                    float scale;
                    // byHeight true keeps the height and scales the width by w/h, so baseLength
                    // 300 on a 600x400 image gives 300 high by 450 wide. False keeps the width and
                    // scales the height by h/w, giving 300 wide by 200 high.
                    if (byHeight) {
                        scale = orgW / orgH;
                        getLayoutParams().height = baseLength;
                        getLayoutParams().width = (int) (baseLength * scale);
                    } else {
                        scale = orgH / orgW;
                        getLayoutParams().width = baseLength;
                        getLayoutParams().height = (int) (baseLength * scale);
                    }
                    setLayoutParams(getLayoutParams());
                    Logger.d("JobDraweeView scale:" + scale + ",orgW：" + imageInfo.getWidth() + ",orgH：" + imageInfo.getHeight() + ",baseLength:" + baseLength + ",byHeight:" + byHeight);
                }
            }
        };

        builder.setControllerListener(listener)
                .setUri(UriUtil.parseUri(imgUrl));
        setController(builder
                .build());
    }

    /**
     * @param byHeight   是否以高度适配
     * @param baseLength 高度或者宽度
     */
    public void setupViewAutoSize(final String imgUrl, final boolean byHeight, final int baseLength) {
        // Defaults to no animation auto-play.
        setupViewAutoSize(imgUrl, byHeight, baseLength, false);
    }

    public void setupViewAutoScale(final String imgUrl) {
        // Defaults to the plain setUri path.
        setupViewAutoScale(imgUrl, true);
    }

    public void setupViewAutoScale(final String imgUrl, boolean useNewApi) {
        if (TextUtils.isEmpty(imgUrl)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setOldController(getController());
        // With useNewApi false, an explicit request turns off auto-rotation; with true, setUri
        // builds the request with the builder's defaults.
        if (!useNewApi) {
            ImageRequest imagerequest = ImageRequestBuilder.newBuilderWithSource(UriUtil.parseUri(imgUrl))
                    .setAutoRotateEnabled(false)
                    .build();
            builder.setImageRequest(imagerequest);
        } else {
            builder.setUri(UriUtil.parseUri(imgUrl));
        }
        ControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if ((getContext() == null) || (getParent() == null) || (imageInfo == null)) {
                    return;
                }
                // A zero side would make the float ratio infinite or NaN, so in that case the
                // aspect ratio is left as it was.
                if (imageInfo.getHeight() != 0 && imageInfo.getWidth() != 0) {
                    int orgH = imageInfo.getHeight();
                    int orgW = imageInfo.getWidth();
                    float r = orgW * 1.0f / orgH;
                    // The ratio is width over height, so an 800x400 image gives 2.0, and the
                    // drawee derives one measured side from the other.
                    setAspectRatio(r);
                    Logger.d("JobDraweeView" + " height:" + orgH + ",width：" + orgW + ",ratio：" + r);
                }
            }
        };

        builder.setControllerListener(listener);
        setController(builder
                .build());
    }

    /**
     * Sizes the view from the image's own dimensions, passing a third of each pixel side through
     * ScreenUtils.dp2px. Both sides then shrink by the same factor when either exceeds 80% of the
     * screen's width or height.
     */
    public void setupViewAutoSize(final String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setOldController(getController());
        ControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if ((imageInfo != null) && (getContext() != null) && (getParent() != null)) {

                    //动态宽高
                    int baseHeightDp = ScreenUtils.dp2px(imageInfo.getHeight() * 1.0f / 3.0f);
                    int baseWidthDp = ScreenUtils.dp2px(imageInfo.getWidth() * 1.0f / 3.0f);

                    int maxWPx = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8f);
                    int maxHPx = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8f);
                    // -1 marks a side that fits, so Math.max reaches 1 or more only when at least
                    // one side is too large.
                    float scaleW = -1f;
                    float scaleH = -1f;
                    float maxRatio;
                    if (baseWidthDp > maxWPx) {
                        scaleW = baseWidthDp * 1.0f / maxWPx;
                    }
                    if (baseHeightDp > maxHPx) {
                        scaleH = baseHeightDp * 1.0f / maxHPx;
                    }
                    // Dividing both sides by the larger overshoot keeps the aspect ratio. With a
                    // width bound of 864, a 1728x600 result gives scaleW 2.0 and ends as 864x300.
                    maxRatio = Math.max(scaleW, scaleH);
                    if (maxRatio >= 1.0f) {
                        baseHeightDp = (int) (baseHeightDp / maxRatio);
                        baseWidthDp = (int) (baseWidthDp / maxRatio);
                    }
                    Logger.d("JobDraweeView_scaleW:" + scaleW + ",scaleH:" + scaleH + ",maxRatio:" + maxRatio);
                    getLayoutParams().height = baseHeightDp;
                    getLayoutParams().width = baseWidthDp;
                    setLayoutParams(getLayoutParams());


                }
            }
        };

        builder.setControllerListener(listener)
                .setUri(UriUtil.parseUri(imgUrl));
        setController(builder
                .build());
    }

    /**
     * 加载可能的GIF图，只显示首帧
     */
    public void setImageGifRound(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }

        // A null parse result returns here and leaves the current image in place.
        Uri uri = UriUtil.parseUri(imgUrl);
        if (uri == null) {
            return;
        }
        // The suffix check is case-sensitive, so an upper-case suffix or a query after .gif takes
        // the other branch.
        if (imgUrl.endsWith(".gif")) {
            // Forcing a static image decodes only the first frame of an animation.
            ImageDecodeOptions imageDecodeOptions = ImageDecodeOptions.newBuilder().setForceStaticImage(true).build();
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setImageDecodeOptions(imageDecodeOptions)
                    .build();
            // This builder gets only the request and old controller, with no listener or resize
            // options, unlike the other branch.
            PipelineDraweeControllerBuilder simpleDraweeControllerBuilder = Fresco.getDraweeControllerBuilderSupplier().get();
            PipelineDraweeControllerBuilder builder = simpleDraweeControllerBuilder .setOldController(getController());
            builder.setImageRequest(request);
            AbstractDraweeController controller = builder.build();
            setController(controller);

        } else {
            // Other images load with BIG_TYPE resizing and the crop-or-fit choice made by
            // setAutoScaleImageURI.
            setAutoScaleImageURI(uri);
        }
    }

}
