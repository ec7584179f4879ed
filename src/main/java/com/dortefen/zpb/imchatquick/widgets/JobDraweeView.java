/*
 * Image view that loads a URL through a Fresco controller and, once the final image is decoded,
 * resizes itself to fit the image's proportions. The sizing loaders reuse the current controller
 * via setOldController. An empty URL is handed to setImageURI through SafeOperateUtil.parseUri and
 * the method returns without building a controller. Sizing happens in onFinalImageSet in one of
 * four ways: by a fixed height or width, by a fixed height with a cutoff that hides images that
 * are too wide, by aspect ratio only, or by a screen-bounded fraction of the pixel size.
 * setImageGifRound instead forces .gif URLs to a still frame and sends other URLs to the parent's
 * auto-scale loader.
 */
package com.dortefen.zpb.imchatquick.widgets;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dortefen.zpb.imchatquick.utils.JobLogger;
import com.dortefen.zpb.imchatquick.utils.SafeOperateUtil;
import com.dortefen.zpb.imchatquick.utils.ScreenUtils;
import com.dortefen.zpb.imchatquick.widgets.fresco.UriUtil;
import com.dortefen.zpb.imchatquick.widgets.fresco.WubaDraweeView;

public class JobDraweeView extends WubaDraweeView {
    public JobDraweeView(Context context) {
        super(context);
    }

    public JobDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 以高度为基准边长缩放，高度取baseLength
     * @param url
     */
    public void setupViewAutoSize(String url, int baseLength) {
        // Height-based sizing with animation autoplay off; the four-argument overload does the
        // work.
        setupViewAutoSize(url,true,baseLength);
    }

