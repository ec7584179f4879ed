/*
 * Wraps each load into a Fresco ImageRequest with optional resize options, cache choice,
 * placeholder and failure image, or a scale-type listener. It then hands the request to
 * setControllerWithParams. That method writes the request and listener onto the single controller
 * builder the base class keeps for this view, so every call replaces both and a null clears them.
 * Both setImageURI overrides route through setResizeOptionsTypeImageURI with BIG_TYPE, so plain
 * URI loads here, including those made by subclasses, request the 720x600 resize.
 */
package com.dortefen.jobb.audit.view.widgets.base.fresco;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dortefen.hrg.utils.log.Logger;

public class WubaDraweeView extends WubaSimpleDraweeView {

    /**
     * debug
     */
    private static final String TAG  = "WubaDraweeView";

    public WubaDraweeView(Context context) {
        super(context);
    }

    public WubaDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WubaDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载默认图
     * @param uri       需要加载的url信息
     * @param defaultID 默认图的Id信息(R类别下的).。 一般是首张默认图信息
     */
    public void setImageWithDefaultId(Uri uri, Integer defaultID) {
        // The placeholder and failure image go on the hierarchy before the controller is
        // installed, so they apply to this load.
        setImageDefautId(defaultID);
        setImageURI(uri);
    }

    public void setImageWithDefaultId(Uri uri, Integer defaultID, int resizeType) {
        // resizeType must be 1, 2 or 3; any other value throws IllegalArgumentException from
        // WubaResizeOptionsUtil.
        setImageDefautId(defaultID);
        setResizeOptionsTypeImageURI(uri, resizeType);
    }

    /**
     * 加载默认图。及其长宽信息
     * @param uri          需要加载的url信息
     * @param defaultID    默认图的Id信息(R类别下的).。 一般是首张默认图信息
     * @param resizeWidth  压缩后宽度
     * @param resizeHeight 压缩后高度
     */
    public void setImageWithDefaultId(Uri uri, Integer defaultID, int resizeWidth, int resizeHeight) {
        setImageDefautId(defaultID);
        setResizeOptionsImageURI(uri, resizeWidth, resizeHeight);
    }

    /**
     * 加载非高频出现图片
     * @param uri       需要加载的url信息
     * @param defaultID 默认图的Id信息(R类别下的).。 一般是首张默认图信息
     */
    public void setNoFrequentImageWithDefaultId(Uri uri, Integer defaultID) {
        setImageDefautId(defaultID);
        setNoFrequentImageURI(uri);
    }

    /**
     * 加载非高频出现图片
     * @param uri 需要加载的url信息
     */
    public void setNoFrequentImageURI(Uri uri) {
        // Defaults to BIG_TYPE, which maps to 720x600.
        setNoFrequentImageURI(uri, ResizeOptionsType.BIG_TYPE);
    }

    /**
     * @param uri            图片的Uri
     * @param resizeOptionsType 属于@ResizeOptionsType 当中
     */
    public void setNoFrequentImageURI(Uri uri, int resizeOptionsType) {

        ImageRequest request = null;

        // With a null uri the request stays null, which clears the request the shared builder kept
        // from its previous load.
        if (uri == null) {
            Logger.e(TAG, "WubaDraweeView:setNoFrequentImageURI == uri is null");
        } else {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);

            // Zero or negative types skip resizing; positive values other than 1, 2 or 3 throw
            // IllegalArgumentException.
            if (resizeOptionsType > 0) {
                builder.setResizeOptions(WubaResizeOptionsUtil.getNewResizeOptionsByType(resizeOptionsType));
            }
            // CacheChoice.SMALL stores the image in Fresco's small-image disk cache instead of the
            // default one.
            request = builder.setCacheChoice(ImageRequest.CacheChoice.SMALL)
                             .build();

        }

