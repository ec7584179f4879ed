/*
 * Loads an image URL through a Fresco controller, then resizes or hides the view once the decoded
 * image's width and height are known. Each setup method handles an empty URL by setting an empty
 * URI and returning. Otherwise it builds a controller that passes in the current one through
 * setOldController and attaches a listener whose onFinalImageSet does the sizing. Most sizing
 * paths write into the existing layout params, so the view needs a parent, and the listeners
 * return early when there is no parent or context. setImageGifRound instead loads .gif files as a
 * still first frame.
 */
package com.dortefen.zpb.resume.common.view.widgets;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.zpb.resume.common.view.widgets.fresco.UriUtil;
import com.dortefen.zpb.resume.common.view.widgets.fresco.WubaDraweeView;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

/**
 * 重写DraweeView 添加一些便捷方法
 */
public class JobDraweeView extends WubaDraweeView {
    public JobDraweeView(Context context) {
        super(context);
    }

    public JobDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fixes the height at baseLength and derives the width from the image's aspect ratio.
     */
    public void setupViewAutoSize(String url, int baseLength) {
        setupViewAutoSize(url, true, baseLength);
    }
    //根据图片baseLength 自适应 且 设置view 最大宽度不能超过maxWidth
    public void setImageAutoSize(String url, int baseLength, int maxWidth) {
        // Made visible first so that a view hidden by an earlier, too-wide image can show the new
        // one.
        setVisibility(VISIBLE);

        // An empty URL clears the image but leaves the view visible.
        if (TextUtils.isEmpty(url)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }

        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if (imageInfo == null) {
                    return;
                }
                if (getContext() == null || getParent() == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();

                // Example: a 300x100 image gives a scale of 3.0, so with baseLength 40 the width
                // becomes 120.
                float scale = width * 1.0f / height;

                int layoutW = (int) (scale * baseLength);
                // With maxWidth 100, the example width of 120 hides the view instead of shrinking
                // it; a width exactly equal to maxWidth is hidden too.
                if (layoutW >= maxWidth) {
                    setVisibility(GONE);
                    return;
                }
                setVisibility(VISIBLE);

                // The height is pinned and the width follows the ratio, the same value as layoutW
                // above.
                getLayoutParams().height = baseLength;
                getLayoutParams().width = (int) (scale * baseLength);

                // Setting the same params object again makes the view request a layout with the
                // changed sizes.
                setLayoutParams(getLayoutParams());

                Logger.d("JobDraweeView scale:" + scale + ",orgW：" + width + ",orgH："
                        + height + ",baseLength:" + baseLength);
            }
        };

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setControllerListener(controllerListener)
                .setUri(UriUtil.parseUri(url))
                .build();

