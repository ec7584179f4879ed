/*
 * Maps the ResizeOptionsType constants to fixed Fresco resize bounds: 1 gives 200x150, 2 gives
 * 360x300, and 3 gives 720x600.
 */
package com.dortefen.zpb.resume.common.view.widgets.fresco;

import com.facebook.imagepipeline.common.ResizeOptions;

/**
 *@Description      :  SimpleDraweeView达到最佳性能的某些规格
 */

final class WubaResizeOptionsUtil {

    static ResizeOptions getNewResizeOptionsByType(int resizeOptionsType){

        int resizeWidth = 0;
        int resizeHeight = 0;
        switch (resizeOptionsType) {
            case ResizeOptionsType.SMALL_TYPE:
                resizeWidth = 200;
                resizeHeight = 150;
                break;
            case ResizeOptionsType.MIDDLE_TYPE:
                resizeWidth = 360;
                resizeHeight = 300;
                break;
            case ResizeOptionsType.BIG_TYPE:
                resizeWidth = 720;
                resizeHeight = 600;
                break;
            default:
                // Only unmatched values reach this branch, so the check always throws. The 0x0
                // ResizeOptions below is never returned for them.
                checkResizeOptionsType(resizeOptionsType);
                break;
        }

        return new ResizeOptions(resizeWidth,resizeHeight);
    }

    private static void checkResizeOptionsType(int type){

        // This repeats the switch cases; it exists only to raise the exception with a message.
        if (type != ResizeOptionsType.SMALL_TYPE && type != ResizeOptionsType.MIDDLE_TYPE && type != ResizeOptionsType.BIG_TYPE){
            throw new IllegalArgumentException("resizeOptionsType is illegal,cause:" + "This resizeOptionsType not supported");
        }

    }
}
