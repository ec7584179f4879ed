/*
 * Loads images into a Fresco drawee with optional placeholders, decode resizing and auto-scaling.
 * Each load method builds an ImageRequest, sized either from a ResizeOptionsType preset or from
 * explicit pixels. It then hands the request to setControllerWithParams, which reuses the single
 * controller builder held by WubaSimpleDraweeView. Overloads taking a resource id first install it
 * as placeholder and failure image. The "NoFrequent" variants use Fresco's small disk cache. Both
 * setImageURI overrides are redirected to a BIG_TYPE (720x600) resized load, so plain setImageURI
 * calls are resized too.
 */
package com.dortefen.client.module.number.publish.view.widgets.fresco;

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

public class WubaDraweeView extends WubaSimpleDraweeView {

    private static final String TAG = "WubaDraweeView";

    public WubaDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WubaDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WubaDraweeView(Context context) {
        super(context);
    }


    /**
     * 设置默认图后按大图尺寸加载uri
     *
     * @param uri
     * @param resourceId
     */
    public void setImageWithDefaultId( Uri uri, Integer resourceId ) {

        // The placeholder goes into the hierarchy before the new controller is attached, so it is
        // in place while the request loads.
        setImageDefautId( resourceId );
        // setImageURI is overridden below, so this load is resized to BIG_TYPE.
        setImageURI( uri );
    }

    /**
     * 设置默认图后按ResizeOptionsType对应的尺寸加载uri
     *
     * @param uri
     * @param resourceId
     * @param resizeOptionsType ResizeOptionsType
     */
    public void setImageWithDefaultId( Uri uri, Integer resourceId, int resizeOptionsType ) {

        setImageDefautId( resourceId );
        setResizeOptionsTypeImageURI( uri, resizeOptionsType );
    }

    /**
     * 设置默认图后按指定宽高加载uri
     *
     * @param uri
     * @param resourceId
     * @param resizeWidth
     * @param resizeHeight
     */
    public void setImageWithDefaultId( Uri uri, Integer resourceId,
                                       int resizeWidth, int resizeHeight ) {

        setImageDefautId( resourceId );
        setResizeOptionsImageURI( uri, resizeWidth, resizeHeight );
    }

    /**
     * 不需要频繁使用的uri
     *
     * @param uri
     * @param resourceId
     */
    public void setNoFrequentImageWithDefaultId( Uri uri, Integer resourceId ) {

        setImageDefautId( resourceId );
        setNoFrequentImageURI( uri );
    }

    /**
     * 不需要频繁使用的uri
     *
     * @param uri
     */
    public void setNoFrequentImageURI( Uri uri ) {
        // Defaults to the BIG_TYPE size of 720x600.
        setNoFrequentImageURI( uri, ResizeOptionsType.BIG_TYPE );
    }

    /**
     * 不需要频繁使用的uri
     *
     * @param uri
     * @param resizeOptionsType
     */
    public void setNoFrequentImageURI( Uri uri, int resizeOptionsType ) {

        ImageRequest request = null;

        // A null uri still reaches setControllerWithParams with a null request, which replaces the
        // previous request with none.
        if ( uri == null ) {

            Logger.e( TAG, "WubaDraweeView:setNoFrequentImageURI == uri is null" );
        } else {

            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource( uri );
            // A type of 0 or less skips resizing; a positive type other than 1 to 3 makes
            // getNewResizeOptionsByType throw IllegalArgumentException.
            if ( resizeOptionsType > 0 ) {
                ResizeOptions resizeOptions =
                        WubaResizeOptionsUtil.getNewResizeOptionsByType( resizeOptionsType );
                builder.setResizeOptions( resizeOptions );
            }


            // 使用小图磁盘缓存
            builder.setCacheChoice( ImageRequest.CacheChoice.SMALL );

            request = builder.build();
        }

        setControllerWithParams( request, null );
    }

