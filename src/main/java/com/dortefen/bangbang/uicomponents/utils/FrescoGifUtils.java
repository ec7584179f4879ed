/*
 * Loads an image URL, typically an animated one, into a SimpleDraweeView through Fresco with
 * autoplay and fit-center scaling, then sets the view's aspect ratio from the decoded image size.
 * Two static fields remember the last view and URL, so a repeated call with the same pair returns
 * without reloading. The view is held weakly so this cache does not keep it alive. Only one pair
 * is remembered, so alternating between two views reloads each time.
 */
package com.dortefen.bangbang.uicomponents.utils;

import android.graphics.drawable.Animatable;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dortefen.hrg.utils.log.Logger;

import java.lang.ref.WeakReference;

public class FrescoGifUtils {
    public static final String TAG = FrescoGifUtils.class.getSimpleName();

    private static String lastUri;
    private static WeakReference<SimpleDraweeView> lastDraweeViewRef;

    public static void setGifImageWithAutoPlay(final SimpleDraweeView draweeView, String imageUrl) {
        String actualImageUrl = FrescoUtils.getWebpPicUrl(imageUrl);
        // The emptiness check uses the URL returned by FrescoUtils.getWebpPicUrl, while the
        // controller below loads imageUrl unchanged.
        if (draweeView == null || TextUtils.isEmpty(actualImageUrl)) {
            Logger.d(TAG, "imageUrl or draweeView is null ");
            return;
        }

        SimpleDraweeView lastDraweeView = lastDraweeViewRef == null ? null : lastDraweeViewRef.get();

        if (draweeView == lastDraweeView && imageUrl.equals(lastUri)) {
            Logger.d(TAG, "setGifImageWithAutoPlay same view and imageUrl");
            return;
        }

        Logger.d(TAG, "setGifImageWithAutoPlay imageUrl");
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(draweeView.getResources());
        GenericDraweeHierarchy hierarchy = builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();

        controllerBuilder
                .setUri(imageUrl)
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);

                        // The callback can arrive after the view is detached; a view with no
                        // parent keeps its current aspect ratio.
                        if (draweeView.getContext() == null || draweeView.getParent() == null) {
                            return;
                        }

                        // Zero width or height is skipped to avoid dividing by zero. A 400x200
                        // image gives a width-over-height ratio of 2.0.
                        if (imageInfo != null && imageInfo.getHeight() != 0 && imageInfo.getWidth() != 0) {
                            float height = imageInfo.getHeight();
                            float width = imageInfo.getWidth();

                            float aspectRatio = width / height;
                            draweeView.setAspectRatio(aspectRatio);
                        }
                    }
                });


        // Stops any animation still running on the current controller before that controller is
        // replaced.
        DraweeController draweeController = draweeView.getController();
        if (draweeController != null && draweeController.getAnimatable() != null
                && draweeController.getAnimatable().isRunning()) {
            draweeController.getAnimatable().stop();
        }

        AbstractDraweeController controller = controllerBuilder.build();

        draweeView.setHierarchy(hierarchy);
        draweeView.setController(controller);

        // The pair is recorded only after the new controller is set, so the early returns above
        // never update it.
        lastDraweeViewRef = new WeakReference<>(draweeView);
        lastUri = imageUrl;
    }
}