    /**
     * 以高度为基准边长缩放，高度取baseLength；缩放后宽度不小于maxWidth时隐藏
     *
     * @param url
     */
    public void setImageAutoSize(String url, final int baseLength, final int maxWidth) {
        // An empty URL returns before the visibility reset below, so a view hidden by an earlier
        // wide image stays hidden.
        if (TextUtils.isEmpty(url)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        // Shown before loading so a view hidden by a previous too-wide image gets another chance;
        // the listener below may hide it again once the size is known.
        setVisibility(VISIBLE);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        // setOldController lets Fresco reuse the existing controller for this view instead of
        // replacing it with a fresh one.
        DraweeController controller = builder.setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                                           @Override
                                           public void onFinalImageSet(
                                                   String id,
                                                   @Nullable ImageInfo imageInfo,
                                                   @Nullable Animatable anim) {
                                               super.onFinalImageSet(id, imageInfo, anim);
                                               // Layout params are only touched when image info
                                               // arrived and the view still sits in a parent.
                                               if (imageInfo == null || getContext() == null || getParent() == null) {
                                                   return;
                                               }
                                               // Example: a 300x150 image with baseLength 100 gives
                                               // scale 2.0 and currentW 200. With maxWidth 200 the
                                               // view is hidden because the check is >=; with
                                               // maxWidth 250 it becomes 200 wide and 100 high.
                                               float scale = imageInfo.getWidth() * 1.0f / imageInfo.getHeight();
                                               int currentW = (int) (baseLength * scale);
                                               if (currentW >= maxWidth) {
                                                   JobDraweeView.this.setVisibility(GONE);
                                                   return;
                                               }
                                               JobDraweeView.this.setVisibility(VISIBLE);
                                               getLayoutParams().height = baseLength;
                                               getLayoutParams().width = (int) (baseLength * scale);
                                               // Setting the same params object again makes the
                                               // view request a new layout; editing the fields
                                               // alone does not.
                                               setLayoutParams(getLayoutParams());
                                               JobLogger.INSTANCE.d("JobDraweeView scale:" + scale +",orgW：" +imageInfo.getWidth()+",orgH："
                                                       +imageInfo.getHeight()+",baseLength:"+baseLength);
                                           }
                                       }
                )
                .setUri(UriUtil.parseUri(url))
                .build();
        setController(controller);
        return;
    }

    /**
     * 根据基准边长缩放
     *
     * @param url
     * @param scaleByHeight 是否以高度为准
     * @param baseLength
     * @param isGifImage  是否自动播放，如是gif
     */
    public void setupViewAutoSize(String url, final boolean scaleByHeight, final int baseLength, boolean isGifImage) {
        if (TextUtils.isEmpty(url)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        DraweeController controller = builder.setOldController(getController())
                .setAutoPlayAnimations(isGifImage)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                                           @Override
                                           public void onFinalImageSet(
                                                   String id,
                                                   @Nullable ImageInfo imageInfo,
                                                   @Nullable Animatable anim) {
                                               super.onFinalImageSet(id, imageInfo, anim);
                                               if (imageInfo == null || getContext() == null || getParent() == null) {
                                                   return;
                                               }
                                               // Example: a 400x200 image with baseLength 100
                                               // becomes 200x100 when scaling by height (scale
                                               // 2.0), or 100x50 when scaling by width (scale 0.5).
                                               // The cast to int truncates, so 133.3 becomes 133.
                                               float scale = 1.0f;
                                               if (scaleByHeight) {
                                                   scale = imageInfo.getWidth() * 1.0f / imageInfo.getHeight();
                                                   getLayoutParams().height = baseLength;
                                                   getLayoutParams().width =  (int) (baseLength * scale);
                                               } else {
                                                   scale = imageInfo.getHeight() * 1.0f / imageInfo.getWidth();
                                                   getLayoutParams().width = baseLength;
                                                   getLayoutParams().height =  (int) (baseLength * scale);
                                               }
                                               setLayoutParams(getLayoutParams());
                                               JobLogger.INSTANCE.d("JobDraweeView scale:" + scale +",orgW：" +imageInfo.getWidth()+",orgH："
                                                       +imageInfo.getHeight()+",baseLength:"+baseLength+",byHeight:"+scaleByHeight);
                                           }
                                       }
                )
                .setUri(UriUtil.parseUri(url))
                .build();
        setController(controller);
        return;
    }

    /**
     * 根据基准边长缩放
     *
     * @param url
     * @param scaleByHeight 是否以高度为准
     * @param baseLength
     */
    public void setupViewAutoSize(String url, final boolean scaleByHeight, final int baseLength) {
        // Same as the four-argument form with autoplay off.
        setupViewAutoSize(url, scaleByHeight, baseLength, false);
    }

    /**
     * 按图片的宽高比设置控件比例
     *
     * @param url
     */
    public void setupViewAutoScale(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        DraweeController controller = builder.setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                                                @Nullable Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);

                        if (getContext() == null || getParent() == null || imageInfo == null) {
                            return;
                        }
                        int h = imageInfo.getHeight();
                        int w = imageInfo.getWidth();
                        // A zero side would make the ratio zero or infinite, so the view keeps its
                        // current ratio.
                        if (h == 0 || w == 0) {
                            return;
                        }
                        // Ratio is width divided by height; a 600x300 image gives 2.0 for
                        // setAspectRatio.
                        float heightRatio = (float) w / (float) h;;
                        setAspectRatio(heightRatio);

                        JobLogger.INSTANCE.d( "JobDraweeView height:" + h + ",width：" + w+",ratio："+heightRatio);
                    }
                })
                .setUri(UriUtil.parseUri(url))
                .build();
        setController(controller);
    }
    /**
     * 通用的根据不同机型适配的方法，不具体指定长宽，按屏幕宽度的百分比缩放
     *
     * @param url
     */
    public void setupViewAutoSize(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        DraweeController controller = builder.setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                                                @Nullable Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);

                        if (imageInfo == null || getContext() == null || getParent() == null) {
                            return;
                        }
                        //不按真实分辨率高宽显示，以免图片太大。
                        //实际显示像素 = 物理分辨率px / (屏幕dpi/160)
                        //按实际显示所占dp = px / 3
                        int h = ScreenUtils.dip2px(getContext(),imageInfo.getHeight() * 1.0f / 3);
                        int w = ScreenUtils.dip2px(getContext(),imageInfo.getWidth() * 1.0f / 3);

                        // -1 marks a side that is within its bound. A factor that is set is always
                        // above 1, so the maximum reaches 1 or more exactly when some side
                        // overflows.
                        float scaleWidth = -1f;
                        float scaleHeight = -1f;

                        int screenW = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8f);
                        int screenH = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8f);

                        //如w > 80%width 或者h > 80%height ,按比例缩小;
                        if (w > screenW) {
                            scaleWidth = w * 1.0f / screenW;
                        }

                        if (h > screenH) {
                            scaleHeight = h * 1.0f / screenH;
                        }

                        // Example: w 1200 against screenW 800 and h 600 against screenH 1400 give
                        // scaleWidth 1.5, scaleHeight -1 and ratio 1.5, so the view becomes
                        // 800x400. Dividing both sides by the larger factor keeps the aspect ratio
                        // and brings the tighter side exactly to its bound.
                        float ratio = Math.max(scaleWidth, scaleHeight);
                        if (ratio >= 1) {
                            // When neither side overflows, ratio stays -1 and the converted size
                            // is used as it is.
                            h = (int) (h / ratio);
                            w = (int) (w / ratio);
                        }

                        JobLogger.INSTANCE.d("JobDraweeView_scaleW:" + scaleWidth + ",scaleH:" + scaleHeight + ",maxRatio:" + ratio);

                        getLayoutParams().height = h;
                        getLayoutParams().width = w;
                        setLayoutParams(getLayoutParams());
                    }
                })
                .setUri(UriUtil.parseUri(url))
                .build();
        setController(controller);
    }

    public void setImageGifRound(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageURI(SafeOperateUtil.parseUri(""));
            return;
        }
        // A URL that parses to null leaves the current image untouched.
        Uri uri = UriUtil.parseUri(url);
        if (uri == null) {
            return;
        }

        // Matching is by exact, case-sensitive suffix, so a URL ending in .GIF, or with a query
        // after .gif, takes the other branch.
        if (url.endsWith(".gif")){
            // setForceStaticImage decodes a single frame, so a GIF shows as a still image.
            ImageDecodeOptions options = new ImageDecodeOptionsBuilder<>()
                    .setForceStaticImage(true)
                    .build();
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setImageDecodeOptions(options)
                    .build();
            // Takes a fresh builder from Fresco's builder supplier. Unlike the other loaders, no
            // listener is attached here, so the view is not resized.
            PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) Fresco.getDraweeControllerBuilderSupplier().get();
            DraweeController controller = builder.setOldController(getController())
                    .setImageRequest(request)
                    .build();

            setController(controller);
        } else {
            // Non-GIF URLs go to the inherited setAutoScaleImageURI.
            setAutoScaleImageURI(uri);
        }

    }


}