    /**
     * 不需要频繁使用的uri
     *
     * @param uri
     * @param resizeWidth
     * @param resizeHeight
     */
    public void setNoFrequentImageURI( Uri uri, int resizeWidth, int resizeHeight ) {

        ImageRequest request = null;

        if ( uri == null ) {

            Logger.e( TAG, "WubaDraweeView:setNoFrequentImageURI == uri is null" );
        } else {

            ResizeOptions resizeOptions;
            // Both sizes must be positive; for example, 300x0 sets no resize options, so the image
            // decodes at its own size.
            if ( resizeHeight > 0 && resizeWidth > 0 ) {
                resizeOptions = new ResizeOptions( resizeWidth, resizeHeight );
            } else {
                Logger.i("WubaDraweeView","WubaDraweeView:setNoFrequentImageURI == resizeHeight < 0 or resizeWidth < 0");
                resizeOptions = null;
            }

            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource( uri );
            if ( resizeOptions != null ) {
                builder.setResizeOptions( resizeOptions );
            }


            // 使用小图磁盘缓存
            builder.setCacheChoice( ImageRequest.CacheChoice.SMALL );

            request = builder.build();
        }

        setControllerWithParams( request, null );
    }

    /**
     * 不需要频繁使用的uri
     *
     * @param uri
     * @param resourceId
     * @param resizeWidth
     * @param resizeHeight
     */
    public void setNoFrequentImageURI( Uri uri, Integer resourceId,
                                       int resizeWidth, int resizeHeight ) {

        setImageDefautId( resourceId );
        setNoFrequentImageURI( uri, resizeWidth, resizeHeight );
    }

    /**
     * 按指定宽高的ResizeOptions加载uri
     *
     * @param uri          uri
     * @param resizeWidth  ResizeOptions，目标宽度
     * @param resizeHeight ResizeOptions，目标高度
     */
    public void setResizeOptionsImageURI( Uri uri, int resizeWidth, int resizeHeight ) {
        Logger.i("WubaDraweeView","WubaDraweeView:setResizeOptionsImageURI == resizeWidth="+resizeWidth+",resizeHeight="+resizeHeight);
        ImageRequest request = null;

        if ( uri == null ) {

            Logger.e( TAG, "WubaDraweeView:setResizeOptionsImageURI == uri is null" );
        } else {

            ResizeOptions resizeOptions;
            if ( resizeHeight > 0 && resizeWidth > 0 ) {
                resizeOptions = new ResizeOptions( resizeWidth, resizeHeight );
            } else {
                Logger.i("WubaDraweeView","WubaDraweeView:setResizeOptionsImageURI == resizeHeight < 0 or resizeWidth < 0");
                resizeOptions = null;
            }
            // Passing null resize options means the request carries no resizing.
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource( uri )
                    .setResizeOptions( resizeOptions );

            request = builder.build();
        }

        setControllerWithParams( request, null );
    }

    /**
     * 使用ResizeOptionsType 对应的ResizeOptions
     *
     * @param uri
     * @param resizeOptionsType
     */
    public void setResizeOptionsTypeImageURI( Uri uri, int resizeOptionsType ) {

        // Unlike the NoFrequent and auto-scale variants, there is no check for more than 0 here,
        // so any type other than 1 to 3, including 0, throws.
        ResizeOptions resizeOptions =
                WubaResizeOptionsUtil.getNewResizeOptionsByType( resizeOptionsType );

        setResizeOptionsImageURI( uri, resizeOptions );
    }

    /**
     * 按给定的ResizeOptions加载uri
     *
     * @param uri            uri
     * @param resizeOptions ResizeOptions
     */
    public void setResizeOptionsImageURI( Uri uri, ResizeOptions resizeOptions ) {
        ImageRequest request = null;

        if ( uri == null ) {

            Logger.e( TAG, "WubaDraweeView:setResizeOptionsImageURI == uri is null" );
        } else {

            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource( uri )
                    .setResizeOptions( resizeOptions );

            request = builder.build();
        }

        setControllerWithParams( request, null );
    }

