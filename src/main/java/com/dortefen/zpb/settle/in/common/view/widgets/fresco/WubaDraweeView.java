/*
 * Extends the Fresco-backed view with setters that build an ImageRequest from a Uri, optionally
 * with resize dimensions, small-image cache choice or a controller listener. Each setter then
 * hands the request to setControllerWithParams, which feeds the builder kept by the superclass and
 * installs the new controller in place of the old one. Default-id variants first put a placeholder
 * and failure image on the hierarchy, then load. Both setImageURI overrides go through the 720x600
 * default resize path, so plain URI loads are downsized as well. A null Uri is logged and still
 * produces a controller with a null request.
 */
package com.dortefen.zpb.settle.in.common.view.widgets.fresco;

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
import com.dortefen.zpb.settle.in.util.JobLogger;

public class WubaDraweeView extends WubaSimpleDraweeView {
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
        // The placeholder and failure image are set before the request starts, so they are already
        // in the hierarchy while loading or if the load fails.
        setImageDefautId(defaultId);
        setImageURI(uri);
    }

    public void setImageWithDefaultId(Uri imageUrl, Integer defaultImageResourceId, int resizeOptionsType) {
        setImageDefautId(defaultImageResourceId);
        setResizeOptionsTypeImageURI(imageUrl, resizeOptionsType);
    }

    public void setImageWithDefaultId(Uri uri, Integer defaultId, int resizeWidth, int resizeHeight) {
        setImageDefautId(defaultId);
        setResizeOptionsImageURI(uri, resizeWidth, resizeHeight);
    }

    public void setNoFrequentImageWithDefaultId(Uri uri, Integer defaultId) {
        setImageDefautId(defaultId);
        setNoFrequentImageURI(uri);
    }

    /***
     * 在某些情况，目标图片极度小众化
     *
     * @param uri
     */
    public void setNoFrequentImageURI(Uri uri) {
        setNoFrequentImageURI(uri, WubaResizeOptionsUtil.RESIZE_TYPE_DEFAULT);
    }

    /***
     * 在某些情况，目标图片极度小众化
     *
     * @param uri
     * @param resizeOptionsType
     */
    public void setNoFrequentImageURI(Uri uri, int resizeOptionsType) {
        ImageRequest imageRequest = null;
        if (uri == null) {
            JobLogger.INSTANCE.error(TAG, "WubaDraweeView:setNoFrequentImageURI == uri is null");
        } else {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
            // Only positive types resize; 0 or a negative type loads at full size, while a
            // positive code other than 1, 2 or 3 makes the util throw.
            if (resizeOptionsType > 0) {
                imageRequestBuilder.setResizeOptions(WubaResizeOptionsUtil.getNewResizeOptionsByType(resizeOptionsType));
            }
            // CacheChoice.SMALL sends the image to Fresco's separate small-image disk cache rather
            // than the main one.
            imageRequest = imageRequestBuilder.setCacheChoice(ImageRequest.CacheChoice.SMALL).build();
        }
        // When uri is null this passes a null request, which clears the request held by the
        // builder before the controller is rebuilt.
        setControllerWithParams(imageRequest, null);
    }

    /**
     * 如果你的使用场景是类列表DraweeView，那么就建议使用该接口
     *
     * @param uri
     * @param resizeWidth
     * @param resizeHeight
     */
    public void setNoFrequentImageURI(Uri uri, int resizeWidth, int resizeHeight) {
        ImageRequest imageRequest = null;
        if (uri == null) {
            JobLogger.INSTANCE.error(TAG, "WubaDraweeView:setNoFrequentImageURI == uri is null");
        } else {
            ResizeOptions resizeOptions = null;
            // Both sides must be positive; for example 300x0 logs and loads without resizing
            // rather than building a zero-sized ResizeOptions.
            if ((resizeHeight > 0) && (resizeWidth > 0)) {
                resizeOptions = new ResizeOptions(resizeWidth, resizeHeight);
            } else {
                JobLogger.INSTANCE.info(TAG, "WubaDraweeView:setNoFrequentImageURI == resizeHeight < 0 or resizeWidth < 0");
            }
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
            if (resizeOptions != null) {
                imageRequestBuilder.setResizeOptions(resizeOptions);
            }
            imageRequest = imageRequestBuilder.setCacheChoice(ImageRequest.CacheChoice.SMALL).build();
        }
        setControllerWithParams(imageRequest, null);
    }

    public void setNoFrequentImageURI(Uri uri, Integer defaultId, int resizeWidth, int resizeHeight) {
        setImageDefautId(defaultId);
        setNoFrequentImageURI(uri, resizeWidth, resizeHeight);
    }

    public void setResizeOptionsImageURI(Uri imageUrl, int resizeWidth, int resizeHeight) {
        JobLogger.INSTANCE.info(TAG, "WubaDraweeView:setResizeOptionsImageURI == resizeWidth=" + resizeWidth + ",resizeHeight=" + resizeHeight);
        ImageRequest imageRequest = null;
        if (imageUrl == null) {
            JobLogger.INSTANCE.error(TAG, "WubaDraweeView:setResizeOptionsImageURI == uri is null");
        } else {
            ResizeOptions resizeOptions = null;
            // Same rule as the no-frequent variant, but here a null ResizeOptions goes to the
            // builder, meaning no resize, and the default cache choice is kept.
            if ((resizeHeight > 0) && (resizeWidth > 0)) {
                resizeOptions = new ResizeOptions(resizeWidth, resizeHeight);
            } else {
                JobLogger.INSTANCE.info(TAG, "WubaDraweeView:setResizeOptionsImageURI == resizeHeight < 0 or resizeWidth < 0");
            }
            imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUrl).setResizeOptions(resizeOptions).build();
        }
        setControllerWithParams(imageRequest, null);
    }

    public void setResizeOptionsTypeImageURI(Uri imageUrl, int resizeOptionsType) {
        // Type 3 yields 720x600; any type other than 1 to 3, including 0, throws here because this
        // path has no positive-type guard.
        ResizeOptions resizeOptions = WubaResizeOptionsUtil.getNewResizeOptionsByType(resizeOptionsType);
        setResizeOptionsImageURI(imageUrl, resizeOptions);
    }

    public void setResizeOptionsImageURI(Uri imageUrl, ResizeOptions resizeOptions) {
        ImageRequest imageRequest = null;
        if (imageUrl == null) {
            JobLogger.INSTANCE.error(TAG, "WubaDraweeView:setResizeOptionsImageURI == uri is null");
        } else {
            // A null resizeOptions is passed through, so the request loads without downsizing.
            imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUrl).setResizeOptions(resizeOptions).build();
        }
        setControllerWithParams(imageRequest, null);
    }

    public void setAutoScaleImageURI(Uri imageUrl, int resizeOptionsType) {
        ImageRequest imageRequest = null;
        if (imageUrl == null) {
            JobLogger.INSTANCE.error(TAG, "WubaDraweeView:setAutoScaleImageURI == uri is null");
        } else {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUrl);
            if (resizeOptionsType > 0) {
                imageRequestBuilder.setResizeOptions(WubaResizeOptionsUtil.getNewResizeOptionsByType(resizeOptionsType));
            }
            imageRequest = imageRequestBuilder.build();
        }
        // Chooses the scale type only after the final image arrives, from its real pixel size.
        BaseControllerListener baseControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, final Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                float width = 0;
                float height = 0;
                float scale = 0.0f;
                try {
                    if (imageInfo != null) {
                        width = imageInfo.getWidth();
                        height = imageInfo.getHeight();
                    }
                    // Zero height, including the case of null imageInfo, leaves scale at 0 and so
                    // falls through to FIT_CENTER.
                    if (height != 0) {
                        scale = width / height;
                    }
                } catch (Exception e) {
                    JobLogger.INSTANCE.error(TAG, "setAutoScaleImageURI:onFinalImageSet");
                }

                // Images wider than 4:3 fill the view with CENTER_CROP, e.g. 800x450 gives 1.78;
                // exactly 4:3 such as 400x300 gives 1.333, which is not greater, so it and
                // anything narrower or taller is shown whole with FIT_CENTER.
                if (width > height && scale > 4f / 3) {
                    getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                } else {
                    getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
            }
        };
        setControllerWithParams(imageRequest, baseControllerListener);
    }

    public void setAutoScaleImageURI(Uri imageUrl) {
        setAutoScaleImageURI(imageUrl, WubaResizeOptionsUtil.RESIZE_TYPE_DEFAULT);
    }

    public void setImageURL(String imageURI) {
        if (TextUtils.isEmpty(imageURI)) {
            JobLogger.INSTANCE.error(TAG, "WubaDraweeView : setImageURL url is null or \"\"");
        }
        // Execution continues after the log; a null string becomes a null Uri, which setImageURI
        // turns into a controller with no request.
        Uri imageUri = UriUtil.parseUri(imageURI);
        setImageURI(imageUri);
    }

    private void setControllerWithParams(ImageRequest imageRequest, BaseControllerListener baseControllerListener) {
        // This is the single builder held by this view, so every call overwrites its request and
        // listener before building.
        PipelineDraweeControllerBuilder controllerBuilder = getControllerBuilder();
        if (imageRequest != null) {
            controllerBuilder.setImageRequest(imageRequest);
        } else {
            controllerBuilder.setImageRequest(null);
        }
        // Null arguments clear the builder this view reuses, so a request or listener set earlier
        // does not carry over to a later image.
        if (baseControllerListener != null) {
            controllerBuilder.setControllerListener(baseControllerListener);
        } else {
            controllerBuilder.setControllerListener(null);
        }
        // Passing the current controller lets Fresco reuse it instead of allocating a new one
        // where it can.
        DraweeController draweeController = controllerBuilder.setOldController(getController()).build();
        setController(draweeController);
    }

    private void setImageDefautId(Integer defaultId) {
        try {
            // Null, zero and negative ids are ignored, leaving any earlier placeholder in place;
            // an id whose resource lookup throws is only logged.
            if ((defaultId != null) && (defaultId > 0)) {
                GenericDraweeHierarchy hierarchy = getHierarchy();
                // The placeholder takes the id directly, while the failure image needs a Drawable
                // loaded from the context's resources.
                hierarchy.setPlaceholderImage(defaultId);
                hierarchy.setFailureImage(getContext().getResources().getDrawable(defaultId));
            }
        } catch (Exception e) {
            JobLogger.INSTANCE.error(TAG, "WubaDraweeView:setImageDefautId");
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri, null);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // Every plain URI load is therefore downsized to the default 720x600 type.
        setResizeOptionsTypeImageURI(uri, WubaResizeOptionsUtil.RESIZE_TYPE_DEFAULT);
    }

    /**
     * DraweeView因为某些特殊情况会导致frecso回调后的设置图片的行为不执行
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable topDrawable = getTopLevelDrawable();
        // Makes a hidden top-level drawable visible again, with restart set, on every draw.
        if (topDrawable != null && !topDrawable.isVisible()) {
            topDrawable.setVisible(true, true);
        }
    }
}
