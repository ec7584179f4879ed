/*
 * Loads images into a Fresco drawee by Uri or string, with optional resize bounds, a placeholder
 * and failure drawable, the small disk cache, or scaling chosen from the image's aspect ratio.
 * Each loading method builds an ImageRequest, or uses null when the Uri is null, and passes it to
 * setControllerWithParams. That method reconfigures the single controller builder inherited from
 * WubaSimpleDraweeView and swaps in the new controller. The default-id variants call
 * setImageDefautId before loading, because it only changes the hierarchy. Both setImageURI
 * overrides route plain loads through the BIG_TYPE bounds of 720x600.
 */
package com.dortefen.zpb.resume.common.view.widgets.fresco;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dortefen.hrg.utils.log.Logger;

/**
 *@Description      :  封装Fresco，方便修改以及使用Fresco
 */

public class WubaDraweeView extends WubaSimpleDraweeView{

    private static final String TAG = "WubaDraweeView";

    public WubaDraweeView(Context context) {
        super(context);
    }

    public WubaDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WubaDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageWithDefaultId(Uri uri, Integer defaultId) {
        // The placeholder and failure image go into the hierarchy before the controller is
        // replaced, so they apply to this load.
        setImageDefautId(defaultId);
        setImageURI(uri);
    }

    public void setImageWithDefaultId(Uri uri, Integer defaultId, int type) {
        setImageDefautId(defaultId);
        setResizeOptionsTypeImageURI(uri, type);
    }

    public void setImageWithDefaultId(Uri uri, Integer defaultId, int width, int height) {
        setImageDefautId(defaultId);
        setResizeOptionsImageURI(uri, width, height);
    }

    public void setNoFrequentImageWithDefaultId(Uri uri, Integer defaultId) {
        setImageDefautId(defaultId);
        setNoFrequentImageURI(uri);
    }

    /**
     * 设置不常用的图片，进小文件缓存
     * @param uri 使用android标准的URI
     */
    public void setNoFrequentImageURI(Uri uri) {
        // With no type given, this defaults to the BIG_TYPE bounds of 720x600.
        setNoFrequentImageURI(uri, ResizeOptionsType.BIG_TYPE);
    }

    /**
     * 设置不常用的图片，进小文件缓存
     * @param uri 使用android标准的URI
     */
    public void setNoFrequentImageURI(Uri uri, int type) {
        ImageRequest imageRequest = null;
        if (uri == null){
            Logger.e(TAG,"WubaDraweeView:setNoFrequentImageURI == uri is null");
        } else {

            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
            // A type of zero or less skips resizing. Positive values other than 1, 2 or 3 make
            // getNewResizeOptionsByType throw IllegalArgumentException.
            if (type > 0){
                builder.setResizeOptions(WubaResizeOptionsUtil.getNewResizeOptionsByType(type));
            }
            // CacheChoice.SMALL stores the encoded image in Fresco's small-image disk cache
            // instead of the default one.
            imageRequest = builder.setCacheChoice(ImageRequest.CacheChoice.SMALL).build();
        }

        // A null uri still rebuilds the controller, with the builder's earlier request cleared.
        setControllerWithParams(imageRequest,null);
    }

    /**
     * 设置不常用的图片，进小文件缓存
     * @param uri 使用android标准的URI
     */
    public void setNoFrequentImageURI(Uri uri, int resizeWidth, int resizeHeight) {
        ImageRequest imageRequest = null;
        if (uri == null){
            Logger.e(TAG,"WubaDraweeView:setNoFrequentImageURI == uri is null");
        } else {

            ResizeOptions resizeOptions = null;
            // Both sizes must be positive; for example, 300x0 loads the image without resize
            // options.
            if (resizeHeight > 0 && resizeWidth > 0) {
                resizeOptions = new ResizeOptions(resizeWidth, resizeHeight);
            } else {
                Logger.i(TAG,"WubaDraweeView:setNoFrequentImageURI == resizeHeight < 0 or resizeWidth < 0");
            }

            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
            if (null != resizeOptions) {
                builder.setResizeOptions(resizeOptions);
            }
            imageRequest = builder.setCacheChoice(ImageRequest.CacheChoice.SMALL).build();
        }

        setControllerWithParams(imageRequest,null);
    }

    /**
     * 设置不常用的图片，进小文件缓存，并设置占位图和失败图
     */
    public void setNoFrequentImageURI(Uri uri, Integer defaultId, int resizeWidth, int resizeHeight) {
        setImageDefautId(defaultId);
        setNoFrequentImageURI(uri, resizeWidth, resizeHeight);
    }

    /**
     * 设置指定宽高的图片
     */
    public void setResizeOptionsImageURI(Uri uri, int resizeWidth, int resizeHeight) {
        Logger.i(TAG,"WubaDraweeView:setResizeOptionsImageURI == resizeWidth=" + resizeWidth + ",resizeHeight=" + resizeHeight);
        ImageRequest imageRequest = null;
        if (uri == null){
            Logger.e(TAG,"WubaDraweeView:setResizeOptionsImageURI == uri is null");
        } else {

            ResizeOptions resizeOptions = null;
            // Same rule as the small-cache variant: any non-positive size leaves resizeOptions
            // null.
            if (resizeHeight > 0 && resizeWidth > 0){
                resizeOptions = new ResizeOptions(resizeWidth, resizeHeight);
            } else {
                Logger.i(TAG,"WubaDraweeView:setResizeOptionsImageURI == resizeHeight < 0 or resizeWidth < 0");
            }

            // This request uses the default cache choice. A null resizeOptions gives a request
            // with no resizing.
            imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(resizeOptions)
                    .build();

        }

        setControllerWithParams(imageRequest,null);
    }

