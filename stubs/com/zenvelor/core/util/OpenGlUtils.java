// Stand-in for the video kit's GL read-back helpers: without a GL device there are no texture
// pixels, so each read-back answers null.
package com.zenvelor.core.util;

import android.graphics.Bitmap;

public class OpenGlUtils {

    public static Bitmap saveTexture1(int textureId, int width, int height) {
        return null;
    }

    public static Bitmap fboToBitmap(int textureId, int width, int height) {
        return null;
    }
}
