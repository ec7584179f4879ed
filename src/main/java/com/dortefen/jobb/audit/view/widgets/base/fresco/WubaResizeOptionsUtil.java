/*
 * Maps a ResizeOptionsType code to fixed resize dimensions: 1 to 200x150, 2 to 360x300 and 3 to
 * 720x600. Any other code falls to the default branch, where the check throws
 * IllegalArgumentException, so the method never returns null.
 */
package com.dortefen.jobb.audit.view.widgets.base.fresco;

import com.facebook.imagepipeline.common.ResizeOptions;

final class WubaResizeOptionsUtil {

    static ResizeOptions getNewResizeOptionsByType(int resizeOptionsType) {
        ResizeOptions mResizeOptions = null;

        switch (resizeOptionsType) {
            case ResizeOptionsType.SMALL_TYPE:
                mResizeOptions = new ResizeOptions(200, 150);

                break;

            case ResizeOptionsType.MIDDLE_TYPE:
                mResizeOptions = new ResizeOptions(360,  300);


                break;

            case ResizeOptionsType.BIG_TYPE:
                mResizeOptions = new ResizeOptions(720, 600);

                break;
            default:
                // On this path the check always throws, because the switch has already matched
                // every valid code.
                checkResizeOptionsType(resizeOptionsType);
                break;
        }

        return mResizeOptions;

    }

    private  static void checkResizeOptionsType(int resizeOptionsType) {

        if ((resizeOptionsType != ResizeOptionsType.SMALL_TYPE) && (resizeOptionsType != ResizeOptionsType.MIDDLE_TYPE) && (resizeOptionsType != ResizeOptionsType.BIG_TYPE)) {
            throw new IllegalArgumentException("resizeOptionsType is illegal,cause:This resizeOptionsType not supported");


        }
    }


}