    /**
     * 设置指定大小的图片
     * @param type ResizeOptionsType中的规格
     */
    public void setResizeOptionsTypeImageURI(Uri uri, int type) {
        // Unlike setAutoScaleImageURI, which skips resizing for a type of zero or less, any type
        // other than 1, 2 or 3 (zero included) throws here before a request is built.
        ResizeOptions resizeOptions = WubaResizeOptionsUtil.getNewResizeOptionsByType(type);
        setResizeOptionsImageURI(uri,resizeOptions);
    }

    /**
     * 设置指定大小的图片
     *
     * @param resizeOptions 自定义大小
     */
    public void setResizeOptionsImageURI(Uri uri, ResizeOptions resizeOptions) {
        ImageRequest imageRequest = null;
        if (uri == null){
            Logger.e(TAG,"WubaDraweeView:setResizeOptionsImageURI == uri is null");
        } else {

            // The caller's ResizeOptions is used as given, and null means no resizing.
            imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(resizeOptions)
                    .build();

        }

        setControllerWithParams(imageRequest,null);
    }

    /**
     * 计算出图片的宽高比，根据宽高比，来适应展示是用什么填充样式。
     *
     * @param uri 使用android标准的URI
     */
    public void setAutoScaleImageURI(Uri uri, int type) {
        ImageRequest imageRequest = null;
        if (uri == null){
            Logger.e(TAG,"WubaDraweeView:setAutoScaleImageURI == uri is null");
        } else {

            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
            // A type of zero or less loads the image at full size. Other values are handled as in
            // setNoFrequentImageURI.
            if (type > 0){
                builder.setResizeOptions(WubaResizeOptionsUtil.getNewResizeOptionsByType(type));
            }
            imageRequest = builder.build();
        }

        // The listener fires once the final image is available and sets the scale type from its
        // real pixel size. A later load through any other setter replaces it with null.
        setControllerWithParams(imageRequest, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);

                // These zero defaults matter: missing ImageInfo or a zero height leaves the ratio
                // at 0, which falls through to FIT_CENTER.
                int width = 0;
                int height = 0;
                float ratio = 0;
                try {
                    if (null != imageInfo) {
                        width = imageInfo.getWidth();
                        height = imageInfo.getHeight();
                    }
                    if (0 != height) {
                        ratio = ((float) width) / height;
                    }
                } catch (Exception e) {
                    Logger.e(TAG,"setAutoScaleImageURI:onFinalImageSet");
                }

                // 宽高比大于4:3的横图裁剪填充，其余完整居中显示
                if (width > height && ratio > 1.3333334f) {
                    getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                } else {
                    getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                }

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // On failure the scale type is left as it was, and the failure image from
                // setImageDefautId (if any) is shown.
                super.onFailure(id, throwable);
            }
        });

    }

    /**
     * 计算出图片的宽高比，根据宽高比，来适应展示是用什么填充样式。
     *
     * @param uri 使用android标准的URI
     */
    public void setAutoScaleImageURI(Uri uri) {
        setAutoScaleImageURI(uri, ResizeOptionsType.BIG_TYPE);
    }

    /**
     * 设置图片 根据Uri
     */
    @Override
    public void setImageURI(Uri uri) {
        // Goes to the two-argument override below, so it also gets BIG_TYPE resizing rather than
        // the base class's plain load.
        setImageURI(uri, null);
    }

    public void setImageURL(String url){
        // An empty or null url is only logged and not rejected. A null url yields a null Uri,
        // which clears the request.
        if (TextUtils.isEmpty(url)){
            Logger.e(TAG,"WubaDraweeView : setImageURL url is null or \"\"");
        }
        setImageURI(UriUtil.parseUri(url));
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // callerContext is ignored. Every plain setImageURI call is resized to BIG_TYPE through
        // setResizeOptionsTypeImageURI.
        setResizeOptionsTypeImageURI(uri, ResizeOptionsType.BIG_TYPE);
    }

    /**
     * The builder belongs to this view and is reused. A null request or listener clears whatever an
     * earlier call set, including a listener from setAutoScaleImageURI.
     */
    private void setControllerWithParams( ImageRequest imageRequest, BaseControllerListener baseControllerListener) {

        // This is the same builder instance on every call, so each setting must be rewritten here
        // to avoid carrying over.
        PipelineDraweeControllerBuilder controllerBuilder = getControllerBuilder();

        controllerBuilder.setImageRequest(imageRequest);

        controllerBuilder.setControllerListener(baseControllerListener);


        // Passing the current controller lets Fresco reuse it where possible instead of attaching
        // a fresh one.
        DraweeController draweeController = controllerBuilder
                .setOldController(getController())
                .build();

        setController(draweeController);

    }

    private void setImageDefautId(Integer defaultId) {
        try {
            // A null or non-positive id is ignored, leaving any earlier placeholder and failure
            // image in place.
            if (defaultId != null && defaultId > 0) {
                GenericDraweeHierarchy hierarchy = getHierarchy();
                hierarchy.setPlaceholderImage(defaultId);
                // A bad resource id throws here; it is caught and logged below, so loading still
                // goes ahead.
                hierarchy.setFailureImage(getContext().getResources().getDrawable(defaultId));
            }
        } catch (Exception e) {
            Logger.e(TAG,"WubaDraweeView:setImageDefautId");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Drawable d = getTopLevelDrawable();
        if (d != null && !d.isVisible()) {
            // If we have a topLevelDrawable and not visible, then
            // set (and make) ourselves visible
            d.setVisible(true, true);
        }
    }
}
