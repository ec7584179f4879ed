/*
 * Loads an image URL into a Fresco SimpleDraweeView and relays the final, intermediate and failure
 * callbacks to an optional caller listener. Each relayed callback is posted to the main looper
 * through one shared Handler. The caller's listener therefore runs on the main thread, after the
 * Fresco callback has returned rather than inline.
 */
package com.dortefen.zpb.settle.in.util;

import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class FrescoUtils {

    /**
     * Created once from the main looper, so runnables posted from any thread run on the main
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Overload with no listener: the image still loads, but no callbacks reach the caller.
     */
    public static void displayImageStretchHeight(final String imgUrl, final SimpleDraweeView im) {
        displayImageStretchHeight(imgUrl, im, null);
    }

    public static void displayImageStretchHeight(final String imgUrl, final SimpleDraweeView im, final ControllerListener controllerListener) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imgUrl)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        // With a null caller listener every relay does nothing, though the wrapper
                        // listener is still installed.
                        if (controllerListener != null) {
                            exeOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    controllerListener.onFinalImageSet(id, imageInfo, anim);
                                }
                            });
                        }
                    }

                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                        if (controllerListener != null) {
                            exeOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    controllerListener.onIntermediateImageSet(id, imageInfo);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        if (controllerListener != null) {
                            exeOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    controllerListener.onFailure(id, throwable);
                                }
                            });
                        }
                    }
                })
                .setOldController(im.getController())
                .build();
        // The builder received the view's current controller through setOldController, letting
        // Fresco reuse it instead of building a fresh one.
        im.setController(controller);
    }

    /**
     * Always posts, even when already on the main thread, so the callback runs on a later pass of
     * the looper.
     */
    private static void exeOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

}