        setController(controller);
    }


    //根据图片baseLength 和 byHeight  自适应  一般用于想view高度固定（byHeight 为true） 需要根据图片自适应头
    public void setupViewAutoSize(String url, boolean byHeight, int baseLength, boolean isAutoPlayAnimations) {

        if (TextUtils.isEmpty(url)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }

        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if (imageInfo == null) {
                    return;
                }
                if (getContext() == null || getParent() == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                float scale = 1.0f;
                // When byHeight is true, the height is fixed and width = baseLength * w/h;
                // otherwise the width is fixed and height = baseLength * h/w. Example: a 200x400
                // image with baseLength 100 and byHeight false gives 100x200.
                if (byHeight) {
                    scale = width * 1.0f / height;

                    getLayoutParams().height = baseLength;
                    getLayoutParams().width = (int) (scale * baseLength);

                } else {
                    scale = height * 1.0f / width;

                    getLayoutParams().width = baseLength;
                    getLayoutParams().height = (int) (scale * baseLength);

                }


                setLayoutParams(getLayoutParams());
                Logger.d("JobDraweeView scale:" + scale + ",orgW：" + width + ",orgH："
                        + height + ",baseLength:" + baseLength + ",byHeight:" + byHeight);
            }
        };
        // isAutoPlayAnimations decides whether animated images start playing once loaded; the
        // three-argument overload passes false.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(getController()).setAutoPlayAnimations(isAutoPlayAnimations)
                .setControllerListener(controllerListener).setUri(UriUtil.parseUri(url)).build();
        setController(controller);
    }

    public void setupViewAutoSize(String url, boolean byHeight, int baseLength) {
        setupViewAutoSize(url, byHeight, baseLength, false);
    }


    //按图片宽高比自适应
    public void setupViewAutoScale(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }

        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Zero sizes are filtered out here, so the ratio below is always finite.
                if (getContext() == null || getParent() == null || imageInfo == null || imageInfo.getHeight() == 0 || imageInfo.getWidth() == 0) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                float ratio = width * 1.0f / height;
                // Leaves the layout params alone; the drawee view uses this ratio to derive one
                // side from the other when measuring.
                setAspectRatio(ratio);
                Logger.d("JobDraweeView height:" + height + ",width：" + width + ",ratio：" + ratio);
            }
        };
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setOldController
                (getController())
                .setControllerListener(controllerListener).setUri(UriUtil.parseUri(url)).build();
        setController(controller);
    }

    //屏幕自适应
    public void setupViewAutoSize(String url) {

        if (TextUtils.isEmpty(url)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }

        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if (imageInfo == null) {
                    return;
                }
                if (getContext() == null || getParent() == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();

                // Each side is divided by 3 and then converted from dp to px, so a 900x600 image
                // starts at 300x200 dp.
                int layoutH = ScreenUtils.dp2px(height * 1.0f / 3);
                int layoutW = ScreenUtils.dp2px(width * 1.0f / 3);

                // The caps are 80% of the screen width and 80% of the screen height.
                int maxLayoutW = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8f);
                int maxLayoutH = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8f);

                // -1 marks an axis that is within its cap, so Math.max picks the single
                // overflowing axis, or the larger overflow when both exceed their caps.
                float scaleW = -1.0f;
                float scaleH = -1.0f;

                if (layoutW > maxLayoutW) {
                    scaleW = layoutW * 1.0f / maxLayoutW;
                }

                if (layoutH > maxLayoutH) {
                    scaleH = layoutH * 1.0f / maxLayoutH;
                }

                float maxScale = Math.max(scaleW, scaleH);

                // Example: a layoutW of 1200 against a cap of 800 gives scaleW 1.5, and both sides
                // are divided by 1.5, which keeps the aspect ratio; if neither side exceeds its
                // cap, maxScale stays -1 and nothing is scaled.
                if (maxScale >= 1.0f) {
                    // Compound division on an int narrows the float result back and drops the
                    // fraction.
                    layoutH /= maxScale;
                    layoutW /= maxScale;
                }


                Logger.d("JobDraweeView_scaleW:" + scaleW + ",scaleH:" + scaleH + ",maxRatio:" + maxScale);


                getLayoutParams().height = layoutH;
                getLayoutParams().width = layoutW;

                setLayoutParams(getLayoutParams());
            }
        };

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(getController())
                .setControllerListener(controllerListener).setUri(UriUtil.parseUri(url)).build();

        setController(controller);

    }


    //展示Gif 外层需要圆角  不支持webP动图
    public void setImageGifRound(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }


        Uri uri = UriUtil.parseUri(filePath);
        // A null URI leaves the current image in place.
        if (uri == null) {
            return;
        }

        // Only a case-sensitive .gif suffix takes this path, where forcing a static image decodes
        // just the first frame; other files, including animated WebP, go to the inherited
        // setAutoScaleImageURI.
        if (filePath.endsWith(".gif")) {
            //设置解码选项 不自动播放
            ImageDecodeOptions imageDecodeOptions = new ImageDecodeOptionsBuilder()
                    .setForceStaticImage(true)
                    .build();

            //构建请求
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setImageDecodeOptions(imageDecodeOptions)
                    .build();

            //设置到DraweeView 不自动播放
            AbstractDraweeController controller = Fresco.getDraweeControllerBuilderSupplier().get()
                    .setOldController(getController())
                    .setImageRequest(request)
                    .build();
            setController(controller);

            return;
        }

        setAutoScaleImageURI(uri);
    }



}