        setControllerWithParams(request ,null);

    }

    /**
     * 加载非高频出现图片
     * @param uri          需要加载的url信息
     * @param resizeWidth  压缩后宽度
     * @param resizeHeight 压缩后高度
     */
    public void setNoFrequentImageURI(Uri uri, int resizeWidth, int resizeHeight) {

        ImageRequest request = null;
        if (uri == null) {
            Logger.e(TAG, "WubaDraweeView:setNoFrequentImageURI == uri is null");
        } else {

            ResizeOptions mResizeOptions = null;
            // Both sides must be positive; otherwise the request is built without resize options.
            if (resizeHeight > 0 && resizeWidth >0) {
                mResizeOptions = new ResizeOptions(resizeWidth,resizeHeight);
            } else {
                Logger.i(TAG, "WubaDraweeView:setNoFrequentImageURI == resizeHeight < 0 or resizeWidth < 0");
            }
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);

            if (mResizeOptions != null) {
                builder.setResizeOptions(mResizeOptions);
            }
            request = builder.setCacheChoice(ImageRequest.CacheChoice.SMALL)
                             .build();
        }
        setControllerWithParams(request ,null);
    }

    /**
     * 加载默认图。及其长宽信息
     * @param uri          需要加载的url信息
     * @param defaultID    默认图的Id信息(R类别下的).。 一般是首张默认图信息
     * @param resizeWidth  压缩后宽度
     * @param resizeHeight 压缩后高度
     */
    public void setNoFrequentImageURI(Uri uri, Integer defaultID, int resizeWidth, int resizeHeight) {
        setImageDefautId(defaultID);
        setNoFrequentImageURI(uri, resizeWidth, resizeHeight);
    }

    /**
     * 给框架设置指定属性 OldController
     * @param mRequest 为null时清除上次的请求。否则加上处理
     * @param mListener 为null时清除上次的监听。否则加上处理
     */
    private void setControllerWithParams(ImageRequest mRequest , BaseControllerListener mListener) {

        // Because the builder is shared across loads, settings this method does not touch, such as
        // the caller context, carry over from earlier calls. Only the request, listener and old
        // controller are replaced here.
        PipelineDraweeControllerBuilder mControllerBuilder = getControllerBuilder();
        // Null arguments clear what an earlier call set on the shared builder.
        mControllerBuilder.setImageRequest(mRequest);
        mControllerBuilder.setControllerListener(mListener);
        // Passing the current controller lets the builder reuse it instead of creating a new one.
        mControllerBuilder.setOldController(getController());
        AbstractDraweeController mCurrentController = mControllerBuilder.build();
        setController(mCurrentController);


    }

    /**
     * @param resizeWidth  压缩后宽度
     * @param resizeHeight 压缩后高度
     */
    public void setResizeOptionsImageURI(Uri uri, int resizeWidth, int resizeHeight) {
        Logger.i(TAG, "WubaDraweeView:setResizeOptionsImageURI == resizeWidth=" +resizeWidth + ",resizeHeight=" + resizeHeight);
        ImageRequest request = null;
        if (uri == null) {
            Logger.e(TAG, "WubaDraweeView:setResizeOptionsImageURI == uri is null");
        } else {

            ResizeOptions mResizeOptions = null;
            if (resizeHeight > 0 && resizeWidth >0) {
                mResizeOptions = new ResizeOptions(resizeWidth,resizeHeight);
            } else {
                Logger.i(TAG, "WubaDraweeView:setResizeOptionsImageURI == resizeHeight < 0 or resizeWidth < 0");
            }
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
            // Invalid sizes here only leave the resize options null; nothing throws.
            request = builder.setResizeOptions(mResizeOptions)
                             .build();
        }
        setControllerWithParams(request ,null);
    }

    /**
     * @param uri               图片的Uri
     * @param resizeOptionsType 属于@ResizeOptionsType 当中
     */
    public void setResizeOptionsTypeImageURI(Uri uri, int resizeOptionsType) {
        // There is no >0 guard here, so any value other than 1, 2 or 3, including 0, throws
        // IllegalArgumentException.
        setResizeOptionsImageURI(uri, WubaResizeOptionsUtil.getNewResizeOptionsByType(resizeOptionsType));
    }

    /**
     * @param uri               图片的Uril
     * @param mResizeOptions 最大支持两个参数，宽高
     */
    public void setResizeOptionsImageURI(Uri uri, ResizeOptions mResizeOptions) {
        ImageRequest request = null;
        if (uri == null) {
            Logger.e(TAG, "WubaDraweeView:setResizeOptionsImageURI == uri is null");
        } else {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
            request = builder.setResizeOptions(mResizeOptions)
                             .build();
        }
        setControllerWithParams(request ,null);
    }

    /**
     * 有可能扁图，长图的统一设置
     * @param resizeOptionsType 属于@ResizeOptionsType 当中
     */
    public void setAutoScaleImageURI(Uri uri, int resizeOptionsType) {

        ImageRequest request = null;

        if (uri == null) {
            Logger.e(TAG, "WubaDraweeView:setAutoScaleImageURI == uri is null");
        } else {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);

            // Zero or negative types skip resizing; other unknown types throw.
            if (resizeOptionsType > 0) {
                builder.setResizeOptions(WubaResizeOptionsUtil.getNewResizeOptionsByType(resizeOptionsType));
            }
            request = builder.build();

        }

        BaseControllerListener mListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id,imageInfo,anim);


                int orgW = 0;
                int orgH = 0;
                float ratio = 0.0f;
                try {
                    if (imageInfo != null) {
                        orgW = imageInfo.getWidth();
                        orgH = imageInfo.getHeight();
                    }

                    // A zero height, or missing image info, leaves ratio at 0, which falls to
                    // FIT_CENTER below.
                    if (orgH != 0) {
                        ratio = orgW * 1.0f / orgH;
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "setAutoScaleImageURI:onFinalImageSet");
                }

                // Only landscape images wider than 4:3 are cropped to fill. For example, 1600x900
                // (ratio 1.78) gets CENTER_CROP. 800x600, whose ratio equals the bound, and every
                // portrait image get FIT_CENTER.
                if (orgW > orgH && ratio > 1.3333334f) {
                    getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                } else {
                    getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // On failure the scale type is left as it was.
                super.onFailure(id, throwable);
            }
        };
        setControllerWithParams(request ,mListener);

    }

    /**
     * 有可能扁图，长图的统一设置
     */
    public void setAutoScaleImageURI(Uri uri) {
        setAutoScaleImageURI(uri, ResizeOptionsType.BIG_TYPE);
    }

    /**
     * An empty URL is only logged and still loaded; a null URL parses to null, which clears the
     * builder's request.
     */
    public void setImageURL(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.e(TAG, "WubaDraweeView : setImageURL url is null or \"\"");
        }
        setImageURI(UriUtil.parseUri(url));
    }

    /**
     * 设置默认ID信息
     * @param id 默认图的资源Id
     */
    private void setImageDefautId(Integer id) {
        try {
            // A null or non-positive id leaves any placeholder and failure image from an earlier
            // call in place. A missing resource makes getDrawable throw, and that exception is
            // only logged.
            if (id != null && id > 0) {
                GenericDraweeHierarchy hierarchy = getHierarchy();
                hierarchy.setPlaceholderImage(id);
                hierarchy.setFailureImage(getContext().getResources().getDrawable(id));
            }
        } catch (Exception e) {
            Logger.e(TAG, "WubaDraweeView:setImageDefautId");
        }
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After each draw, the top-level drawable is marked visible again, with restart requested,
        // if something has left it invisible.
        Drawable drawable = getTopLevelDrawable();
        if (drawable != null && !drawable.isVisible()) {
            drawable.setVisible(true, true);
        }
    }

    /**
     * @param uri       需要加载的url信息
     */
    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri,null);
    }

    /**
     * @param uri       需要加载的url信息
     * @param callerContext
     */
    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // callerContext is not passed on; every URI load through this view uses the BIG_TYPE
        // resize.
        setResizeOptionsTypeImageURI(uri,ResizeOptionsType.BIG_TYPE);
    }
}