    /**
     * 自适应加载：宽高比大于4:3时居中裁剪，否则居中适应
     *
     * @param uri
     * @param resizeOptionsType
     */
    public void setAutoScaleImageURI(Uri uri, int resizeOptionsType ) {

        ImageRequest request = null;

        if ( uri == null ) {

            Logger.e( TAG, "WubaDraweeView:setAutoScaleImageURI == uri is null"   );
        } else {

            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource( uri );
           if ( resizeOptionsType>0 ){
               ResizeOptions resizeOptions =
                       WubaResizeOptionsUtil.getNewResizeOptionsByType(resizeOptionsType);

               builder.setResizeOptions( resizeOptions );
           }

            request = builder.build();
        }
        // The scale type is chosen only after the final image arrives, from its decoded width and
        // height.
        BaseControllerListener<ImageInfo> controllerListener =
                new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet( String id, ImageInfo imageInfo,
                                                 Animatable anim ) {
                        super.onFinalImageSet( id, imageInfo, anim );

                        int width = 0;
                        int height = 0;

                        try{
                            if ( imageInfo != null ) {
                                width = imageInfo.getWidth();
                                height = imageInfo.getHeight();
                            }

                        }
                        catch ( Exception e ){

                            Logger.e(TAG,"setAutoScaleImageURI:onFinalImageSet");
                        }

                            // If imageInfo is null or the height is 0, the ratio stays 0 and
                            // FIT_CENTER is used.
                            float aspectRatio = 0f;
                        if ( height != 0 ) {
                            aspectRatio = (float) width / height;
                        }

                            // For example, 1000x600 gives 1.67, above 4/3, so CENTER_CROP; 600x800
                            // fails width > height, so FIT_CENTER.
                            if ( width > height && aspectRatio > 4.0f / 3.0f ) {

                            getHierarchy().setActualImageScaleType( ScalingUtils.ScaleType.CENTER_CROP );
                        } else {

                            getHierarchy().setActualImageScaleType( ScalingUtils.ScaleType.FIT_CENTER );
                        }
                    }

                    @Override
                    public void onFailure( String id, Throwable throwable ) {
                        super.onFailure( id, throwable );

                    }
                };

        setControllerWithParams( request, controllerListener );
    }

    /**
     * 自适应加载
     *
     * @param uri
     */
    public void setAutoScaleImageURI( Uri uri ) {
        setAutoScaleImageURI( uri, ResizeOptionsType.BIG_TYPE );
    }

    /**
     * 通过字符串url加载图片
     *
     * @param uri
     */
    public void setImageURL( String uri ) {

        // This only logs and does not return, so the load continues with whatever parseUri yields;
        // for null that is a null uri, and so a null request.
        if ( TextUtils.isEmpty( uri ) ) {

            Logger.e( TAG, "WubaDraweeView : setImageURL " + "url is null or " + "\"\"" );
        }

        setImageURI( UriUtil.parseUri( uri ) );
    }

    /**
     * The builder is shared by all loads on this view. A null request or listener clears the one
     * from the previous call.
     */
    private void setControllerWithParams( ImageRequest request,
                                          BaseControllerListener controllerListener ) {

        PipelineDraweeControllerBuilder builder = getControllerBuilder();

        builder.setImageRequest( request );

        builder.setControllerListener( controllerListener );

        // Passing the current controller to setOldController lets Fresco reuse it where it can
        // instead of attaching a fresh one.
        DraweeController mDraweeController = builder.setOldController( getController() ).build();

        setController( mDraweeController );
    }


    /**
     * 设置默认图或占位图
     */
    private void setImageDefautId( Integer resourceId ) {

        try {

            if ( resourceId != null ) {

                // Null ids and ids of 0 or less are ignored, leaving any earlier placeholder in
                // place. A resource lookup that throws is caught and logged, so the image load
                // that follows still runs.
                if ( resourceId > 0 ) {

                    GenericDraweeHierarchy mGenericDraweeHierarchy = getHierarchy();
                    mGenericDraweeHierarchy.setPlaceholderImage( resourceId );
                    mGenericDraweeHierarchy.setFailureImage(
                            getContext().getResources().getDrawable( resourceId ) );
                }
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG,"WubaDraweeView:setImageDefautId");
        }
    }

    @Override
    public void setImageURI( Uri uri ) {

        // callerContext is dropped on this path; the request is always built with BIG_TYPE
        // resizing.
        setImageURI( uri, null );
    }

    @Override
    public void setImageURI( Uri uri, Object callerContext ) {

        // This overrides the superclass's plain builder path, so every setImageURI call goes
        // through setControllerWithParams with a null listener.
        setResizeOptionsTypeImageURI(uri, ResizeOptionsType.BIG_TYPE);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // On each draw, a hidden top-level drawable is made visible again, with the restart flag
        // set to true.
        Drawable drawable = getTopLevelDrawable();
        if ( drawable != null && !(drawable.isVisible())) {

            drawable.setVisible( true, true );
        }
    }
}
