/*
 * Guards Lottie layer drawing so that any Throwable, Errors included, is printed rather than
 * passed to the caller, and gives a network-exception check.
 */
package com.dortefen.bangjob.permission;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.airbnb.lottie.model.layer.CompositionLayer;

public class LottieUtils {

    // draws the layer, swallowing any error thrown while drawing
    public static void draw(CompositionLayer compositionLayer, Canvas canvas, Matrix matrix, int parentAlpha) {
        try {
            compositionLayer.draw(canvas, matrix, parentAlpha);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for every argument, null included.
     */
    public static boolean isNetworkException(Throwable e) {
        return true;
    }
}
